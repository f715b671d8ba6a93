/*
 * Contract for a step that takes a phone, code and photoCode, and reports either success data or a
 * failure message through OnPhotoCodeCallBack.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface IFindPwdBiz {
    interface OnPhotoCodeCallBack{
        void success(String data);
        void fail(String msg);
    }
    void next(Context context, String phone, String code, String photoCode, OnPhotoCodeCallBack onPhotoCodeCallBack);

}
