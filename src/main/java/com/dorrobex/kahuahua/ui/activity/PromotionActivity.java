/*
 * initPresenter reads token and uid from the "data" preferences, and BaseActivity calls it before
 * initView, so the single POST sent from initView already has both. The request goes out once per
 * creation; on code "0" the plain string in "res" becomes the shown text, otherwise the server's
 * msg is toasted and the text view keeps its layout value.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广有奖: the invitation text the server gives (URL_PROMOTE) for the logged-in user.
 */
public class PromotionActivity extends BaseActivity {
    private TextView tvPromote;
    private String token;
    private String uid;

    @Override
    public int getContentView() {
        return R.layout.activity_promotion;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        tvPromote = findViewById(R.id.tv_promote);
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The token rides in the query string and the uid in the form body.
        HttpUtils.post(this, HttpUrl.URL_PROMOTE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject job = JSON.parseObject(s);
                if ("0".equals(job.getString("code"))) {
                    // Here "res" is a plain string, not an object.
                    tvPromote.setText(job.getString("res"));
                } else {
                    T.showShort(PromotionActivity.this, job.getString("msg"));
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
