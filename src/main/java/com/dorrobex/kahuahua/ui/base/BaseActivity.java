package com.dorrobex.kahuahua.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dorrobex.kahuahua.utils.ActivityCollector;

/**
 * 基类 Activity: sets the layout, binds the views, registers with ActivityCollector, then calls
 * initPresenter and initView, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    public abstract int getContentView();

    public abstract void initPresenter();

    public abstract void initView();
}
