/*
 * Builds the three page fragments of the older main screen.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.support.v4.app.Fragment;

import com.dorrobex.kahuahua.ui.fragment.KShowFragment;
import com.dorrobex.kahuahua.ui.fragment.MainHomeFragment;
import com.dorrobex.kahuahua.ui.fragment.MyFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * The three pages of the older tab bar: home, apply and me.
 */
public class MainBiz implements IMainBiz {
    @Override
    public List<Fragment> initFragments() {
        // Each call returns a fresh list of new instances, with MainHomeFragment, KShowFragment
        // and MyFragement at indexes 0, 1 and 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainHomeFragment());
        fragments.add(new KShowFragment());
        fragments.add(new MyFragement());
        return fragments;
    }
}
