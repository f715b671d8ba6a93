/*
 * Relays a password recovery step from the view to FindPwdBiz and sends the result back to the
 * view.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.FindPwdBiz;
import com.dorrobex.kahuahua.mvp.biz.IFindPwdBiz;
import com.dorrobex.kahuahua.mvp.view.FindPwdView;

public class FindPwdPresenter extends BasePresenter{

    private IFindPwdBiz findPwdBiz;

    private FindPwdView findPwdView;

    public FindPwdPresenter(FindPwdView findPwdView) {
        this.findPwdView = findPwdView;
        findPwdBiz = new FindPwdBiz();
    }

    /**
     * Reads phone, code and photo code from the view at call time, so the current field values are
     * sent. success and fail each pass their single string to the matching view method. Unlike the
     * login presenters, no progress callbacks are handled.
     */
    public void next(Context context){
        findPwdBiz.next(context, findPwdView.getPhone(), findPwdView.getCode(), findPwdView.getPhotoCode(), new IFindPwdBiz.OnPhotoCodeCallBack() {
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
