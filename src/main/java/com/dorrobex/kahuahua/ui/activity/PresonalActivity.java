/*
 * Loads the member's personal info into fixed rows and lets the user edit seven of them before
 * saving. The token and uid are read from the "data" preferences. getInfo fills the name, ID and
 * phone rows plus the seven editable rows by KEYS. OnClick routes each editable row to edit(),
 * which changes only the TextView's text. save() posts the seven texts back under the same KEYS.
 * KEYS and values() are parallel by index, so reordering one without the other sends values under
 * the wrong names. Both requests share the Callback below for the loading indicator.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 个人资料: shows the personal info on file (name, ID number and phone come from the account) and
 * edits the seven rows below them; 保存 posts those seven. Its views are bound by
 * PresonalActivity$$ViewBinder.
 */
public class PresonalActivity extends BaseActivity {
    /** The server's names of the editable values, in the order of {@link #values()}. */
    private static final String[] KEYS = {"city", "address", "term", "school", "marriage", "children", "chat"};

    /**
     * These fields are not private so that the generated binder can assign them; each value row
     * has a paired container row that receives the taps.
     */
    FrameLayout btnBack;
    FrameLayout btnSave;
    TextView tvMeName;
    LinearLayout llMeName;
    TextView tvMeIdentity;
    LinearLayout llMeIdentity;
    TextView tvMePhone;
    LinearLayout llMePhone;
    TextView tvMeCity;
    LinearLayout llMeCity;
    TextView tvMeAddress;
    LinearLayout llMeAddress;
    TextView tvMeTerm;
    LinearLayout llMeTerm;
    TextView tvMeSchool;
    LinearLayout llMeSchool;
    TextView tvMeMarriage;
    LinearLayout llMeMarriage;
    TextView tvMeChildren;
    LinearLayout llMeChildren;
    TextView tvMeChat;
    LinearLayout llMeChat;
    LinearLayout rootview;

    /**
     * Read with "" as the fallback; both requests send them as they are.
     */
    private String token;
    private String uid;

    @Override
    public int getContentView() {
        return R.layout.activity_presonal;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        // The rows show the server's values until the user edits them, and those loaded values are
        // what save sends for untouched rows.
        getInfo();
    }

    /**
     * Not a listener method itself; the binder calls it for the back and save buttons and for each
     * row, and the choice lists below fix the only answers those rows accept.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.ll_me_city:
                edit(tvMeCity, "所在城市");
                break;
            case R.id.ll_me_address:
                edit(tvMeAddress, "详细地址");
                break;
            case R.id.ll_me_term:
                edit(tvMeTerm, "居住时长", "半年以内", "半年到一年", "一年以上");
                break;
            case R.id.ll_me_school:
                edit(tvMeSchool, "学历", "初中及以下", "高中/中专", "大专", "本科", "硕士及以上");
                break;
            case R.id.ll_me_marriage:
                edit(tvMeMarriage, "婚姻状况", "未婚", "已婚", "离异", "丧偶");
                break;
            case R.id.ll_me_children:
                edit(tvMeChildren, "子女情况", "无", "1个", "2个及以上");
                break;
            case R.id.ll_me_chat:
                edit(tvMeChat, "微信号");
                break;
        }
    }

    /**
     * Must list the views in KEYS order; for example, index 2 pairs "term" with tvMeTerm.
     */
    private TextView[] values() {
        return new TextView[]{tvMeCity, tvMeAddress, tvMeTerm, tvMeSchool, tvMeMarriage, tvMeChildren, tvMeChat};
    }

    /** A list of the choices when there are any, else a text field holding the current value. */
    private void edit(final TextView value, String title, final String... choices) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
        if (choices.length > 0) {
            // Picking an item writes it at once, with no confirm step; dismissing the list leaves
            // the value unchanged.
            builder.setItems(choices, (dialog, which) -> value.setText(choices[which]));
        } else {
            final EditText edit = new EditText(this);
            edit.setSingleLine(true);
            // Starts from the current text, so confirming without typing keeps the value, apart
            // from trimming.
            edit.setText(value.getText());
            builder.setView(edit).setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> value.setText(edit.getText().toString().trim()));
        }
        builder.show();
    }

    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.URL_INFOPERSON + "?access-token=" + token, map, new Callback() {
            @Override
            public void onSuccess(String s) {
                JSONObject job = JSON.parseObject(s);
                // Any code other than "0" shows the server's message and leaves the rows empty.
                if (!"0".equals(job.getString("code"))) {
                    T.showShort(PresonalActivity.this, job.getString("msg"));
                    return;
                }
                JSONObject res = job.getJSONObject("res");
                tvMeName.setText(res.getString("real_name"));
                tvMeIdentity.setText(res.getString("idcard"));
                tvMePhone.setText(res.getString("phone"));
                TextView[] values = values();
                // A key missing from res gives null, which TextView shows as empty text.
                for (int i = 0; i < KEYS.length; i++) values[i].setText(res.getString(KEYS[i]));
            }
        });
    }

    /** The server refuses an empty value and says so; on success this screen closes. */
    public void save() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        TextView[] values = values();
        // Sends each row's text untrimmed and as displayed, including rows the user never opened.
        for (int i = 0; i < KEYS.length; i++) map.put(KEYS[i], values[i].getText().toString());
        HttpUtils.post(this, HttpUrl.URL_UPINFODATA + "?access-token=" + token, map, new Callback() {
            @Override
            public void onSuccess(String s) {
                JSONObject job = JSON.parseObject(s);
                T.showShort(PresonalActivity.this, job.getString("msg"));
                // The message is shown either way; the screen closes only on code "0", so a
                // refused save can be corrected and retried.
                if ("0".equals(job.getString("code"))) finish();
            }
        });
    }

    /** Shows the loading indicator while a request runs; a failed request changes nothing. */
    private abstract class Callback extends OnHttpCallBack {
        /**
         * Shared by getInfo and save, so both requests show the same indicator and both dismiss it
         * in onAfter.
         */
        @Override
        public void onBefore() {
            super.onBefore();
            LoadManager.showLoad(PresonalActivity.this, "正在加载中...");
        }

        /**
         * A failed request is silent and leaves the rows as they were.
         */
        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onAfter() {
            super.onAfter();
            LoadManager.dismissLoad();
        }
    }
}
