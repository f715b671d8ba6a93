/*
 * Connects the login view to KLoginBiz: phone and password go from the view to the biz, and the
 * four callbacks go back to the view.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.ILoginBiz;
import com.dorrobex.kahuahua.mvp.biz.KLoginBiz;
import com.dorrobex.kahuahua.mvp.view.LoginView;

public class KLoginPresenter extends BasePresenter {

    private LoginView loginView;
    private ILoginBiz loginBiz;

    public KLoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginBiz = new KLoginBiz();
    }

    /**
     * onBefore and onAfter map to showProgress and dismissProgress, so the view shows and hides
     * its indicator whenever the biz fires them.
     */
    public void Login(Context context){
        loginBiz.login(context, loginView.getPhone(), loginView.getPassword(), new ILoginBiz.OnLoginCallBack() {
            @Override
            public void success(String uid, String token ,String msg,String phone) {
                loginView.loginSuccess(uid,token,msg,phone);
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
