/*
 * Same flow as KRegisterPresenter, but backed by RegisterBiz. ok sends the code, phone and
 * password, and maps the biz's hooks onto the view's progress, ok and fail calls.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.IRegisterBiz;
import com.dorrobex.kaguanjia.mvp.biz.RegisterBiz;
import com.dorrobex.kaguanjia.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter {

    private RegisterView registerView;
    /**
     * Created when the field is initialized, so the constructor only needs to store the view.
     */
    private IRegisterBiz registerBiz = new RegisterBiz();

    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }

    public void ok(Context ctx) {
        registerBiz.regexPassword(ctx, registerView.getCode(), registerView.getPhone(),
                registerView.getPassword(), new IRegisterBiz.OnRegexPasswordCallBack() {

                    // The three success values reach registerView.ok in the order they are
                    // received, whatever names this callback gives them.
                    @Override
                    public void success(String userId, String token, String uid) {
                        registerView.ok(userId, token, uid);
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
