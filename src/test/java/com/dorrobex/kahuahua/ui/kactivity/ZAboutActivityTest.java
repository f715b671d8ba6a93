/*
 * Tests the about screen. The first test opens it from SettingActivity's about row and checks that
 * it shows the app version and the contacts from a fresh backend. The second test passes
 * "http.proxyPort" to AppRun.unreachable, which, as its comment says, leaves plain HTTP reaching
 * nothing. The contacts still load there, which shows the token and uid request goes over TLS.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;

public class ZAboutActivityTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVersionAndTheServersContacts() throws Exception {
        // A fresh backend, whose contact values are the ones asserted below.
        Harness.fresh();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_about).performClick();
        Activity about = AppRun.follow(settings);
        // The contacts arrive after the screen opens; a filled phone field is taken as the sign
        // that the reply came.
        waitFor(() -> !text(about, R.id.tv_phone).isEmpty());

        // "1.0" is the app's own version name; the three values after it come from the server.
        assertEquals("1.0", text(about, R.id.tv_version_code));
        assertEquals("123456789", text(about, R.id.tv_qq));
        assertEquals("kahuahua", text(about, R.id.tv_chat));
        assertEquals("400-000-0000", text(about, R.id.tv_phone));
    }

    @Test
    public void theTokenAndUidGoOverTlsOnly() throws Exception {
        Harness.fresh();
        // Runs the block with plain HTTP unreachable and returns the screen once its phone field
        // is filled.
        ZAboutActivity about = AppRun.unreachable(() -> { // plain HTTP reaches nothing
            ZAboutActivity shown = Robolectric.setupActivity(ZAboutActivity.class);
            waitFor(() -> !text(shown, R.id.tv_phone).isEmpty());
            return shown;
        }, "http.proxyPort");
        assertEquals("400-000-0000", text(about, R.id.tv_phone));
    }
}
