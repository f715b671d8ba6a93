/*
 * Drives a three tab screen on a ViewPager. initViewPager gets fragments from MainBiz, gives them
 * to the view and stores them for the tab methods, which look up fragments by position.
 * initViewPager must therefore run before any tab selection.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.support.v4.app.Fragment;

import com.dorrobex.kahuahua.mvp.biz.IMainBiz;
import com.dorrobex.kahuahua.mvp.biz.MainBiz;
import com.dorrobex.kahuahua.mvp.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter {

    private MainView mainView;
    private IMainBiz mainBiz;
    /**
     * Null until initViewPager assigns it; a tab method called earlier throws
     * NullPointerException.
     */
    private List<Fragment> fragments;

    public MainPresenter(MainView mainView) {
        this.mainView = mainView;
        mainBiz = new MainBiz();
    }

    public void initTab(){
        mainView.initTab();
    }

    public void setViewPagerCurrent(int position){
        mainView.setViewPagerCurrent(position);
    }

    public void initViewPager(){
        fragments = mainBiz.initFragments();
        mainView.setViewPagerAdapter(fragments);
        mainView.setViewPagerScrollListener();
    }

    /**
     * Marks a tab without moving the pager. Position 2 selects the third fragment through
     * setMeSel, so index 2 here matches the last tab. Positions outside 0 to 2 do nothing.
     */
    public void setChooseTabWithViewPager(int Position){
        switch (Position){
            case 0:
                mainView.setHomeSel(fragments.get(Position));
                break;
            case 1:
                mainView.setApplySel(fragments.get(Position));
                break;
            case 2:
                mainView.setMeSel(fragments.get(Position));
                break;
        }
    }

    /**
     * Moves the pager and then marks the tab. For example, 1 calls setViewPagerCurrent(1), then
     * setApplySel(fragments.get(1)). Any position other than 0, 1 or 2 changes nothing.
     */
    public void setChooseTab(int position){
        switch (position){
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
