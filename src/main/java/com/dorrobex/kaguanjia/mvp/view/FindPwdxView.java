package com.dorrobex.kaguanjia.mvp.view;

/**
 * Only the phone is read; the outcome arrives as a token or error text.
 */
public interface FindPwdxView {


    void success(String token);

    void fail(String error);

    String getPhone();


}
