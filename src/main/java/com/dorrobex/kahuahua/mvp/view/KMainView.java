package com.dorrobex.kahuahua.mvp.view;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Bottom-tab host with five tabs: home, card, apply, add and me. Each set...Sel call receives the
 * fragment for its tab; setViewPagerCurrent takes a pager position.
 */
public interface KMainView {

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
     * 快出
     *
     * @param fragment
     */
    void setCardSel(Fragment fragment);

    /**
     * 申请
     *
     * @param fragment
     */
    void setApplySel(Fragment fragment);

    /**
     * 添加
     *
     * @param fragment
     */
    void setAddSel(Fragment fragment);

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
