/*
 * Login contract: login takes a mobile and password, and OnLoginCallBack carries the success
 * fields, a failure message, and hooks that run before and after the request.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface ILoginBiz {
    interface OnLoginCallBack{
        void success(String id ,String token,String uid, String mobile);
        void fail(String msg);
        void onBefore();
        void onAfter();
    }
    void login(Context context, String mobile, String password, OnLoginCallBack onLoginCallBack);
}
