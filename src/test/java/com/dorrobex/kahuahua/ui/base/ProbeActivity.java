package com.dorrobex.kahuahua.ui.base;

import android.widget.TextView;

import com.dorrobex.kahuahua.R;

import java.util.ArrayList;
import java.util.List;

/** A screen on BaseActivity that records its hooks; its views come from ProbeActivity$$ViewBinder. */
public class ProbeActivity extends BaseActivity {
    TextView tvName;
    final List<String> calls = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.head_view;
    }

    @Override
    public void initPresenter() {
        calls.add("initPresenter bound=" + (tvName != null));
    }

    @Override
    public void initView() {
        calls.add("initView");
    }
}
