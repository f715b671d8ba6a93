package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;

/**
 * 芝麻信息认证: verification step 4, opened from the "me" tab and the verification overview. Nothing but its
 * name is known of it, so it shows its title and goes back.
 */
public class AttestCreditActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_attest_credit;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }
}
