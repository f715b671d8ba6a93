/*
 * A separate view type with no behaviour of its own. Its countdown and its detach handling come
 * unchanged from CountDownTimerButton.
 */
package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 找回密码页的获取验证码按钮; counts down as CountDownTimerButton does.
 */
public class CountTopTimerButton extends CountDownTimerButton {

    public CountTopTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
