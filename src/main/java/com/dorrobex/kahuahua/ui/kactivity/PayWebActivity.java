package com.dorrobex.kahuahua.ui.kactivity;

/**
 * 信用卡取现: the cash-out page (KURL_XINPAY with the user, both cards and the amount in the query) in
 * the same web screen as KWebActivity.
 */
public class PayWebActivity extends KWebActivity {
}
