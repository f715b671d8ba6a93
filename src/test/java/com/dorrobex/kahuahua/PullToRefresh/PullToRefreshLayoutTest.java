/*
 * Drives PullToRefreshLayout with synthetic one-finger gestures and counts its refresh and
 * loadMore calls. setUp lays out the layout with a scrolling child so touches reach the child as
 * they would on a screen. pull sends down, two moves and up. A pull down from 100 to 500 should
 * refresh once until finishRefresh is called. A pull up from 500 to 100 should load more only
 * after setCanLoadMore(true).
 */
package com.dorrobex.kahuahua.PullToRefresh;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PullToRefreshLayoutTest extends AppTestCase {
    private PullToRefreshLayout layout;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        // The null AttributeSet stands for a layout built in code, with no XML attributes.
        layout = new PullToRefreshLayout(RuntimeEnvironment.getApplication(), null);
        ScrollView content = new ScrollView(RuntimeEnvironment.getApplication());
        // A ScrollView takes a single child, so one TextView gives it content.
        content.addView(new TextView(RuntimeEnvironment.getApplication()));
        layout.addView(content);
        // laid out, so the content gets the touches first as on a screen
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshes++;
            }

            @Override
            public void loadMore() {
                loads++;
            }
        });
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        pull(100, 500);
        assertEquals(1, refreshes);

        // While the first refresh is still running, a second pull must not call refresh again.
        pull(100, 500);
        assertEquals(1, refreshes);

        layout.finishRefresh();
        pull(100, 500);
        assertEquals(2, refreshes);
    }

    @Test
    public void pullUpLoadsMoreOnlyWhenAllowed() {
        layout.setCanLoadMore(false);
        pull(500, 100);
        assertEquals(0, loads);

        layout.setCanLoadMore(true);
        pull(500, 100);
        assertEquals(1, loads);
        // A pull up must not count as a refresh.
        assertEquals(0, refreshes);
    }

    /** A finger going down at fromY, moving to toY in two steps, and lifting there. */
    private void pull(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        send(t, MotionEvent.ACTION_DOWN, fromY);
        // The first move goes a quarter of the way, for example from 100 to 200 before reaching
        // 500.
        send(t, MotionEvent.ACTION_MOVE, fromY + (toY - fromY) / 4);
        send(t, MotionEvent.ACTION_MOVE, toY);
        send(t, MotionEvent.ACTION_UP, toY);
    }

    private void send(long downTime, int action, float y) {
        // Every event shares the gesture's downTime and x = 50, so the layout sees a single
        // vertical finger.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 50, y, 0);
        layout.dispatchTouchEvent(event);
        // The event is returned to the MotionEvent pool once it has been dispatched.
        event.recycle();
    }
}
