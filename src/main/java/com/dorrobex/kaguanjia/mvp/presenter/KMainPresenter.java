/*
 * Drives a five-tab main screen. initViewPager asks KMainBiz for the fragment list, gives it to
 * the view's pager adapter and registers a scroll listener. The two choose methods then select the
 * tab for a position, and both share the fragments list. initViewPager must therefore run before
 * either choose method, or fragments.get throws a NullPointerException. A pager swipe only updates
 * the tab selection, while a tab tap also moves the pager.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.support.v4.app.Fragment;

import com.dorrobex.kaguanjia.mvp.biz.IKMainBiz;
import com.dorrobex.kaguanjia.mvp.biz.KMainBiz;
import com.dorrobex.kaguanjia.mvp.view.KMainView;

import java.util.List;

public class KMainPresenter extends BasePresenter {

    private KMainView mainView;
    private IKMainBiz mainBiz;
    /**
     * Null until initViewPager runs. The list index equals the tab position, from 0 to 4.
     */
    private List<Fragment> fragments;

    public KMainPresenter(KMainView mainView) {
        this.mainView = mainView;
        mainBiz = new KMainBiz();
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
        // Replaces any earlier list, and the choose methods then index the new one. The list needs
        // at least five entries, or fragments.get(4) fails for position 4.
        fragments = mainBiz.initFragments();
        mainView.setViewPagerAdapter(fragments);
        mainView.setViewPagerScrollListener();
    }

    // ViewPager滑动监听
    public void setChooseTabWithViewPager(int position) {
        // The position is both the tab and the fragment position. Values outside 0 to 4 match no case
        // and do nothing.
        switch (position) {
            case 0:
                mainView.setHomeSel(fragments.get(position));
                break;
            case 1:
                mainView.setApplySel(fragments.get(position));
                break;
            case 2:
                mainView.setAddSel(fragments.get(position));
                break;
            case 3:
                mainView.setCardSel(fragments.get(position));
                break;
            case 4:
                mainView.setMeSel(fragments.get(position));
                break;
        }
    }

    // TabWidget点击监听
    public void setChooseTab(int position) {
        // Tap path. For example, position 3 moves the pager to page 3 and then calls setCardSel
        // with fragments.get(3). Positions outside 0 to 4 do nothing.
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
                mainView.setAddSel(fragments.get(position));
                break;
            case 3:
                mainView.setViewPagerCurrent(position);
                mainView.setCardSel(fragments.get(position));
                break;
            case 4:
                mainView.setViewPagerCurrent(position);
                mainView.setMeSel(fragments.get(position));
                break;
        }
    }
}
