/*
 * Screen contract that supplies phone and password and shows or hides progress. Success returns
 * uid, access token, name and phone, and failure returns a message.
 */
package com.dorrobex.kahuahua.mvp.view;

public interface LoginView {

    String getPhone();

    String getPassword();

    void showProgress();

    void dismissProgress();

    void loginSuccess(String uid,String access_token,String name,String phone);

    void loginFail(String msg);
}
