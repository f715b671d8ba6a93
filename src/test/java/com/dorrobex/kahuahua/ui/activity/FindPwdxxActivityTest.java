/*
 * Tests the second password-reset step, where the new password is typed twice. The first test runs
 * the full path from the log-in screen: the forget link, then captcha and SMS code on
 * FindPwdActivity, then the new password. It checks the single "Find" event, that the earlier
 * screen draws a new captcha, and that log-in accepts only the new password. The second test
 * starts the screen directly with the phone and code extras and checks that unequal passwords are
 * refused.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.ui.kactivity.KMainActivity;
import com.dorrobex.kahuahua.ui.kactivity.LoginMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.toastAfter;
import static com.dorrobex.kahuahua.AppRun.waitFor;
import static com.dorrobex.kahuahua.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class FindPwdxxActivityTest extends AppTestCase {
    private static final String PHONE = "13912345678";
    private final Backend server = Harness.fresh();

    /**
     * Types both password fields and taps OK without waiting. Each caller either waits for the
     * finish or reads the toast itself.
     */
    private static void submit(Activity activity, String password, String repassword) {
        type(activity, R.id.edt_password, password);
        type(activity, R.id.edt_repassword, repassword);
        activity.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void resetFromTheLogInScreenSetsTheNewPasswordAndRetiresTheOldOne() throws Exception {
        AppRun.signUp(server, PHONE, "secret123");
        Activity login = Robolectric.setupActivity(LoginMainActivity.class);
        login.findViewById(R.id.tv_forget).performClick();
        Activity find = AppRun.follow(login);
        ImageView image = find.findViewById(R.id.iv_macode);
        waitFor(() -> image.getDrawable() != null);
        type(find, R.id.edt_phone, PHONE);
        String captcha = AppRun.captcha(server, find);
        type(find, R.id.edt_ma, captcha);
        assertEquals("验证码已发送", toastAfter(find, R.id.btn_sendCode));
        // The SMS code is read from the backend, which records the code sent to each phone.
        type(find, R.id.edt_code, server.smsCode(PHONE));
        find.findViewById(R.id.btn_next).performClick();
        Activity second = AppRun.follow(find);

        // An AppRun.Events recorder is active only while the passwords are submitted. stop sits in
        // finally so the recorder ends even when the wait throws. The one entry expected
        // afterwards is "Find".
        AppRun.Events events = new AppRun.Events();
        try {
            submit(second, "newpass99", "newpass99");
            waitFor(second::isFinishing);
        } finally {
            events.stop();
        }
        assertEquals(Collections.singletonList("Find"), events.got);
        // After the reset, the find screen is expected to fetch a new captcha. The wait lasts
        // until the server's value differs from the one typed earlier.
        waitFor(() -> !captcha.equals(AppRun.captcha(server, find)));
        assertNotEquals("FindPwdActivity draws a new captcha", captcha, AppRun.captcha(server, find));

        // The same log-in screen refuses the old password with a toast and opens KMainActivity
        // with the new one.
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, "secret123");
        assertEquals("手机号或密码错误", toastAfter(login, R.id.btn_login));
        type(login, R.id.edt_password, "newpass99");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.follow(login) instanceof KMainActivity);
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        // EXTRA_PHONE and EXTRA_CODE are the extras FindPwdActivity passes on. The toast is read
        // with no wait, so the mismatch is expected to be refused before any request is made.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdxxActivity.class)
                .putExtra(FindPwdActivity.EXTRA_PHONE, PHONE).putExtra(FindPwdActivity.EXTRA_CODE, "123456");
        FindPwdxxActivity activity = Robolectric.buildActivity(FindPwdxxActivity.class, intent).setup().get();
        submit(activity, "newpass99", "newpass98");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
