/*
 * Builds the list of page fragments for the five-tab main screen in a fixed order.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.support.v4.app.Fragment;

import com.dorrobex.kahuahua.ui.fragment.KChuFragment;
import com.dorrobex.kahuahua.ui.fragment.KShowFragment;
import com.dorrobex.kahuahua.ui.fragment.KXinFragment;
import com.dorrobex.kahuahua.ui.fragment.MainHomeFragment;
import com.dorrobex.kahuahua.ui.fragment.MyFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * The five pages in the tab bar's order: report, apply, bills, cards and me.
 */
public class KMainBiz implements IKMainBiz {
    @Override
    public List<Fragment> initFragments() {
        // Each call creates new fragment instances, so two calls never share a fragment; the add
        // order alone fixes each page's index, 0 through 4.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainHomeFragment());
        fragments.add(new KShowFragment());
        fragments.add(new KXinFragment());
        fragments.add(new KChuFragment());
        fragments.add(new MyFragement());
        return fragments;
    }
}
