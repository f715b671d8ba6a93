/*
 * Tests logging in on LoginActivity against a fresh backend where PHONE is registered with
 * "secret123". logIn types the phone and password, taps log in and waits for either outcome. Each
 * test then checks the screen and what was stored in prefs "data".
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static com.dorrobex.kahuahua.AppRun.post;
import static com.dorrobex.kahuahua.AppRun.signUp;
import static com.dorrobex.kahuahua.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {
    private static final String PHONE = "13912345678";
    private final Backend server = Harness.fresh();

    /**
     * The wait ends when the screen finishes or when a toast appears, so one helper serves both
     * success and failure. Callers tell the two apart with isFinishing and the toast text.
     */
    private LoginActivity logIn(String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, PHONE);
        type(activity, R.id.edt_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void registeredUserLogsInAndItsTokenIsStored() throws Exception {
        JSONObject user = signUp(server, PHONE, "secret123");

        LoginActivity activity = logIn("secret123");

        assertTrue(activity.isFinishing());
        SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // The stored uid matches the one from sign-up. The stored token proves valid because using
        // it for URL_GETUSERINFO returns code "0".
        assertEquals(user.getString("uid"), data.getString("uid", ""));
        assertEquals("0", post(HttpUrl.URL_GETUSERINFO + "?access-token=" + data.getString("token", ""),
                "uid", data.getString("uid", "")).getString("code"));
    }

    @Test
    public void wrongPasswordIsToldAndNothingIsStored() throws Exception {
        signUp(server, PHONE, "secret123");

        // "secret124" differs from the registered password only in its last character.
        LoginActivity activity = logIn("secret124");

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A failed log-in writes no "token" key to prefs "data".
        assertFalse(activity.getSharedPreferences("data", Context.MODE_PRIVATE).contains("token"));
    }
}
