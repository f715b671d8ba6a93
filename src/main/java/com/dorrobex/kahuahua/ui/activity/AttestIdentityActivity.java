package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;

/**
 * 实名认证: verification step 1, opened from the "me" tab and the verification overview. Nothing but its
 * name is known of it, so it shows its title and goes back.
 */
public class AttestIdentityActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_attest_identity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }
}
