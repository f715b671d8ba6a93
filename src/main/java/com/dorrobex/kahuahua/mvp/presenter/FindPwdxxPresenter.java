/*
 * Sends the phone, code, password and repeated password from the view to FindPwdxxBiz, then
 * reports the outcome back to the view.
 */
package com.dorrobex.kahuahua.mvp.presenter;

import android.content.Context;

import com.dorrobex.kahuahua.mvp.biz.FindPwdxxBiz;
import com.dorrobex.kahuahua.mvp.biz.IFindPwdxxBiz;
import com.dorrobex.kahuahua.mvp.view.FindPwdxxView;

/**
 *  新设置密码页 Presenter
 */
public class FindPwdxxPresenter extends BasePresenter{

    private IFindPwdxxBiz findPwdxxBiz;
    private FindPwdxxView findPwdxxView;

    public FindPwdxxPresenter(FindPwdxxView findPwdxxView) {
        this.findPwdxxView = findPwdxxView;
        findPwdxxBiz = new FindPwdxxBiz();
    }

    /**
     * Both password values are read from the view and passed in the order password, then
     * repassword. This class never compares them; only the biz layer receives both. The callback
     * has just success and fail, so there is no progress indicator hook.
     */
    public void next(Context context){
        findPwdxxBiz.next(context, findPwdxxView.getPhone(), findPwdxxView.getCode(), findPwdxxView.getPassword(), findPwdxxView.getRepassword(), new IFindPwdxxBiz.OnFindPwdCallBack() {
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
