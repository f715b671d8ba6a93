/*
 * initPresenter reads token and uid from the "data" preferences before initView, and one onClick
 * handles back and add. Add checks only that the trimmed card number is not empty, then posts uid,
 * bank_num and phone. A loading dialog opens in onBefore and is closed in onAfter. On code "0" the
 * message and the bank name from "res" are toasted and the screen closes; otherwise only the
 * message is toasted and the typed input stays for another try.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加储蓄卡: the number and the bank's phone are typed and bound through KURL_CHUBANG; the server
 * tells the bank from the number, and its name is shown with the result. On success the screen closes.
 */
public class AddChuActivity extends BaseActivity implements View.OnClickListener {
    private EditText edtCard, edtPhone;
    private String token, uid;

    @Override
    public int getContentView() {
        return R.layout.activity_addchu;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        edtCard = (EditText) findViewById(R.id.edt_card);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_add:
                // trim makes a number of only spaces count as empty.
                if (TextUtils.isEmpty(edtCard.getText().toString().trim())) {
                    T.showShort(this, "请输入储蓄卡号");
                } else {
                    bindCard();
                }
                break;
        }
    }

    public void bindCard() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bank_num", edtCard.getText().toString().trim());
        // The phone is not checked and is sent even when blank.
        map.put("phone", edtPhone.getText().toString().trim());
        HttpUtils.post(this, HttpUrl.KURL_CHUBANG + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject json = JSON.parseObject(s);
                if ("0".equals(json.getString("code"))) {
                    // On success "res" holds an object whose bank_name is the bank the server
                    // matched to the number.
                    T.showShort(AddChuActivity.this, json.getString("msg") + "：" + json.getJSONObject("res").getString("bank_name"));
                    finish();
                } else {
                    T.showShort(AddChuActivity.this, json.getString("msg"));
                }
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // Opened before the request and closed in onAfter, so the two calls stay paired.
                LoadManager.showLoad(AddChuActivity.this, "提交中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
