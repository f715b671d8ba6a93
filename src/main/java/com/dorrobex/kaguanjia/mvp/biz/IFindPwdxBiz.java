/*
 * Declares a step that takes only a phone number and reports the outcome as a fail or success
 * message.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface IFindPwdxBiz {
    void next(Context context, String phone, OnCodeCallBack onCodeCallBack);

    interface OnCodeCallBack {
        void fail(String msg);

        void success(String msg);
    }
}
