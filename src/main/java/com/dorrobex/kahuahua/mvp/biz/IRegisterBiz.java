/*
 * Registration contract: regexPassword takes code, mobile and password and answers through
 * OnRegexPasswordCallBack, which also has hooks that run before and after the request.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface IRegisterBiz {
    interface OnRegexPasswordCallBack{
        void success(String id,String token,String uid);
        void fail(String msg);
        void onBefore();
        void onAfter();
    }
    void regexPassword(Context context, String code, String mobile, String password, OnRegexPasswordCallBack onRegexPasswordCallBack);
}
