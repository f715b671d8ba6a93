/*
 * Checks the settings screen through the "data" preferences it shares with the rest of the app.
 * Log-out finishes the screen and removes only the token and uid. The about row starts
 * ZAboutActivity.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.kactivity.ZAboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {
    /**
     * The same "data" file the app keeps its log-in state in, so values written here are what
     * SettingActivity sees.
     */
    private final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);

    @Test
    public void logOutForgetsTheTokenAndUid() {
        // "value" is seeded so the test can show that log-out removes only token and uid and
        // leaves other keys alone.
        data.edit().putString("token", "t0k3n").putString("uid", "10001").putString("value", "0").commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.btn_logout).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(data.contains("token"));
        assertFalse(data.contains("uid"));
        assertEquals("0", data.getString("value", ""));
    }

    @Test
    public void aboutOpensZAboutActivity() {
        // No log-in state is seeded; the about row does not need any.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.ll_about).performClick();

        assertEquals(ZAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
