/*
 * Draws a pie chart from the PieData list given to setData, which stores the list and decimal
 * count and asks for a redraw. onDraw centres a circle in the view and walks the slices in list
 * order. Each slice is a filled wedge drawn from a running start angle, with a bent leader line
 * from its rim and two lines of text at the line's outer end. The paints and the oval are reused
 * on every draw, so the text alignment is set again for each slice.
 */
package com.dorrobex.kahuahua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrobex.kahuahua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart whose slices each have a line out to their label: the label above the line and
 * the percent, with count decimals, below it. Slices start at 12 o'clock and go clockwise. A
 * slice whose percent is not above 0 (NaN when the total was 0) is not drawn.
 */
public class PieChartLine extends View {
    private static final int[] COLORS = {0xFF3F51B5, 0xFFFF9800, 0xFF4CAF50, 0xFFE91E63,
            0xFF00BCD4, 0xFF9C27B0};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private List<PieData> mData = new ArrayList<>();
    private int mCount;

    public PieChartLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One density-independent pixel wide; only the leader lines use this width, since the
        // wedges are filled.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mTextPaint.setColor(getResources().getColor(R.color.text_main));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** count is the number of decimals shown in each percent. */
    public void setData(List<PieData> data, int count) {
        mData = data;
        mCount = count;
        // Requests a fresh onDraw so the new list and decimal count show; the list itself is kept,
        // not copied.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half of the smaller half-size leaves room for the lines and labels. For example, in a
        // 480 by 800 view the centre is (240, 400) and the radius is 120.
        float radius = Math.min(cx, cy) * 0.5f;
        float text = mTextPaint.getTextSize();
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas puts 0 degrees at 3 o'clock, so -90 is the top.
        float start = -90;
        for (int i = 0; i < mData.size(); i++) {
            PieData slice = mData.get(i);
            // The skip comes before start advances, so a skipped slice leaves no gap.
            if (!(slice.getPercent() > 0)) {
                continue;
            }
            // One percent is 3.6 degrees, so 100 gives a full 360 and 25 gives 90.
            float sweep = slice.getPercent() * 3.6f;
            // The colour comes from the list index, so a skipped slice still uses up its colour.
            mPaint.setColor(COLORS[i % COLORS.length]);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawArc(mOval, start, sweep, true, mPaint);

            // Canvas arcs take degrees but Math.cos and Math.sin take radians. For example, a
            // first 25% slice has start -90 and sweep 90, so its middle is -45, up and to the
            // right.
            double middle = Math.toRadians(start + sweep / 2);
            float x1 = cx + radius * (float) Math.cos(middle);
            float y1 = cy + radius * (float) Math.sin(middle);
            float x2 = cx + radius * 1.2f * (float) Math.cos(middle);
            float y2 = cy + radius * 1.2f * (float) Math.sin(middle);
            boolean right = x2 >= cx;
            String label = slice.getLabel();
            String percent = String.format("%." + mCount + "f%%", slice.getPercent());
            // The horizontal segment is as long as the wider text, so both texts fit along it.
            float width = Math.max(mTextPaint.measureText(label), mTextPaint.measureText(percent));
            float x3 = right ? x2 + width : x2 - width;
            canvas.drawLine(x1, y1, x2, y2, mPaint);
            canvas.drawLine(x2, y2, x3, y2, mPaint);
            // The text is aligned on the outer end x3, so on either side it spans from x3 back to
            // the elbow x2.
            mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(label, x3, y2 - text / 3, mTextPaint);
            canvas.drawText(percent, x3, y2 + text, mTextPaint);
            start += sweep;
        }
    }
}
