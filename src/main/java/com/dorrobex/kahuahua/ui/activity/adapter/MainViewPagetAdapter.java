/*
 * Gives FragmentPagerAdapter the fragments of a list the caller builds: getItem returns the list's
 * own instance for a page, getCount its size, and the Context argument is not kept.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, one fragment per page in list order.
 */
public class MainViewPagetAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MainViewPagetAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        // The reference is stored, so the caller's list decides the pages.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
