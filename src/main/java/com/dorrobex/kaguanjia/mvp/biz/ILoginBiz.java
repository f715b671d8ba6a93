/*
 * Declares an asynchronous login by phone and password. KLoginBiz and LoginBiz call onBefore and
 * onAfter around the network request and report the outcome through fail or success.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface ILoginBiz {
    void login(Context context, String phone, String psw, OnLoginCallBack onLoginCallBack);

    interface OnLoginCallBack{
        void fail(String msg);
        void success(String id, String token, String uid, String mobile);
        void onBefore();
        void onAfter();
    }
}
