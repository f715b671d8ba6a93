package com.dorrobex.kahuahua.ui.kactivity;

/**
 * 绑定信用卡, reached from the cash-out screen when the user has a savings card but no credit card:
 * the same job as adding one.
 */
public class BangXinActivity extends AddXinActivity {
}
