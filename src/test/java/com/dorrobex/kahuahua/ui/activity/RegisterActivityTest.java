/*
 * Drives sign-up from the log-in screen's register link, using a server-issued captcha and SMS
 * code. The fill helper brings the form to the point just before the register button is pressed.
 * One test accepts the agreement and follows registration to the success page, then proves the
 * stored token and uid work by calling the user-info endpoint. The other test shows the refusals
 * and checks that nothing is stored.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {
    /**
     * Used both for typing and for asking the server which SMS code it sent.
     */
    private static final String PHONE = "13912345678";
    private final Backend server = Harness.fresh();

    /** The sign-up screen as the loan log-in opens it, with the phone, its SMS code and the password typed in. */
    private Activity fill(String smsCode) throws Exception {
        // AppRun.follow returns the activity that the given screen started last, here the register
        // screen opened by the link.
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        Activity register = AppRun.follow(login);
        ImageView image = register.findViewById(R.id.iv_ma);
        waitFor(() -> image.getDrawable() != null); // downloaded by its own HttpURLConnection, through the proxy setting
        type(register, R.id.edt_phone, PHONE);
        // AppRun.captcha takes the server and the screen and supplies the captcha text to type.
        type(register, R.id.edt_ma, AppRun.captcha(server, register));
        // The send-code request must succeed first, because only then does the server hold an SMS
        // code for PHONE.
        assertEquals("验证码已发送", toastAfter(register, R.id.btn_sendCode));
        // null types the real code the server sent; any other value, such as "000000", is typed as
        // given to force a wrong code.
        type(register, R.id.edt_code, smsCode == null ? server.smsCode(PHONE) : smsCode);
        type(register, R.id.edt_password, "secret123");
        return register;
    }

    @Test
    public void signUpAfterAcceptingTheAgreementStoresTheTokenAndShowsTheSuccessPage() throws Exception {
        Activity register = fill(null);
        // Clicking the checkbox both checks it and opens the agreement page, and follow returns
        // that page.
        register.findViewById(R.id.checkbox_bandding).performClick();
        Activity agreement = AppRun.follow(register);
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(HttpUrl.URL_USERREGISTPROTOCOL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        register.findViewById(R.id.btn_register).performClick();
        Activity success = AppRun.follow(register);
        assertTrue(success instanceof RegisterSuccessActivity);
        assertTrue(register.isFinishing());
        SharedPreferences data = register.getSharedPreferences("data", Context.MODE_PRIVATE);
        // A "0" code from user-info means the token and uid stored under "data" are accepted by
        // the server.
        assertEquals("0", AppRun.post(HttpUrl.URL_GETUSERINFO + "?access-token=" + data.getString("token", ""),
                "uid", data.getString("uid", "")).getString("code"));

        // The success page's log-in button both starts LoginActivity and finishes itself.
        success.findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void anUnacceptedAgreementAndAWrongSmsCodeAreRefused() throws Exception {
        Activity register = fill("000000");
        // With the box unchecked the agreement check refuses first, before any request.
        assertEquals("注册协议请选中后,再试！", toastAfter(register, R.id.btn_register));
        ((CheckBox) register.findViewById(R.id.checkbox_bandding)).setChecked(true);
        // setChecked does not fire the click listener, so this checks the box without opening the
        // agreement page. The wrong SMS code then reaches the server and is refused.
        assertEquals("短信验证码错误", toastAfter(register, R.id.btn_register));
        assertFalse(register.isFinishing());
        assertFalse(register.getSharedPreferences("data", Context.MODE_PRIVATE).contains("token"));
        RegisterActivity screen = (RegisterActivity) register;
        // AppRun.loaderClosesUnreachable is given the screen and its captcha download, and must
        // report true.
        assertTrue(AppRun.loaderClosesUnreachable(screen, () -> screen.download(HttpUrl.SEND_PHONE_CADES + "/site/captcha")));
    }
}
