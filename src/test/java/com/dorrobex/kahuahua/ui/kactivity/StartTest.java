/*
 * Tests the splash routing, the log-in screen and the main screen against a fresh backend and the
 * app's "data" SharedPreferences. A stored token sends the splash to KMainActivity; without one,
 * it goes to LoginMainActivity. Each test sets the preferences or the server's examswitch before
 * calling start, because the splash picks its target while it runs. The network tests cut the
 * connection in one of two ways: through the ConnectivityManager shadow, or through
 * AppRun.unreachable. The tab and back-key tests work on the main screen, reached by storing a
 * token.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, log-in and the main screen with its tabs, against the backend replacement. */
public class StartTest extends AppTestCase {
    /**
     * Harness.fresh per instance; JUnit makes one instance per test, so sign-ups and examswitch
     * don't carry over between tests.
     */
    private final Backend server = Harness.fresh();
    /**
     * The same preferences file the app reads for token and uid; writing to it before start
     * changes where the splash goes.
     */
    private final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);

    /**
     * Builds the splash and returns whichever activity it started.
     */
    private Activity start() throws Exception {
        return AppRun.follow(Robolectric.setupActivity(SplashActivity.class));
    }

    /**
     * Clicks the view, then makes one always-true waitFor call before the caller's next step.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    @Test
    public void withoutATokenTheSplashOpensTheLogInScreen() throws Exception {
        assertTrue(start() instanceof LoginMainActivity);
    }

    @Test
    public void withATokenTheMainScreenShowsApplyAndCardTabsOnlyWhenExamswitchIsZero() throws Exception {
        // A token only has to be present for these tests to reach the main screen; "t" is enough.
        data.edit().putString("token", "t").commit();
        // With examswitch "1" both tabs are hidden. The second start after switching to "0" is
        // needed to see the new value, since the already-open screen keeps the old one.
        server.setExamswitch("1");
        Activity main = start();
        assertTrue(main instanceof KMainActivity);
        assertEquals(View.GONE, main.findViewById(R.id.ll_k_apply).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_k_Card).getVisibility());

        server.setExamswitch("0");
        main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_k_apply).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_k_Card).getVisibility());
    }

    @Test
    public void withoutANetworkTheSplashShowsTheDialogWhoseButtonClosesIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection, so it shows its dialog without
        // any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络异常...", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        // The dialog's button finishes the splash as well as closing the dialog.
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUnreachableServerShowsTheSplashsDialogWhoseButtonClosesIt() throws Exception {
        // Here the device is online but the server can't be reached; the failure comes back
        // asynchronously, so the block waits for the dialog before returning.
        SplashActivity splash = AppRun.unreachable(() -> {
            SplashActivity shown = Robolectric.setupActivity(SplashActivity.class);
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            return shown;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络异常...", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logInWithARegisteredPhoneReachesTheMainScreenWithTheTokenStored() throws Exception {
        // Registers the phone and password on the backend so that the log-in can succeed.
        AppRun.signUp(server, "13912345678", "secret123");
        Activity login = start();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret123");
        tap(login, R.id.btn_login);

        // A successful log-in starts KMainActivity, finishes the log-in screen and stores a
        // non-empty token and uid.
        assertTrue(AppRun.follow(login) instanceof KMainActivity);
        assertTrue(login.isFinishing());
        assertFalse(data.getString("token", "").isEmpty());
        assertFalse(data.getString("uid", "").isEmpty());
    }

    @Test
    public void logInRefusesAWrongPasswordAMalformedPhoneAndEmptyFields() throws Exception {
        AppRun.signUp(server, "13912345678", "secret123");
        Activity login = start();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.edt_password)).setText("wrong123");
        // The server refuses the wrong password; its message comes back as a toast after the
        // request, hence the wait.
        tap(login, R.id.btn_login);
        AppRun.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edt_phone)).setText("1391234567");
        // A 10-digit phone fails the local format check; the toast is already there, with no wait,
        // because no request is made.
        tap(login, R.id.btn_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("");
        // An empty phone gets its own message, so the empty check comes before the format check.
        tap(login, R.id.btn_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.edt_password)).setText("");
        tap(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret123");
        // Valid fields with the server unreachable: toastAfter taps the button and returns the
        // toast. No activity is started and no token is stored.
        assertEquals("网络异常,请检查网络是否正常！", AppRun.unreachable(() -> AppRun.toastAfter(login, R.id.btn_login)));
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
        assertTrue(data.getString("token", "").isEmpty());
    }

    @Test
    public void eachTabShowsItsPageAndAddOverTheBillsTabOpensBillActivity() throws Exception {
        data.edit().putString("token", "t").commit();
        Activity main = start();
        ViewPager pager = main.findViewById(R.id.k_Vpager);
        // Tab ids in pager order: a tab's index in this array is the ViewPager page it should
        // select.
        int[] tabs = {R.id.ll_k_home, R.id.ll_k_apply, R.id.ll_k_zhangdan, R.id.ll_k_Card, R.id.ll_k_Me};
        // Walks from the last tab back to the first, so each tap moves the pager off its starting
        // page 0 and a missed page change can't pass unnoticed.
        for (int page = tabs.length - 1; page >= 0; page--) {
            tap(main, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
        }
        tap(main, R.id.ll_k_zhangdan);
        // Once the bills tab is chosen, the add button is visible, and its tap starts
        // BillActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_k_Add).getVisibility());
        tap(main, R.id.ll_k_Add);
        assertTrue(AppRun.follow(main) instanceof BillActivity);
    }

    @Test
    public void twoBackPressesWithinTwoSecondsFinishEveryActivity() throws Exception {
        data.edit().putString("token", "t").commit();
        Activity main = start();
        // A second open activity, so the test can show that the double press finishes every
        // activity, not only the main one.
        Activity other = Robolectric.setupActivity(ZAboutActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Advances the clock 2100 ms, past two seconds, so the next press counts as a first press
        // again and the main screen stays open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        // This press comes within two seconds of the previous one, so both activities finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
