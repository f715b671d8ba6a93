package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Intent;
import android.view.View;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;

/**
 * 信用卡代还 (the home page's repay entry): a short explanation and the way to the user's credit
 * cards (AddCardActivity), where each card leads to its repay application and its records.
 */
public class KHuanActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentView() {
        return R.layout.activity_khuan;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, AddCardActivity.class));
                break;
        }
    }
}
