package com.dorrobex.kahuahua.mvp.view;

/**
 * ok carries the id and token of the new account, and its uid (the card site sends a message
 * there instead).
 */
public interface RegisterView {

    String getPhone();

    String getPassword();

    String getCode();

    void showProgress();

    void dismissProgress();

    void ok(String userid,String token,String uid);

    void fail(String msg);
}
