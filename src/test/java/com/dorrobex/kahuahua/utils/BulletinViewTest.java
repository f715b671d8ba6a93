/*
 * Tests BulletinView with a three-row adapter. The view shows one row at a time and moves to the
 * next as main-looper time passes. The click listener receives the index of the row showing at the
 * moment of the click.
 */
package com.dorrobex.kahuahua.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.ui.activity.adapter.BulletinAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class BulletinViewTest extends AppTestCase {

    @Test
    public void flipsToTheNextRowAndReportsTheRowShownWhenClicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous adapter builds a TextView from mData for each position, so the current
        // row's text can be read back.
        BulletinView bulletin = new BulletinView(activity, null);
        bulletin.setAdapter(new BulletinAdapter<String>(activity, Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(int position) {
                TextView tv = new TextView(mContext);
                tv.setText(mData.get(position));
                return tv;
            }
        });
        List<Integer> clicked = new ArrayList<>();
        bulletin.setOnBulletinItemClickListener(clicked::add);
        activity.setContentView(bulletin);
        // Runs the posted layout work before the visibility call that follows.
        ShadowLooper.idleMainLooper();
        // Robolectric's window manager never reports the window shown, as a device's does
        bulletin.dispatchWindowVisibilityChanged(View.VISIBLE);

        // The first click reports row 0; three seconds of looper time then bring one flip, so the
        // second click reports row 1 while "b" shows.
        bulletin.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        bulletin.performClick();

        assertEquals(Arrays.asList(0, 1), clicked);
        assertEquals("b", ((TextView) bulletin.getCurrentView()).getText().toString());
    }
}
