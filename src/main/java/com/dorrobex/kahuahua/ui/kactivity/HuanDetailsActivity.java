/*
 * Shows a repayment order. Fields from the intent's "bundle" extra are displayed right away, while
 * the repayment and deduction amounts and times are fetched from the server and filled in when the
 * response arrives. initPresenter reads token and uid from the "data" shared preferences. initView
 * stores the order id in bid and then calls getHuanNote, which posts uid and bid. getHuanNote
 * therefore depends on initPresenter having run before initView; otherwise uid and token are still
 * null.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelDetail;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class HuanDetailsActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_statusdes)
    TextView tvStatusdes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_huan_money)
    TextView tvHuanMoney;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;
    @BindView(R.id.tv_kou_money)
    TextView tvKouMoney;
    @BindView(R.id.tv_kou_time)
    TextView tvKouTime;
    private String bid;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;

    @Override
    public void initPresenter() {
        // Keys that are missing fall back to empty strings, so a missing login state sends empty
        // uid and token values instead of null.
        mSharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
    }

    @Override
    public void initView() {
        Bundle bd = getIntent().getBundleExtra("bundle");
        tvName.setText(bd.getString("name"));
        tvCode.setText(bd.getString("code"));
        Glide.with(this).load(bd.getString("icon")).into(ivBank);
        tvTime.setText("订单时间：" + bd.getString("add_time"));
        tvNo.setText("订单编号：" + bd.getString("orderNo"));
        tvMoney.setText(bd.getString("money"));
        tvStatusdes.setText("(" + bd.getString("statusdes") + ")");
        // bid is kept for the request below; if the "id" key is missing, bid is null, and the
        // HashMap accepts that null value.
        bid = bd.getString("id");

        getHuanNote();

    }

    @Override
    public int getContentView() {
        return R.layout.activity_huandetails;
    }


    @OnClick({R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.fl_back:
                finish();
                break;
        }
    }


    /**
     * 获取还款详情
     */
    public void getHuanNote() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bid", bid);
        // The token is appended to the URL as an access-token query parameter, while uid and bid
        // travel in the params map.
        HttpUtils.post(this, HttpUrl.KURL_HUANSUCCESS + "?access-token=" + token, params, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // fastjson maps the response text onto ModelDetail. A code of "0" fills the four
                // fields from res, and any other code shows the server's msg as a short toast.
                ModelDetail modelDetail = JSON.parseObject(result, ModelDetail.class);
                if (modelDetail.getCode().equals("0")) {
                    tvKouMoney.setText(modelDetail.getRes().getKou());
                    tvKouTime.setText(modelDetail.getRes().getKoutime());
                    tvHuanMoney.setText(modelDetail.getRes().getHuan());
                    tvHuanTime.setText(modelDetail.getRes().getHuantime());
                } else {
                    T.showShort(HuanDetailsActivity.this, modelDetail.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                // Any request failure shows a fixed network-error toast and leaves the four fields
                // unchanged.
                T.showShort(HuanDetailsActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // onBefore shows a loading indicator for the whole request, and onAfter dismisses
                // it, so the two calls have to stay paired.
                LoadManager.showLoad(HuanDetailsActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
