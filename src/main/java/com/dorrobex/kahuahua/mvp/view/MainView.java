package com.dorrobex.kahuahua.mvp.view;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Same contract as KMainView without the card and add tabs, which leaves three: home, apply and
 * me.
 */
public interface MainView {

    /**
     * 底部导航选中
     */
    void initTab();

    /**
     * 设置适配器
     *
     * @param fragment
     */
    void setViewPagerAdapter(List<Fragment> fragment);

    /**
     * 首页
     *
     * @param fragment
     */
    void setHomeSel(Fragment fragment);

    /**
     * 申请
     *
     * @param fragment
     */
    void setApplySel(Fragment fragment);

    /**
     * 我
     *
     * @param fragment
     */
    void setMeSel(Fragment fragment);

    /**
     * 监听
     */
    void setViewPagerScrollListener();

    /**
     * 设置起始面
     */
    void setViewPagerCurrent(int position);
}
