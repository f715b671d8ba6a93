/*
 * Shows a record's details from the Intent's "bundle" extra, then fetches its deduction and
 * repayment amounts and times from the server. initPresenter reads token and uid from the "data"
 * SharedPreferences. initView fills the static views, takes bid from the "id" key and calls
 * getHuanNote, which posts uid and bid with the token in the query string. The request reads token
 * and uid, so initPresenter has to run before initView. A reply with code "0" fills four text
 * views; any other code passes the server's msg to T.showShort.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelDetail;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class HuanDetailsActivity extends BaseActivity {

    /**
     * Read with an empty-string default, so when nothing is stored the request is still sent with
     * empty values.
     */
    private String token;
    private String uid;
    /**
     * Set from the bundle's "id" key in initView and posted as bid.
     */
    private String bid;
    private SharedPreferences mSharedPreferences;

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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_huan_money)
    TextView tvHuanMoney;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;
    @BindView(R.id.tv_kou_money)
    TextView tvKouMoney;
    @BindView(R.id.tv_kou_time)
    TextView tvKouTime;
    @BindView(R.id.tv_statusdes)
    TextView tvStatusdes;

    @Override
    public void initView() {
        // Missing keys show as empty text, or as the word null in the lines built by
        // concatenation, such as "(null)".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        tvName.setText(bundle.getString("name"));
        tvCode.setText(bundle.getString("code"));
        Glide.with(this).load(bundle.getString("icon")).into(ivBank);
        tvTime.setText("订单时间：" + bundle.getString("add_time"));
        tvNo.setText("订单编号：" + bundle.getString("orderNo"));
        tvMoney.setText(bundle.getString("money"));
        tvStatusdes.setText("(" + bundle.getString("statusdes") + ")");
        // bid has to be assigned before getHuanNote, because that method copies it into the
        // request map.
        bid = bundle.getString("id");
        getHuanNote();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_huandetails;
    }

    @Override
    public void initPresenter() {
        //读取本地保存的 token 和 uid
        mSharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
    }

    @OnClick({R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    //获取扣款和还款记录
    public void getHuanNote() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The token goes into the access-token query parameter, while uid and bid travel in the
        // posted map.
        HttpUtils.post(this, HttpUrl.KURL_HUANSUCCESS + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // fastjson maps the body onto ModelDetail, which must carry a code, a msg and a
                // res object with kou, koutime, huan and huantime values.
                ModelDetail detail = JSON.parseObject(data, ModelDetail.class);
                // Only code "0" updates the views; another code, for example "1", leaves all four
                // views unchanged and passes msg to T.showShort.
                if (detail.getCode().equals("0")) {
                    tvKouMoney.setText(detail.getRes().getKou());
                    tvKouTime.setText(detail.getRes().getKoutime());
                    tvHuanMoney.setText(detail.getRes().getHuan());
                    tvHuanTime.setText(detail.getRes().getHuantime());
                } else {
                    T.showShort(HuanDetailsActivity.this, detail.getMsg());
                }
            }

            // On failure a network message is shown, and the loading indicator is still
            // dismissed in onAfter.
            @Override
            public void onError(Exception e) {
                T.showShort(HuanDetailsActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading indicator appears before the request starts and is removed in
                // onAfter, which pairs it with a single dismissLoad.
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
