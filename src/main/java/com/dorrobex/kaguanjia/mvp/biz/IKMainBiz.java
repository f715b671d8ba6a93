/*
 * Declares a single method that builds and returns a list of support-library fragments.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.support.v4.app.Fragment;

import java.util.List;

public interface IKMainBiz {
    List<Fragment> initFragments();
}
