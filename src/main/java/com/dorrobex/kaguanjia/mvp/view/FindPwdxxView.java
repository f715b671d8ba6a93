package com.dorrobex.kaguanjia.mvp.view;

/**
 * Supplies phone, code, password and its repeat; the outcome arrives as the server's message or an error.
 */
public interface FindPwdxxView {

    String getPhone();

    String getPassword();

    String getCode();

    String getRepassword();

    void success(String message);

    void fail(String error);
}
