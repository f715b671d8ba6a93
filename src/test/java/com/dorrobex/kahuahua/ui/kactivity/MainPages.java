package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** The main screen as the splash opens it for a logged-in user, and the views of its five pages. */
final class MainPages {
    private MainPages() {
    }

    /** KMainActivity created, started and resumed, and the answers to its pages' first requests shown. */
    static ActivityController<KMainActivity> open() {
        ActivityController<KMainActivity> main = Robolectric.buildActivity(KMainActivity.class).setup();
        settle();
        return main;
    }

    /** Waits until every request the app sent has been answered and its answer handled. */
    static void settle() {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppRun.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
    }

    /** The page of this type among the pager's fragments. */
    static <T extends Fragment> T page(Activity main, Class<T> type) {
        for (Fragment f : ((KMainActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V view(Fragment page, int id) {
        return (V) page.getView().findViewById(id);
    }

    static String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** Taps the view and answers the intent of the screen it started, or null. */
    static Intent tap(View v) {
        Activity host = (Activity) v.getContext();
        shadowOf(host).clearNextStartedActivities();
        v.performClick();
        AppRun.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Taps the view and answers the class name of the screen it started, or null. */
    static String opened(View v) {
        Intent next = tap(v);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Pulls the list down from its top as a finger does, and lets the second its refresh waits for pass. */
    static void pullDown(View list) {
        for (int y = 20; y <= 420; y += 40) {
            int action = y == 20 ? MotionEvent.ACTION_DOWN : y == 420 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays a list out tall enough to hold every row, as scrolling through it would show them. */
    static void layOutWhole(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
    }
}
