package com.dorrobex.kaguanjia.mvp.view;

/**
 * Registration input; success passes three strings: orc, path and des.
 */
public interface RegisterView {

    String getPhone();

    String getPassword();

    String getCode();

    void ok(String orc,String path,String des);

    void fail(String error);

    void showProgress();

    void dismissProgress();
}
