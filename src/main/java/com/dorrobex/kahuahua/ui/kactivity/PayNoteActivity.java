/*
 * Lists the user's purchases from a single request made when the screen opens. getPayNote posts
 * the stored uid, with the stored token as the access-token query, and sends the reply through one
 * of two paths: a non-success code shows the server message, and a success fills the list. A
 * loading dialog covers the request. uid and token must be loaded before initView calls
 * getPayNote.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrobex.kahuahua.R;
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
 * 购买记录: the user's VIP purchases (KURL_PAYNOTE: {code, msg, res:{list:[{title, add_time, money,
 * statusDes}]}}), newest first.
 */
public class PayNoteActivity extends BaseActivity {

    private ListView lvNote;
    private String uid;
    private String token;

    @Override
    public int getContentView() {
        return R.layout.activity_paynote;
    }

    @Override
    public void initPresenter() {
        // Missing keys fall back to "", so the request is still sent, with an empty uid and an
        // empty access-token.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = sp.getString("uid", "");
        token = sp.getString("token", "");
    }

    @Override
    public void initView() {
        lvNote = (ListView) findViewById(R.id.lv_note);
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getPayNote();
    }

    private void getPayNote() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_PAYNOTE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject json = JSON.parseObject(s);
                // getString also turns a numeric 0 in the JSON into "0". Any other code, a missing
                // one included, shows msg as a toast and leaves the list unset.
                if (!"0".equals(json.getString("code"))) {
                    T.showShort(PayNoteActivity.this, json.getString("msg"));
                    return;
                }
                JSONArray list = json.getJSONObject("res").getJSONArray("list");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    JSONObject row = list.getJSONObject(i);
                    // Appends the yuan sign in place, so "30" becomes "30元". A fastjson JSONObject
                    // is a Map, so the row goes to SimpleAdapter unchanged.
                    row.put("money", row.getString("money") + "元");
                    rows.add(row);
                }
                // Keys and view ids pair up by index: title goes to tv_name, add_time to tv_time,
                // money to tv_money and statusDes to tv_status.
                lvNote.setAdapter(new SimpleAdapter(PayNoteActivity.this, rows, R.layout.item_paynote,
                        new String[]{"title", "add_time", "money", "statusDes"},
                        new int[]{R.id.tv_name, R.id.tv_time, R.id.tv_money, R.id.tv_status}));
                // With zero rows, the ListView hides itself and shows tv_empty instead.
                lvNote.setEmptyView(findViewById(R.id.tv_empty));
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                // onAfter follows both onSuccess and onError, so this dialog is dismissed whether
                // or not the request works.
                LoadManager.showLoad(PayNoteActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                LoadManager.dismissLoad();
            }
        });
    }
}
