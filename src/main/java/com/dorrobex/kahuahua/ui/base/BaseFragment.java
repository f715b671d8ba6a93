package com.dorrobex.kahuahua.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基类 Fragment: each new view is inflated and bound, then initView, initPresenter (only the
 * first time for this instance) and initData are called.
 */
public abstract class BaseFragment extends Fragment {
    private boolean presenterReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        initView();
        if (!presenterReady) {
            presenterReady = true;
            initPresenter();
        }
        initData();
        return view;
    }

    public abstract int getContentView();

    public abstract void initView();

    public abstract void initPresenter();

    protected abstract void initData();
}
