package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;

/**
 * 拍照签约: the photo step of loan signing, opened by IReconfrimActivity (extra "bid") once the server's
 * signing step is "3". Nothing more of it is known, so it shows its title and goes back.
 */
public class IPhotoGraphActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_photograph;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }
}
