/*
 * Links a RegisterView to a KRegisterBiz. ok reads the code, phone and password. It shows progress
 * around the request through onBefore and onAfter, and hands the outcome to the view's ok or fail.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.IRegisterBiz;
import com.dorrobex.kaguanjia.mvp.biz.KRegisterBiz;
import com.dorrobex.kaguanjia.mvp.view.RegisterView;

public class KRegisterPresenter extends BasePresenter {

    private RegisterView registerView;
    /**
     * Built when the field is initialized, before the constructor body runs, so it exists even
     * though the constructor only stores the view.
     */
    private IRegisterBiz registerBiz = new KRegisterBiz();

    public KRegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }

    public void ok(Context ctx) {
        // Arguments go as code, phone, password, and this order must match regexPassword's
        // parameters. On success, userId, token and msg are forwarded to the view.
        registerBiz.regexPassword(ctx, registerView.getCode(), registerView.getPhone(),
                registerView.getPassword(), new IRegisterBiz.OnRegexPasswordCallBack() {

                    @Override
                    public void success(String userId, String token, String msg) {
                        registerView.ok(userId, token, msg);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        registerView.fail(errorMsg);
                    }

                    // Progress is shown and dismissed only when the biz calls these two hooks.
                    @Override
                    public void onBefore() {
                        registerView.showProgress();
                    }

                    @Override
                    public void onAfter() {
                        registerView.dismissProgress();
                    }
                });
    }
}
