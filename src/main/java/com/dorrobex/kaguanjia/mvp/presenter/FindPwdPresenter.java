/*
 * Links a FindPwdView to a FindPwdBiz that it creates itself. next reads the phone, code and photo
 * code from the view. It passes a callback whose success and fail forward their message to the
 * view unchanged.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.FindPwdBiz;
import com.dorrobex.kaguanjia.mvp.biz.IFindPwdBiz;
import com.dorrobex.kaguanjia.mvp.view.FindPwdView;

public class FindPwdPresenter extends BasePresenter {

    private FindPwdView findPwdView;
    private IFindPwdBiz findPwdBiz;

    public FindPwdPresenter(FindPwdView findPwdView) {
        this.findPwdView = findPwdView;
        findPwdBiz = new FindPwdBiz();
    }

    /**
     * The view is read when next is called, so its inputs must be filled before then. This
     * callback has no progress hooks.
     */
    public void next(Context ctx) {
        findPwdBiz.next(ctx, findPwdView.getPhone(), findPwdView.getCode(), findPwdView.getPhotoCode(),
                new IFindPwdBiz.OnPhotoCodeCallBack() {
                    @Override
                    public void success(String msg) {
                        findPwdView.success(msg);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        findPwdView.fail(errorMsg);
                    }
                });
    }
}
