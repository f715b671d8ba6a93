/*
 * A three-tab version of KMainPresenter, backed by MainBiz. initViewPager loads the fragments and
 * wires up the pager. The choose methods map positions 0, 1 and 2 to home, apply and me.
 * initViewPager must run first, because both choose methods index the fragments list.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.support.v4.app.Fragment;

import com.dorrobex.kaguanjia.mvp.biz.IMainBiz;
import com.dorrobex.kaguanjia.mvp.biz.MainBiz;
import com.dorrobex.kaguanjia.mvp.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter {

    private MainView mainView;
    private IMainBiz mainBiz;
    /**
     * Null until initViewPager runs. The index matches the tab position, from 0 to 2.
     */
    private List<Fragment> fragments;

    public MainPresenter(MainView mainView) {
        this.mainView = mainView;
        mainBiz = new MainBiz();
    }

    public void initTab() {
        mainView.initTab();
    }

    // 设置适配器的当前项
    public void setViewPagerCurrent(int position) {
        mainView.setViewPagerCurrent(position);
    }

    // 初始化页卡视图集合
    public void initViewPager() {
        fragments = mainBiz.initFragments();
        mainView.setViewPagerAdapter(fragments);
        mainView.setViewPagerScrollListener();
    }

    // ViewPager滑动监听
    public void setChooseTabWithViewPager(int position) {
        // Position 2 calls setMeSel here, whereas the same position in KMainPresenter calls
        // setAddSel. Any other position is ignored.
        switch (position) {
            case 0:
                mainView.setHomeSel(fragments.get(position));
                break;
            case 1:
                mainView.setApplySel(fragments.get(position));
                break;
            case 2:
                mainView.setMeSel(fragments.get(position));
                break;
        }
    }

    // TabWidget点击监听
    public void setChooseTab(int position) {
        // Tap path that moves the pager first and then marks the tab. For example, position 1 goes
        // to page 1 and calls setApplySel with fragments.get(1).
        switch (position) {
            case 0:
                mainView.setViewPagerCurrent(position);
                mainView.setHomeSel(fragments.get(position));
                break;
            case 1:
                mainView.setViewPagerCurrent(position);
                mainView.setApplySel(fragments.get(position));
                break;
            case 2:
                mainView.setViewPagerCurrent(position);
                mainView.setMeSel(fragments.get(position));
                break;
        }
    }
}
