package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.presenter.LoginPresenter;
import com.dorrobex.kahuahua.mvp.view.LoginView;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.T;

/**
 * 登录 (the loan site): the same form as KLoginActivity, through LoginPresenter (URL_LOGIN). On success
 * the token and uid are kept in the "data" preferences as RegisterActivity keeps them, and the page
 * closes, back to the "me" tab.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private EditText edtPhone;
    private EditText edtPassword;
    private LoginPresenter mLoginPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_klogin;
    }

    @Override
    public void initPresenter() {
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                mLoginPresenter.Login(this);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
        }
    }

    @Override
    public String getPhone() {
        return edtPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    /**
     * LoginBiz delivers (id, access_token, uid, mobile) by position, so the server's uid arrives as
     * "name"; it is what RegisterActivity stores as "uid".
     */
    @Override
    public void loginSuccess(String id, String access_token, String uid, String phone) {
        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putString("token", access_token);
        edit.putString("uid", uid);
        edit.commit();
        finish();
    }

    @Override
    public void loginFail(String msg) {
        T.showShort(this, msg);
    }
}
