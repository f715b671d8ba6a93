package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.mvp.presenter.LoginPresenter;
import com.dorrobex.kahuahua.ui.kactivity.KLoginActivity;

/**
 * 登录 (the loan site): the same form as KLoginActivity, through LoginPresenter (URL_LOGIN). On success
 * the token and uid are kept in the "data" preferences as RegisterActivity keeps them, and the page
 * closes, back to the "me" tab.
 */
public class LoginActivity extends KLoginActivity {

    private LoginPresenter mLoginPresenter;

    @Override
    public void initPresenter() {
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void logIn() {
        mLoginPresenter.Login(this);
    }

    @Override
    protected Class<?> registerScreen() {
        return RegisterActivity.class;
    }

    /**
     * LoginBiz delivers (id, access_token, uid, mobile) by position, so the server's uid arrives as
     * "name"; it is what RegisterActivity stores as "uid".
     */
    @Override
    public void loginSuccess(String id, String access_token, String uid, String phone) {
        keep(uid, access_token);
        finish();
    }
}
