package com.dorrobex.kaguanjia.mvp.view;

/**
 * Supplies phone, photo code and code; reports a token or an error.
 */
public interface FindPwdView {

    String getPhone();

    String getPhotoCode();

    String getCode();

    void success(String token);

    void fail(String error);
}
