/*
 * Signs a user in and records the session. The presenter reads phone and password through getPhone
 * and getPassword, then answers with loginSuccess or loginFail. On success keep writes the uid and
 * token to the "data" preferences that other screens read; the main screen then opens and this one
 * closes. logIn, registerScreen and keep are protected and can be overridden to change the call,
 * the sign-up target or the storage.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.presenter.KLoginPresenter;
import com.dorrobex.kahuahua.mvp.view.LoginView;
import com.dorrobex.kahuahua.ui.activity.FindPwdActivity;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.T;

/**
 * 登录: phone and password through KLoginPresenter (KURL_LOGIN). On success the uid and token are
 * kept in the "data" preferences, as KRegisterActivity keeps them, and the main screen opens.
 */
public class KLoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private EditText edtPhone;
    private EditText edtPassword;
    private KLoginPresenter mLoginPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_klogin;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its LoginView, which is how it reads the fields
        // and reports back.
        mLoginPresenter = new KLoginPresenter(this);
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
                logIn();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, registerScreen()));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
        }
    }

    protected void logIn() {
        // The outcome arrives later through loginSuccess or loginFail, not as a return value.
        mLoginPresenter.Login(this);
    }

    protected Class<?> registerScreen() {
        return KRegisterActivity.class;
    }

    /** Keeps the user's uid and token in the "data" preferences. */
    protected void keep(String uid, String token) {
        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putString("uid", uid);
        edit.putString("token", token);
        // commit writes synchronously, so uid and token are stored before the main screen is
        // started.
        edit.commit();
    }

    @Override
    public String getPhone() {
        return edtPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed like the phone, so leading or trailing spaces in a password are dropped before
        // it is sent.
        return edtPassword.getText().toString().trim();
    }

    /**
     * Left empty, along with dismissProgress, so no loading indicator appears during login.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void loginSuccess(String uid, String access_token, String name, String phone) {
        // Only uid and token are stored; the name and phone from the answer are discarded.
        keep(uid, access_token);
        startActivity(new Intent(this, KMainActivity.class));
        // finish removes the login screen from the back stack once the main screen has been
        // started.
        finish();
    }

    @Override
    public void loginFail(String msg) {
        T.showShort(this, msg);
    }
}
