/*
 * Contract for a step that takes only a phone and reports success data or a failure message
 * through OnCodeCallBack.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface IFindPwdxBiz {
    interface OnCodeCallBack{
        void success(String data);
        void fail(String msg);
    }
    void next(Context context, String phone, OnCodeCallBack onCodeCallBack);

}
