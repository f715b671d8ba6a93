/*
 * Links a LoginView to a KLoginBiz. Login reads the phone and password and passes a callback. The
 * callback maps onBefore and onAfter to showing and dismissing progress, and relays either the
 * success data or an error text.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.ILoginBiz;
import com.dorrobex.kaguanjia.mvp.biz.KLoginBiz;
import com.dorrobex.kaguanjia.mvp.view.LoginView;

public class KLoginPresenter extends BasePresenter {

    private LoginView loginView;
    private ILoginBiz loginBiz;

    public KLoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginBiz = new KLoginBiz();
    }

    /**
     * The four success values reach loginSuccess in the order they are received, so uid, token,
     * msg and phone must match the order of the view's parameters.
     */
    public void Login(Context ctx) {
        loginBiz.login(ctx, loginView.getPhone(), loginView.getPassword(),
                new ILoginBiz.OnLoginCallBack() {
                    @Override
                    public void success(String uid, String token, String msg, String phone) {
                        loginView.loginSuccess(uid, token, msg, phone);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        loginView.loginFail(errorMsg);
                    }

                    // The biz decides when to call onBefore and onAfter. If onAfter never fires,
                    // the progress stays shown.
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
