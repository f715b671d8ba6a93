package com.dorrobex.kaguanjia.mvp.view;

/**
 * Unlike LoginView, success carries token, uid and idcard rather than phone and name.
 */
public interface MeFragmentView {

    String getPhone();

    String getPassword();

    void loginSuccess(String token,String uid,String idcard);

    void loginFail(String error);

    void showProgress();

    void dismissProgress();
}
