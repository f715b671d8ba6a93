package com.dorrobex.kaguanjia.mvp.view;

/**
 * On success, token, uid, phone and name arrive together; on failure, only error text.
 */
public interface LoginView {

    String getPhone();

    String getPassword();

    void loginSuccess(String token,String uid,String phone,String name);

    void loginFail(String error);

    void showProgress();

    void dismissProgress();
}
