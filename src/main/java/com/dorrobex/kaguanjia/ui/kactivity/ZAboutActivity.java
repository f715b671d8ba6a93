/*
 * Shows the app version and contact details on an about screen. initPresenter reads uid and token
 * from the "data" preferences and then calls getInfo, which posts uid to the about URL with the
 * token as access-token. When the parsed ModelAbout reports code "0", its res fills the QQ, chat
 * and phone views; otherwise those views keep their layout text. The back button closes the
 * screen.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelAbout;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.AppUtils;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.L;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class ZAboutActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_version_code)
    TextView tvCode;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private SharedPreferences mSharedPreferences;
    private String uid;
    private String token;

    @Override
    public void initView() {
        // The version text comes from AppUtils.getVersionName for this activity and does not
        // depend on the network call.
        tvCode.setText(AppUtils.getVersionName(this));
    }


    @Override
    public int getContentView() {
        return R.layout.activity_z_about;
    }

    @Override
    public void initPresenter() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = mSharedPreferences.getString("uid", "");
        token = mSharedPreferences.getString("token", "");
        // getInfo is called only after uid and token are read, so the request carries the stored
        // values.
        getInfo();
    }

    @OnClick({R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_JIZHANG_ABOUT + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                L.i("---caInfo----", s);
                // The body is parsed straight into ModelAbout; code is compared as the string "0",
                // and any other value leaves the three views unchanged.
                ModelAbout modelAbout = JSON.parseObject(s, ModelAbout.class);
                if (modelAbout.getCode().equals("0")) {
                    tvQQ.setText(modelAbout.getRes().getQqgroup());
                    tvChat.setText(modelAbout.getRes().getWeixin());
                    tvPhone.setText(modelAbout.getRes().getServicetelephone());
                }
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the LoadManager loading indicator here; nothing in this class opens it.
                LoadManager.dismissLoad();
            }
        });
    }
}
