/*
 * Screen contract that supplies code, phone, password and repeated password, and takes a success
 * or failure message.
 */
package com.dorrobex.kahuahua.mvp.view;

public interface FindPwdxxView {

    String getCode();

    String getPhone();

    String getPassword();

    String getRepassword();

    void success(String message);

    void fail(String message);


}
