package com.dorrobex.kaguanjia.mvp.view;

/**
 * Only the phone is read; the outcome arrives as a uid or error text.
 */
public interface FindPwdxView {


    void success(String uid);

    void fail(String error);

    String getPhone();


}
