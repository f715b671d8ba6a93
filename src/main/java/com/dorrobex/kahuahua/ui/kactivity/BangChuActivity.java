package com.dorrobex.kahuahua.ui.kactivity;

/**
 * 绑定储蓄卡, the step after identity verification (and before a first credit card): the same job
 * as adding a savings card.
 */
public class BangChuActivity extends AddChuActivity {
}
