/*
 * Tests the forgot-password screen's checks before it moves on. Each test registers PHONE on a
 * fresh backend, opens FindPwdActivity and waits for its captcha image. The expected code is read
 * from the server with AppRun.captcha rather than from the image. The first test walks through
 * three refusals in turn. The second opens the card sign-up screen first, so a second captcha has
 * been issued, and checks that the code shown here is still accepted.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.widget.ImageView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.kactivity.KRegisterActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.toastAfter;
import static com.dorrobex.kahuahua.AppRun.type;
import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPwdActivityTest extends AppTestCase {
    private static final String PHONE = "13912345678";
    private final Backend server = Harness.fresh();

    @Test
    public void aWrongCaptchaAnUnregisteredPhoneAndAWrongSmsCodeGoNoFurther() throws Exception {
        AppRun.signUp(server, PHONE, "secret123");
        FindPwdActivity find = Robolectric.setupActivity(FindPwdActivity.class);
        ImageView image = find.findViewById(R.id.iv_macode);
        // The captcha image loads asynchronously, so the test waits for it to be drawn before
        // reading or typing any code.
        waitFor(() -> image.getDrawable() != null);

        type(find, R.id.edt_phone, PHONE);
        // Appending "x" spoils only the captcha while the phone is registered, so the captcha
        // check is the one expected to refuse.
        type(find, R.id.edt_ma, AppRun.captcha(server, find) + "x");
        assertEquals("图形验证码输入不正确！", toastAfter(find, R.id.btn_sendCode));
        // A correct captcha for an unregistered number is refused, and the backend then holds no
        // SMS code for that number.
        type(find, R.id.edt_phone, "13900000000");
        type(find, R.id.edt_ma, AppRun.captcha(server, find));
        assertEquals("该手机号未注册", toastAfter(find, R.id.btn_sendCode));
        assertNull(server.smsCode("13900000000"));

        type(find, R.id.edt_phone, PHONE);
        // No SMS code was ever sent to PHONE in this test, so "000000" is wrong. The next button
        // must then start nothing.
        type(find, R.id.edt_code, "000000");
        assertEquals("短信验证码错误", toastAfter(find, R.id.btn_next));
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void afterTheCardSignUpsCaptchaTheCaptchaShownIsTheLoanHostsAndAFailedImageClosesTheLoader() throws Exception {
        AppRun.signUp(server, PHONE, "secret123");
        KRegisterActivity card = Robolectric.setupActivity(KRegisterActivity.class);
        // KRegisterActivity loads its own captcha first. The find screen's captcha is loaded
        // afterwards, and the success toast shows that it is the one the server checks.
        waitFor(() -> ((ImageView) card.findViewById(R.id.iv_tu_code)).getDrawable() != null);
        FindPwdActivity find = Robolectric.setupActivity(FindPwdActivity.class);
        ImageView image = find.findViewById(R.id.iv_macode);
        waitFor(() -> image.getDrawable() != null);
        type(find, R.id.edt_phone, PHONE);
        type(find, R.id.edt_ma, AppRun.captcha(server, find));
        assertEquals("验证码已发送", toastAfter(find, R.id.btn_sendCode));
        // loaderClosesUnreachable runs a download of SEND_PHONE_CADES + "/site/captcha" on this
        // screen and reports whether the loading indicator closes when that image cannot be
        // fetched.
        assertTrue(AppRun.loaderClosesUnreachable(find, () -> find.download(HttpUrl.SEND_PHONE_CADES + "/site/captcha")));
    }
}
