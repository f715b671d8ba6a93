/*
 * Declares a step that takes a phone, a code and a photo code, and reports the outcome to its
 * callback as a fail or success message.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface IFindPwdBiz {
    void next(Context context, String phone, String code, String photoCode, OnPhotoCodeCallBack onPhotoCodeCallBack);

    interface OnPhotoCodeCallBack {
        void fail(String msg);

        void success(String msg);
    }
}
