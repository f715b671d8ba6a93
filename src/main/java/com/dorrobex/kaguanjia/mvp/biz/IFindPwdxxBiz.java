/*
 * Declares a step that takes a phone, a code, a password and the repeated password, and reports
 * the result as a fail or success message.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface IFindPwdxxBiz {
    void next(Context context, String phone, String code, String password, String repassword, OnFindPwdCallBack onFindPwdCallBack);

    interface OnFindPwdCallBack {
        void fail(String msg);

        void success(String msg);
    }
}
