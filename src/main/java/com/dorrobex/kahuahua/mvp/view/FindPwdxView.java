/*
 * Screen contract that supplies a phone number; success returns a uid and failure returns a
 * message.
 */
package com.dorrobex.kahuahua.mvp.view;

public interface FindPwdxView {

    String getPhone();

    void success(String uid);

    void fail(String message);
}
