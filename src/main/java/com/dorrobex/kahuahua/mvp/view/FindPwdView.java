/*
 * Screen contract that supplies phone, code and photo-code text and takes a success or failure
 * message.
 */
package com.dorrobex.kahuahua.mvp.view;

public interface FindPwdView {

    String getPhone();

    String getCode();

    String getPhotoCode();

    void success(String message);

    void fail(String message);
}
