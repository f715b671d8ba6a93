/*
 * Contract for a tabbed screen: tabs, a fragment view pager and its current page, scrolling, and
 * three selectable tabs.
 */
package com.dorrobex.kaguanjia.mvp.view;

import android.support.v4.app.Fragment;

import java.util.List;

public interface MainView {

    void initTab();

    void setViewPagerAdapter(List<Fragment> list);

    void setViewPagerCurrent(int current);

    void setViewPagerScrollListener();

    void setHomeSel(Fragment fragment);

    void setApplySel(Fragment fragment);

    void setMeSel(Fragment fragment);
}
