/*
 * Redraws from scratch on every invalidate. The full grey track is drawn first and the progress
 * arc over it. setProgress stores the value and requests a redraw.
 */
package com.dorrobex.kahuahua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrobex.kahuahua.R;

/** A ring: a grey track with an arc from 12 o'clock covering progress percent of it (0 to 100). */
public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the path, so the oval is inset by half the stroke width. Without
        // the inset, the ring's outer edge would be clipped at the view bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(getResources().getColor(R.color.line));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // -90 degrees is 12 o'clock, and the sweep runs clockwise. Dividing by 100f keeps
        // fractions: progress 33 gives 118.8 degrees, not 118.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mPaint);
    }
}
