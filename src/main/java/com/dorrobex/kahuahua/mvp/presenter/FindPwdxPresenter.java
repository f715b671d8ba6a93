/*
 * Relays the phone number from the view to FindPwdxBiz and sends the outcome back to the same
 * view.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.FindPwdxBiz;
import com.dorrobex.kahuahua.mvp.biz.IFindPwdxBiz;
import com.dorrobex.kahuahua.mvp.view.FindPwdxView;

public class FindPwdxPresenter extends BasePresenter {

    private FindPwdxView findPwdxView;
    private IFindPwdxBiz findPwdxBiz;

    public FindPwdxPresenter(FindPwdxView findPwdxView) {
        this.findPwdxView = findPwdxView;
        findPwdxBiz = new FindPwdxBiz();
    }

    /**
     * Only the phone is read from the view; on success the uid string from the callback goes to
     * findPwdxView.success unchanged, and on failure the error text goes to fail.
     */
    public void next(Context context){
        findPwdxBiz.next(context, findPwdxView.getPhone(), new IFindPwdxBiz.OnCodeCallBack() {
            @Override
            public void success(String uid) {
                findPwdxView.success(uid);
            }

            @Override
            public void fail(String errorMsg) {
                findPwdxView.fail(errorMsg);
            }
        });
    }
}
