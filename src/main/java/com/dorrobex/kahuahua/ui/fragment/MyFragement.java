package com.dorrobex.kahuahua.ui.fragment;

/**
 * The "me" tab, page 4 of the main screen: the existing MeFragment under the name KMainActivity uses.
 */
public class MyFragement extends MeFragment {
}
