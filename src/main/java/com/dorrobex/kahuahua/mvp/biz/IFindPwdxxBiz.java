/*
 * Contract for a step that takes phone, code, password and repassword, and answers through
 * OnFindPwdCallBack with success data or a failure message.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface IFindPwdxxBiz {
    interface OnFindPwdCallBack{
        void success(String data);
        void fail(String msg);
    }
    void next(Context context, String phone, String code, String password, String repassword, OnFindPwdCallBack onFindPwdCallBack);
}
