package com.dorrobex.kaguanjia.mvp.view;

/**
 * Supplies phone, photo code and code; reports the server's message or an error.
 */
public interface FindPwdView {

    String getPhone();

    String getPhotoCode();

    String getCode();

    void success(String message);

    void fail(String error);
}
