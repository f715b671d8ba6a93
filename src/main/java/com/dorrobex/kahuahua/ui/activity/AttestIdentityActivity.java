package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.ui.kactivity.IdentityActivity;

/**
 * 实名认证: verification step 1, opened from the "me" tab and the verification overview. It is the
 * identity verification of IdentityActivity under its other name (ButterKnife binds it through the
 * superclass's binder).
 */
public class AttestIdentityActivity extends IdentityActivity {
}
