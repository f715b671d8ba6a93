/*
 * Shows the amounts and term returned for a bid and, on confirmation, advances the signing flow to
 * the photo screen. initView reads token and uid from the "data" preferences and bid from the
 * launching intent, then changeInfo posts uid and bid to fetch the figures. Tapping next posts the
 * same pair with step 3, and on code "0" this screen closes and opens IPhotoGraphActivity with the
 * bid. Both requests show a loading dialog, and for any code other than "0" they show the server's
 * msg as a toast.
 */
package com.dorrobex.kaguanjia.ui.activity;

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
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelRecon;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;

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
    /**
     * The token is an empty string when none is stored, and it is sent as the access-token query
     * parameter on both requests.
     */
    private String token;
    /**
     * The bid comes from the intent extra and is null when the launcher did not add one; it is put
     * into both request maps unchanged.
     */
    private String bid;
    private String uid;

    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("data",
                MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        bid = getIntent().getStringExtra("bid");
        // changeInfo reads token, uid and bid, so those fields must be assigned first.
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
     * Back only finishes this screen; next posts the progress update and leaves only once the
     * server answers with code "0".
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
        }
    }

    public void changeInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The token is concatenated onto the URL as is, without encoding.
        String url = HttpUrl.URL_GETPAYBEFORE + "?access-token=" + token;
        HttpUtils.post(this, url, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelRecon modelRecon = JSON.parseObject(result, ModelRecon.class);
                // A code of "0" is treated as success. For example, 5000 as borrow_money and 30 as
                // days display as "5000元" and "30天".
                if (modelRecon.getCode().equals("0")) {
                    tvMoney.setText(modelRecon.getRes().getBorrow_money() + "元");
                    tvCost.setText(modelRecon.getRes().getGet_money() + "元");
                    tvBecome.setText(modelRecon.getRes().getRepay_money() + "元");
                    tvDay.setText(modelRecon.getRes().getDays() + "天");
                } else {
                    T.showShort(IReconfrimActivity.this, modelRecon.getMsg());
                }
            }

            // Failures leave the text views as they are and show no message.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The dialog shown here is dismissed in onAfter.
                LoadManager.showLoad(IReconfrimActivity.this, "正在加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this call.
        ButterKnife.bind(this);
    }

    //更新签约进度到第3步
    public void upDateSignPro() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The step is sent as the string "3", like every other value in the map.
        map.put("step", "3");
        String url = HttpUrl.URL_UPDATESIGNPRO + "?access-token=" + token;
        HttpUtils.post(this, url, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONObject job;
                try {
                    job = new JSONObject(result);
                    // This screen finishes before the photo screen starts, so pressing back there
                    // does not return here.
                    if (job.getString("code").equals("0")) {
                        IReconfrimActivity.this.finish();
                        Intent intent = new Intent(IReconfrimActivity.this, IPhotoGraphActivity.class);
                        // The same bid is forwarded so the next step works on the same record.
                        intent.putExtra("bid", bid);
                        IReconfrimActivity.this.startActivity(intent);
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
            public void onBefore() {
                super.onBefore();
                // As in changeInfo, onAfter dismisses this dialog.
                LoadManager.showLoad(IReconfrimActivity.this, "正在加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
