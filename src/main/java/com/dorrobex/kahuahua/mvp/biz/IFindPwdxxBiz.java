package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;

public interface IFindPwdxxBiz {
    interface OnFindPwdCallBack{
        void success(String data);
        void fail(String msg);
    }
    void next(Context context, String username, String mobile, String password, String code, OnFindPwdCallBack onFindPwdCallBack);
}
