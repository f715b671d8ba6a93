/*
 * Shows a countdown on the button. The timer field doubles as the running flag: it is non-null
 * from startCountDown until stop. stop restores the saved text and re-enables the button, and the
 * timer calls it on finish, as does detaching the button from its window.
 */
package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮: startCountDown disables it and counts "60s" down to "1s", one a second, then
 * enables it again with its own text.
 */
public class CountDownTimerButton extends AppCompatButton {
    private static final long MILLIS = 60 * 1000L;
    private CharSequence originalText;
    private CountDownTimer timer;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        // A second call during a countdown is ignored, and the first countdown keeps going.
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,998 ms left gives (59998+999)/1000 = 60, so the
                // first tick shows 60s, not 59s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    /**
     * Does nothing after the first call, because timer is null from then on.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown when the view leaves its window, so no ticks reach a detached
        // button.
        stop();
        super.onDetachedFromWindow();
    }
}
