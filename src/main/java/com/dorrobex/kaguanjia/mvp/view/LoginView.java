package com.dorrobex.kaguanjia.mvp.view;

/**
 * On success, uid, token, name and phone arrive together; on failure, only error text.
 */
public interface LoginView {

    String getPhone();

    String getPassword();

    void loginSuccess(String uid,String access_token,String name,String phone);

    void loginFail(String error);

    void showProgress();

    void dismissProgress();
}
