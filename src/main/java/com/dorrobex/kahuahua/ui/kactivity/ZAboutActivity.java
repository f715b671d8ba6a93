/*
 * Shows the app version and three contact fields, read from getters named for a QQ group, WeChat
 * and a service phone. initView writes the version name from AppUtils into tvCode. initPresenter
 * reads uid and token from the "data" preferences and then calls getInfo, which posts uid to the
 * about endpoint with the token in the query string. A response whose code is "0" fills tvQQ,
 * tvChat and tvPhone from its res object, and the back frame closes the screen.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelAbout;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.AppUtils;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.L;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

public class ZAboutActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_version_code)
    TextView tvCode;
    private SharedPreferences mSharedPreferences;
    private String uid;
    private String token;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void initView() {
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
        // getInfo must come after the two reads above, since it sends uid and token as they stand
        // at call time.
        getInfo();
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_JIZHANG_ABOUT+"?access-token="+token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String data) {
                L.i("---caInfo----", data);
                // fastjson maps the raw body onto ModelAbout; a code other than "0" leaves the
                // three contact views unchanged.
                ModelAbout modelAbout = JSON.parseObject(data, ModelAbout.class);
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
                // LoadManager.dismissLoad runs in the finishing callback rather than in onSuccess,
                // so it does not depend on the response code.
                LoadManager.dismissLoad();
            }
        });
    }
}
