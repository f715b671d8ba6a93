/*
 * Shows four figures fetched from the server and, on confirmation, moves the flow on to
 * IPhotoGraphActivity. initView reads token and uid from the "data" preferences and bid from the
 * launching intent, then changeInfo posts uid and bid and fills the text views when the reply has
 * code "0". The next button posts the same ids with a step value; on code "0" this screen closes
 * and the photo screen opens with the same bid, while back just finishes. Both requests put the
 * token in an access-token query parameter. Each one shows the loading indicator in onBefore and
 * dismisses it in onAfter.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelRecon;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IReconfrimActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_jkje)
    TextView tvMoney;
    @BindView(R.id.tv_jkqx)
    TextView tvDay;
    @BindView(R.id.tv_dzje)
    TextView tvCost;
    @BindView(R.id.tv_dqhk)
    TextView tvBecome;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String bid;
    private String uid;

    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // bid comes only from the launching intent; if that extra is absent, getStringExtra gives
        // null and that null goes into both request maps.
        bid = getIntent().getStringExtra("bid");
        // The fetch runs only after token, uid and bid are assigned, because changeInfo reads all
        // three.
        changeInfo();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reconfirm;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Only the two bound ids reach this method, and any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                upDateSignPro();
                break;
            default:
                break;
        }
    }

    public void changeInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bid", bid);
        // uid and bid travel as posted form fields, while the token is appended to the URL.
        HttpUtils.post(this, HttpUrl.URL_GETPAYBEFORE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(IReconfrimActivity.this, "正在加载中...");
            }

            @Override
            public void onSuccess(String s) {
                ModelRecon modelRecon = JSON.parseObject(s, ModelRecon.class);
                // Only code "0" fills the views, and each value gets a unit suffix: days 30 shows
                // as "30天" and borrow_money 1000 as "1000元". Any other code passes the server's
                // msg to T.showShort.
                if (modelRecon.getCode().equals("0")) {
                    tvMoney.setText(modelRecon.getRes().getBorrow_money() + "元");
                    tvCost.setText(modelRecon.getRes().getGet_money() + "元");
                    tvBecome.setText(modelRecon.getRes().getRepay_money() + "元");
                    tvDay.setText(modelRecon.getRes().getDays() + "天");
                } else {
                    T.showShort(IReconfrimActivity.this, modelRecon.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(IReconfrimActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismissing here pairs with the showLoad in onBefore, so the indicator is meant
                // to close after a success and after an error.
                LoadManager.dismissLoad();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the activity's content, so the annotated fields are usable
        // only after this call.
        ButterKnife.bind(this);
    }

    public void upDateSignPro() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The map holds the same uid and bid as changeInfo, plus a fixed step value of "3".
        map.put("step", "3");
        HttpUtils.post(this, HttpUrl.URL_UPDATESIGNPRO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(IReconfrimActivity.this, "正在加载中...");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject job = new JSONObject(s);
                    if (job.getString("code").equals("0")) {
                        // Because finish is called before the new activity starts, pressing back
                        // on the photo screen does not return here.
                        finish();
                        Intent intent = new Intent(IReconfrimActivity.this, IPhotoGraphActivity.class);
                        intent.putExtra("bid", bid);
                        startActivity(intent);
                    } else {
                        T.showShort(IReconfrimActivity.this, job.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

}
