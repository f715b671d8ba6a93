/*
 * Tests that CustomViewPager leaves the page unchanged on a swipe. A two-page adapter gets a
 * synthetic leftward drag, and the current page must still be 0 afterwards.
 */
package com.dorrobex.kahuahua.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.kahuahua.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class CustomViewPagerTest extends AppTestCase {

    @Test
    public void aSwipeLeavesThePageAsItIsSoOnlyTheTabsChangePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain View, added to the container and returned as its own key,
                // to match isViewFromObject.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        ShadowLooper.idleMainLooper();

        // x falls from 300 to 60 in steps of 80 at y 200, over 30 ms: a fast leftward drag toward
        // page 1.
        int[] xs = {300, 220, 140, 60};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP, and the ones between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, xs[i], 200, 0));
        }

        assertEquals(0, pager.getCurrentItem());
    }
}
