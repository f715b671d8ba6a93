/*
 * Links a FindPwdxxView to a FindPwdxxBiz that it creates itself. next gathers the phone, code,
 * password and repassword from the view. It forwards the biz's success or failure message back to
 * the view.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.FindPwdxxBiz;
import com.dorrobex.kaguanjia.mvp.biz.IFindPwdxxBiz;
import com.dorrobex.kaguanjia.mvp.view.FindPwdxxView;

public class FindPwdxxPresenter extends BasePresenter {

    private FindPwdxxView findPwdxxView;
    private IFindPwdxxBiz findPwdxxBiz;

    public FindPwdxxPresenter(FindPwdxxView findPwdxxView) {
        this.findPwdxxView = findPwdxxView;
        findPwdxxBiz = new FindPwdxxBiz();
    }

    /**
     * Password and repassword both go to the biz without being compared here, so any check that
     * they match is left to the biz. The four values are passed by position in the order shown.
     */
    public void next(Context ctx) {
        findPwdxxBiz.next(ctx, findPwdxxView.getPhone(), findPwdxxView.getCode(),
                findPwdxxView.getPassword(), findPwdxxView.getRepassword(),
                new IFindPwdxxBiz.OnFindPwdCallBack() {
                    @Override
                    public void success(String msg) {
                        findPwdxxView.success(msg);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        findPwdxxView.fail(errorMsg);
                    }
                });
    }
}
