package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.IRegisterBiz;
import com.dorrobex.kahuahua.mvp.biz.KRegisterBiz;
import com.dorrobex.kahuahua.mvp.view.RegisterView;

public class KRegisterPresenter extends BasePresenter {

    private RegisterView registerView;
    private IRegisterBiz registerBiz;

    public KRegisterPresenter(RegisterView registerView) {
        this.registerBiz = new KRegisterBiz();
        this.registerView = registerView;
    }

    /**
     * Sends the code, phone and password in that order. onBefore and onAfter drive the progress
     * indicator, and success hands the id, token and message to the view unchanged.
     */
    public void ok(Context context){
        registerBiz.regexPassword(context, registerView.getCode(), registerView.getPhone(), registerView.getPassword(), new IRegisterBiz.OnRegexPasswordCallBack() {
            @Override
            public void success(String userid, String token, String msg) {
                registerView.ok(userid, token, msg);
            }

            @Override
            public void fail(String errorMsg) {
                registerView.fail(errorMsg);
            }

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
