package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.dorrobex.kahuahua.ui.activity.adapter.BulletinAdapter;

/**
 * A one-line notice ticker: shows the adapter's rows one at a time and slides the next one up
 * every FLIP_INTERVAL ms, back to the first after the last. ViewFlipper pauses the flipping while
 * the view is detached or hidden.
 */
public class BulletinView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private static final int SLIDE_DURATION = 500;

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_DURATION);
        return animation;
    }

    /** Replaces the rows and starts again from the first; a single row stays still. */
    public void setAdapter(BulletinAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    /** A click anywhere on the ticker reports the position of the row shown. */
    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        setOnClickListener(v -> listener.onBulletinItemClick(getDisplayedChild()));
    }
}
