/*
 * Request callback whose subclasses must implement success and error; the before and after hooks
 * do nothing by default.
 */
package com.dorrobex.kaguanjia.utils;

/**
 * 接口回调类
 */

public abstract class OnHttpCallBack {
    public void onBefore() {}
    public abstract void onSuccess(String response);
    public abstract void onError(Exception e);
    public void onAfter() {}
}
