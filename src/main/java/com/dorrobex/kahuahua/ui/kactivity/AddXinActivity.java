/*
 * Lets the signed-in user add a credit card. The uid and token read in initPresenter go with both
 * requests. getBanks replaces the banks list and fills the spinner with bank names in the same
 * order, so addCard can turn the spinner position straight into a bank code. The add button calls
 * addCard only after the list has loaded and a card number has been typed. The screen closes only
 * when the server's code is "0".
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelBankList;
import com.dorrobex.kahuahua.mvp.model.ModelBase;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加信用卡: the bank is picked from the card site's bank list (KURL_BANCARD), the number and the
 * bank's phone are typed; KURL_SAOBANK checks the number and adds the card. On success the server's
 * message is shown and the screen closes.
 */
public class AddXinActivity extends BaseActivity implements View.OnClickListener {
    private Spinner spBank;
    private EditText edtCard, edtPhone;
    /**
     * Starts empty, so the add button refuses to submit until getBanks has answered; its order
     * matches the spinner's items.
     */
    private List<ModelBankList> banks = new ArrayList<>();
    private String token, uid;

    @Override
    public int getContentView() {
        return R.layout.activity_addxin;
    }

    @Override
    public void initPresenter() {
        // Same preferences file and keys that KLoginActivity.keep writes after a successful login.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        spBank = (Spinner) findViewById(R.id.sp_bank);
        edtCard = (EditText) findViewById(R.id.edt_card);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        getBanks();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_add:
                // An empty list means the bank list has not loaded, or came back with no banks, so
                // there is no bank code to send.
                if (banks.isEmpty()) {
                    T.showShort(this, "请选择所属银行");
                } else if (TextUtils.isEmpty(edtCard.getText().toString().trim())) {
                    T.showShort(this, "请输入信用卡号");
                } else {
                    addCard();
                }
                break;
        }
    }

    public void getBanks() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_BANCARD + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // The bank list is a JSON array string under "res", and the parsed list replaces
                // the field wholesale rather than being appended to.
                banks = JSON.parseArray(JSON.parseObject(s).getString("res"), ModelBankList.class);
                List<String> names = new ArrayList<>();
                for (ModelBankList bank : banks) {
                    names.add(bank.getBankName());
                }
                // names is built in the same order as banks, so spinner item i corresponds to
                // banks.get(i).
                ArrayAdapter<String> adapter = new ArrayAdapter<>(AddXinActivity.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spBank.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void addCard() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bank_num", edtCard.getText().toString().trim());
        // Depends on the spinner being filled from the current banks list; with a non-empty
        // adapter the spinner selects its first item by default, so the position is a valid index.
        map.put("bank_code", banks.get(spBank.getSelectedItemPosition()).getBankCode());
        map.put("phone", edtPhone.getText().toString().trim());
        map.put("type", "1");
        HttpUtils.post(this, HttpUrl.KURL_SAOBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelBase model = JSON.parseObject(s, ModelBase.class);
                T.showShort(AddXinActivity.this, model.getMsg());
                // Any code other than "0" leaves the form open with the server's message shown, so
                // the user can correct it and submit again.
                if ("0".equals(model.getCode())) {
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading dialog spans the request and onAfter removes it; calling super keeps
                // the base callback's own handling.
                LoadManager.showLoad(AddXinActivity.this, "提交中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
