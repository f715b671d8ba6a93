package com.dorrobex.kahuahua.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dorrobex.kahuahua.utils.ActivityCollector;

/**
 * 基类 Activity (second form): sets the layout, binds the views, registers with
 * ActivityCollector, then calls preInitData and initPresenter, in that order.
 */
public abstract class BaseActivitys extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        preInitData();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    protected abstract int getContentViewResId();

    protected abstract void preInitData();

    protected abstract void initPresenter();
}
