/*
 * Contract with a single callback that a caller invokes on the implementing screen to set up its
 * list.
 */
package com.dorrobex.kahuahua.mvp.view;

public interface HomeView {

    void initRecycleView();

}
