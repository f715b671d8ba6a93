/*
 * Same flow as KLoginPresenter, but backed by LoginBiz. Login reads the phone and password, wraps
 * the request in showProgress and dismissProgress, and relays either the success values or an
 * error text to the view.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.ILoginBiz;
import com.dorrobex.kaguanjia.mvp.biz.LoginBiz;
import com.dorrobex.kaguanjia.mvp.view.LoginView;

public class LoginPresenter extends BasePresenter {

    private LoginView loginView;
    private ILoginBiz loginBiz;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginBiz = new LoginBiz();
    }

    public void Login(Context ctx) {
        loginBiz.login(ctx, loginView.getPhone(), loginView.getPassword(),
                new ILoginBiz.OnLoginCallBack() {
                    // Values pass through by position. What lands in each loginSuccess argument
                    // depends on the order the biz uses, not on these parameter names.
                    @Override
                    public void success(String userid, String token, String uid, String phone) {
                        loginView.loginSuccess(userid, token, uid, phone);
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
