/*
 * Drives a five tab screen backed by a ViewPager. The view and KMainBiz supply the real work:
 * initViewPager fetches the fragment list from the biz and hands it to the view as the adapter
 * data, and the tab methods then pick fragments from that stored list by index. initViewPager must
 * run before either tab selection method, since both read the list.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.support.v4.app.Fragment;

import com.dorrobex.kahuahua.mvp.biz.IKMainBiz;
import com.dorrobex.kahuahua.mvp.biz.KMainBiz;
import com.dorrobex.kahuahua.mvp.view.KMainView;

import java.util.List;

public class KMainPresenter extends BasePresenter {

    private KMainView mainView;
    private IKMainBiz mainBiz;
    /**
     * Null until initViewPager runs; calling a tab method before then throws NullPointerException.
     */
    private List<Fragment> fragments;

    public KMainPresenter(KMainView mainView) {
        this.mainView = mainView;
        mainBiz = new KMainBiz();
    }

    public void initTab(){
        mainView.initTab();
    }

    public void setViewPagerCurrent(int position){
        mainView.setViewPagerCurrent(position);
    }

    /**
     * Stores the biz list before passing it to the view, so the adapter and the tab methods index
     * the same list.
     */
    public void initViewPager(){
        fragments = mainBiz.initFragments();
        mainView.setViewPagerAdapter(fragments);
        mainView.setViewPagerScrollListener();
    }

    /**
     * Only marks a tab as selected and never moves the pager. Each position 0 to 4 goes to its own
     * view method, for example 3 calls setCardSel(fragments.get(3)). Any other position matches no
     * case and does nothing. The list needs at least position + 1 entries, or get throws
     * IndexOutOfBoundsException.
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
                mainView.setAddSel(fragments.get(Position));
                break;
            case 3:
                mainView.setCardSel(fragments.get(Position));
                break;
            case 4:
                mainView.setMeSel(fragments.get(Position));
                break;
        }
    }

    /**
     * Moves the pager to the position first, then marks the tab, using the same mapping as
     * setChooseTabWithViewPager. Positions outside 0 to 4 change nothing, not even the pager.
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
