/*
 * Second step of password recovery: it collects the new password twice and hands the check and the
 * request to FindPwdxxPresenter. The presenter gets its input through this screen's FindPwdxxView
 * getters, which read the phone and code from the starting intent and the passwords from the two
 * fields. It reports back through success or fail. success posts a FindEvent before finishing, so
 * the first recovery screen can react.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.FindEvent;
import com.dorrobex.kahuahua.mvp.presenter.FindPwdxxPresenter;
import com.dorrobex.kahuahua.mvp.view.FindPwdxxView;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码第二步: the new password, twice, for the phone and SMS code FindPwdActivity passes. On success
 * FindPwdActivity is told (FindEvent "Find") and this page closes.
 */
public class FindPwdxxActivity extends BaseActivity implements FindPwdxxView, View.OnClickListener {

    private EditText edtPassword;
    private EditText edtRepassword;
    /**
     * Created in initPresenter; it must exist before the OK button can be pressed.
     */
    private FindPwdxxPresenter mFindPwdxxPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd2;
    }

    @Override
    public void initPresenter() {
        mFindPwdxxPresenter = new FindPwdxxPresenter(this);
    }

    @Override
    public void initView() {
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtRepassword = (EditText) findViewById(R.id.edt_repassword);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_ok:
                // This screen does no validation of its own; comparing the two entries and sending
                // them is left to the presenter.
                mFindPwdxxPresenter.next(this);
                break;
        }
    }

    @Override
    public String getCode() {
        // Returns null if FindPwdActivity did not put this extra; the same holds for the phone.
        return getIntent().getStringExtra(FindPwdActivity.EXTRA_CODE);
    }

    @Override
    public String getPhone() {
        return getIntent().getStringExtra(FindPwdActivity.EXTRA_PHONE);
    }

    @Override
    public String getPassword() {
        // Both entries are trimmed, so " abc " and "abc" reach the presenter as the same password.
        return edtPassword.getText().toString().trim();
    }

    @Override
    public String getRepassword() {
        return edtRepassword.getText().toString().trim();
    }

    @Override
    public void success(String message) {
        T.showShort(this, message);
        // The event is posted before finish(), so subscribers registered on the default bus
        // receive it while the recovery flow is still open.
        EventBus.getDefault().post(new FindEvent("Find"));
        finish();
    }

    @Override
    public void fail(String message) {
        // The page stays open, so the user can correct the entries and press OK again.
        T.showShort(this, message);
    }
}
