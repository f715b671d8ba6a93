package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;

public interface IFindPwdBiz {
    void next(Context context, String phone, String photoCode, String code, OnPhotoCodeCallBack onFindPwdCallBack);

    interface OnPhotoCodeCallBack {
        void fail(String msg);

        void success(String msg);
    }
}
