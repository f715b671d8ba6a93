package com.dorrobex.kahuahua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrobex.kahuahua.R;

/**
 * A bar chart of bills by month. Each entry of the month array gets a slot labelled "N月"; the
 * value at the same index, if there is one, gives the height of its bar, scaled to the largest
 * value.
 */
public class MonthBillView extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mMonthArray = new int[0];
    private float[] mBillValues = new float[0];

    public MonthBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(getResources().getColor(R.color.colorPrimary));
        mTextPaint.setColor(getResources().getColor(R.color.text_sub));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMonthArray(int[] monthArray) {
        mMonthArray = monthArray;
    }

    public void setBillValues(float[] billValues) {
        mBillValues = billValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMonthArray.length == 0) {
            return;
        }
        float max = 0;
        for (float value : mBillValues) {
            max = Math.max(max, value);
        }
        float text = mTextPaint.getTextSize();
        float bottom = getHeight() - text * 2;
        float slot = getWidth() / (float) mMonthArray.length;
        for (int i = 0; i < mMonthArray.length; i++) {
            float x = slot * i + slot / 2;
            canvas.drawText(mMonthArray[i] + "月", x, getHeight() - text / 2, mTextPaint);
            if (i < mBillValues.length && mBillValues[i] > 0) {
                float top = bottom - (bottom - text) * mBillValues[i] / max;
                canvas.drawRect(x - slot / 4, top, x + slot / 4, bottom, mBarPaint);
            }
        }
    }
}
