/*
 * Contract for a tabbed main screen: set tabs, fill a view pager with fragments, choose its page,
 * track scrolling, and mark one of five tabs selected.
 */
package com.dorrobex.kaguanjia.mvp.view;

import android.support.v4.app.Fragment;

import java.util.List;

public interface KMainView {

    void initTab();

    void setViewPagerAdapter(List<Fragment> list);

    void setViewPagerCurrent(int current);

    void setViewPagerScrollListener();

    void setHomeSel(Fragment fragment);

    void setApplySel(Fragment fragment);

    void setAddSel(Fragment fragment);

    void setCardSel(Fragment fragment);

    void setMeSel(Fragment fragment);
}
