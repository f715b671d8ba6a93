/*
 * Declares registration from a code, a phone and a password. Success hands back three strings, and
 * KRegisterBiz and RegisterBiz call onBefore and onAfter around the request.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface IRegisterBiz {
    void regexPassword(Context context, String code, String phone, String psw, OnRegexPasswordCallBack onRegexPasswordCallBack);

    interface OnRegexPasswordCallBack{
        void fail(String msg);
        void success(String id, String token, String uid);
        void onBefore();
        void onAfter();
    }
}
