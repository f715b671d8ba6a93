package com.dorrobex.kahuahua.ui.activity;

import android.content.Intent;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static com.dorrobex.kahuahua.AppRun.post;
import static com.dorrobex.kahuahua.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FindPwdxxActivityTest extends AppTestCase {
    private static final String PHONE = "13912345678";
    private final Backend server = Harness.fresh();

    /** Opens the page as FindPwdActivity does and submits the two passwords. */
    private FindPwdxxActivity submit(String code, String password, String repassword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdxxActivity.class)
                .putExtra(FindPwdActivity.EXTRA_PHONE, PHONE).putExtra(FindPwdActivity.EXTRA_CODE, code);
        FindPwdxxActivity activity = Robolectric.buildActivity(FindPwdxxActivity.class, intent).setup().get();
        type(activity, R.id.edt_password, password);
        type(activity, R.id.edt_repassword, repassword);
        activity.findViewById(R.id.btn_ok).performClick();
        return activity;
    }

    @Test
    public void newPasswordIsSetThenLogsInAndFindPwdActivityIsTold() throws Exception {
        AppRun.signUp(server, PHONE, "secret123");
        AppRun.Events events = new AppRun.Events();
        try {
            FindPwdxxActivity activity = submit(AppRun.smsCode(server, PHONE, "2"), "newpass99", "newpass99");
            waitFor(activity::isFinishing);
        } finally {
            events.stop();
        }

        assertEquals(Collections.singletonList("Find"), events.got);
        assertEquals("true", post(HttpUrl.URL_LOGIN, "identity", PHONE, "password", "newpass99",
                "type", "xiaocongqianbaonew").getString("success"));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        FindPwdxxActivity activity = submit("123456", "newpass99", "newpass98");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
