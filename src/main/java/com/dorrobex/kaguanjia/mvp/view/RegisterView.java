package com.dorrobex.kaguanjia.mvp.view;

/**
 * Registration input; success passes three strings: userid, token and uid (the card site sends a
 * message there instead).
 */
public interface RegisterView {

    String getPhone();

    String getPassword();

    String getCode();

    void ok(String userid,String token,String uid);

    void fail(String error);

    void showProgress();

    void dismissProgress();
}
