/*
 * Links a FindPwdxView to a FindPwdxBiz that it creates itself. next sends only the phone from the
 * view. It hands the returned userId or error text back to the view through a callback.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

import android.content.Context;

import com.dorrobex.kaguanjia.mvp.biz.FindPwdxBiz;
import com.dorrobex.kaguanjia.mvp.biz.IFindPwdxBiz;
import com.dorrobex.kaguanjia.mvp.view.FindPwdxView;

public class FindPwdxPresenter extends BasePresenter {

    private FindPwdxView findPwdxView;
    private IFindPwdxBiz findPwdxBiz;

    public FindPwdxPresenter(FindPwdxView findPwdxView) {
        this.findPwdxView = findPwdxView;
        findPwdxBiz = new FindPwdxBiz();
    }

    /**
     * Unlike FindPwdPresenter, only the phone is read, and success carries a userId rather than a
     * message.
     */
    public void next(Context ctx) {
        findPwdxBiz.next(ctx, findPwdxView.getPhone(),
                new IFindPwdxBiz.OnCodeCallBack() {
                    @Override
                    public void success(String userId) {
                        findPwdxView.success(userId);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        findPwdxView.fail(errorMsg);
                    }
                });
    }
}
