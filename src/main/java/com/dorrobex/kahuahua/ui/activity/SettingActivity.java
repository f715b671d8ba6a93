/*
 * One onClick switch handles all three views: about opens ZAboutActivity, log-out removes "token"
 * and "uid" from the "data" preferences and closes, and back only closes. Screens that later read
 * those keys get their "" default.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.ui.kactivity.ZAboutActivity;

/**
 * 设置: "about us" and log-out. Logging out forgets the token and uid, so the "me" tab asks for the
 * log-in again.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                startActivity(new Intent(this, ZAboutActivity.class));
                break;
            case R.id.btn_logout:
                // commit writes synchronously, so both keys are gone before finish hands control
                // back to the previous screen.
                getSharedPreferences("data", Context.MODE_PRIVATE).edit().remove("token").remove("uid").commit();
                finish();
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }
}
