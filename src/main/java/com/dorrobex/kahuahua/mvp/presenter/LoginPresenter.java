/*
 * Connects the login view to LoginBiz, passing phone and password in and routing success, failure
 * and progress callbacks back to the view.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.ILoginBiz;
import com.dorrobex.kahuahua.mvp.biz.LoginBiz;
import com.dorrobex.kahuahua.mvp.view.LoginView;

public class LoginPresenter extends BasePresenter {

    private LoginView loginView;
    private ILoginBiz loginBiz;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginBiz = new LoginBiz();
    }

    /**
     * showProgress runs on onBefore and dismissProgress on onAfter, so the indicator follows the
     * biz call's own timing.
     */
    public void Login(Context context){
        loginBiz.login(context, loginView.getPhone(), loginView.getPassword(), new ILoginBiz.OnLoginCallBack() {
            @Override
            public void success(String userid, String token, String uid,String phone) {
                loginView.loginSuccess(userid, token, uid,phone);
            }

            @Override
            public void fail(String errorMsg) {
                loginView.loginFail(errorMsg);
            }

            @Override
            public void onBefore() {
                loginView.showProgress();
            }

            @Override
            public void onAfter() {
                loginView.dismissProgress();
            }
        });
    }
}
