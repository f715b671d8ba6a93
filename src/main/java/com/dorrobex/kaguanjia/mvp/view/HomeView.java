/*
 * Home screen contract whose only operation, initRecycleView, is invoked to set up its view.
 */
package com.dorrobex.kaguanjia.mvp.view;

public interface HomeView {


    void initRecycleView();
}
