/*
 * Tests CountDownTimerButton. startCountDown disables the button and shows the seconds left,
 * counting on main-looper time. When the count ends, the button is enabled again with its original
 * text. Worked through: "60s" at the start, "1s" after 59 seconds, and 获取验证码 again after one more
 * second.
 */
package com.dorrobex.kahuahua.utils;

import android.os.Looper;

import com.dorrobex.kahuahua.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CountDownTimerButtonTest extends AppTestCase {

    @Test
    public void countsDownForAMinuteThenCanSendAgain() {
        CountDownTimerButton button = new CountDownTimerButton(RuntimeEnvironment.getApplication(), null);
        // The text set before the countdown is the one the button shows again once it ends.
        button.setText("获取验证码");

        button.startCountDown();
        // Idling without advancing time runs the first tick, so "60s" shows before any second has
        // passed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(button.isEnabled());
        assertEquals("1s", button.getText().toString());

        // The sixtieth second ends the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
