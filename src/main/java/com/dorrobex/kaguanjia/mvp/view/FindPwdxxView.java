package com.dorrobex.kaguanjia.mvp.view;

/**
 * Supplies phone, code, password and its repeat; the outcome arrives as a token or error.
 */
public interface FindPwdxxView {

    String getPhone();

    String getPassword();

    String getCode();

    String getRepassword();

    void success(String token);

    void fail(String error);
}
