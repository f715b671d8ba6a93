/*
 * Walks the sign-up screen the way a user reaches it from the log-in screen, against a fresh test
 * server. open() taps the register link and waits for the captcha image, so the captcha the server
 * issued can then be read back with AppRun.captcha. The success test fills in the captcha, SMS
 * code and password and checks that the stored token works; the refusal test checks each error
 * toast in order and that nothing is stored.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.activity.IContractActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.toastAfter;
import static com.dorrobex.kahuahua.AppRun.type;
import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KRegisterActivityTest extends AppTestCase {
    private static final String PHONE = "13912345678";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server; captcha
     * and SMS codes are read back from it.
     */
    private final Backend server = Harness.fresh();

    /** The sign-up screen as the log-in screen opens it, once its captcha image has arrived. */
    private Activity open() throws Exception {
        Activity login = Robolectric.setupActivity(LoginMainActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        Activity register = AppRun.follow(login);
        ImageView image = register.findViewById(R.id.iv_tu_code);
        // Until the image has arrived the server has issued no captcha for this screen, so reading
        // it any earlier could not work.
        waitFor(() -> image.getDrawable() != null);
        return register;
    }

    @Test
    public void signUpWithTheCaptchaAndSmsCodeStoresTheTokenAndOpensTheLogIn() throws Exception {
        Activity register = open();
        assertNotNull(((ImageView) register.findViewById(R.id.iv_tu_code)).getDrawable());

        register.findViewById(R.id.ll_xieyi).performClick();
        Activity agreement = AppRun.follow(register);
        assertTrue(agreement instanceof IContractActivity);
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(HttpUrl.KURL_USERREGISTPROTOCOL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(CardUser.get(HttpUrl.KURL_USERREGISTPROTOCOL).contains("注册协议"));

        type(register, R.id.edt_phone, PHONE);
        // Typed in lower case, and the sign-up must still accept it.
        type(register, R.id.edt_tu_code, AppRun.captcha(server, register).toLowerCase());
        assertEquals("验证码已发送", toastAfter(register, R.id.btn_sendCode));
        TextView send = register.findViewById(R.id.btn_sendCode);
        assertFalse(send.isEnabled());
        // Sending starts a countdown: the button is disabled and shows 60s.
        assertEquals("60s", send.getText().toString());

        type(register, R.id.edt_duan_code, server.smsCode(PHONE));
        type(register, R.id.edt_password, "secret123");
        assertEquals("注册成功", toastAfter(register, R.id.btn_next));
        assertTrue(AppRun.follow(register) instanceof KLoginActivity);
        assertTrue(register.isFinishing());
        SharedPreferences data = register.getSharedPreferences("data", Context.MODE_PRIVATE);
        // The token and uid saved in the "data" preferences must be good enough for a user-info
        // request, which answers code "0".
        assertEquals("0", AppRun.post(HttpUrl.KURL_USERINFO + "?access-token=" + data.getString("token", ""),
                "uid", data.getString("uid", "")).getString("code"));
    }

    @Test
    public void aMalformedPhoneAWrongCaptchaARegisteredPhoneAWrongSmsCodeAndAnUnacceptedAgreementAreRefused() throws Exception {
        AppRun.signUp(server, "13900000000", "secret123");
        Activity register = open();

        // Ten digits, one short of a phone number.
        type(register, R.id.edt_phone, "1391234567");
        type(register, R.id.edt_tu_code, AppRun.captcha(server, register));
        assertEquals("手机号格式不正确", toastAfter(register, R.id.btn_sendCode));
        type(register, R.id.edt_phone, PHONE);
        type(register, R.id.edt_tu_code, AppRun.captcha(server, register) + "x");
        assertEquals("图形验证码输入不正确！", toastAfter(register, R.id.btn_sendCode));
        // Neither refused attempt had an SMS code sent to the phone.
        assertNull(server.smsCode(PHONE));

        type(register, R.id.edt_phone, "13900000000");
        type(register, R.id.edt_tu_code, AppRun.captcha(server, register));
        // This number was signed up at the top of the test.
        assertEquals("该手机号已注册", toastAfter(register, R.id.btn_sendCode));

        type(register, R.id.edt_phone, PHONE);
        type(register, R.id.edt_duan_code, "000000");
        type(register, R.id.edt_password, "secret123");
        // The SMS code is checked while the agreement box is still ticked; unticking it afterwards
        // gives the agreement message instead.
        assertEquals("短信验证码错误", toastAfter(register, R.id.btn_next));
        ((CheckBox) register.findViewById(R.id.cb_box)).setChecked(false);
        assertEquals("注册协议请选中后,再试！", toastAfter(register, R.id.btn_next));
        assertFalse(register.isFinishing());
        // After all the refusals the screen stays open and no token has been saved.
        assertFalse(register.getSharedPreferences("data", Context.MODE_PRIVATE).contains("token"));
        KRegisterActivity screen = (KRegisterActivity) register;
        assertTrue(AppRun.loaderClosesUnreachable(screen, () -> screen.download(HttpUrl.KSEND_PHONE_CADES + "/site/captcha")));
    }
}
