package com.dorrobex.kahuahua.ui.kactivity;

/**
 * The splash's target when no token is stored: the same log-in form as KLoginActivity.
 */
public class LoginMainActivity extends KLoginActivity {
}
