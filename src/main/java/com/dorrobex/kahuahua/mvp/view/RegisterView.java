package com.dorrobex.kahuahua.mvp.view;

/**
 * ok carries the uid, token and phone of the new account.
 */
public interface RegisterView {

    String getPhone();

    String getPassword();

    String getCode();

    void showProgress();

    void dismissProgress();

    void ok(String uid,String access_token,String phone);

    void fail(String msg);
}
