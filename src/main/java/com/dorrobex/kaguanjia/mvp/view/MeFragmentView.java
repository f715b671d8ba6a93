/*
 * Supplies login phone and password; success returns uid, token and name, failure error text.
 */
package com.dorrobex.kaguanjia.mvp.view;

public interface MeFragmentView {

    String getPhone();

    String getPassword();

    void loginSuccess(String uid,String access_token,String name);

    void loginFail(String error);

    void showProgress();

    void dismissProgress();
}
