/*
 * Shows the details of one collection record, identified by the "bid" intent extra. initView
 * passes that id to getShouNote, which posts it with uid and the stored token. On success,
 * dataInfo copies seven values from the response's res into the text views. A loading dialog
 * covers the request, and errors show a toast instead of changing the views.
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
import com.dorrobex.kahuahua.mvp.model.ModelShouDetail;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * =============================================================
 * Description：收款详情
 * =============================================================
 */

public class ShouDetailActivity extends BaseActivity {


    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shou_money)
    TextView tvShouMoney;
    @BindView(R.id.tv_dao_money)
    TextView tvDaoMoney;
    @BindView(R.id.tv_shou_code)
    TextView tvShouCode;
    @BindView(R.id.tv_dao_code)
    TextView tvDaoCode;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private SharedPreferences mSharedPreferences;
    private String uid;
    private String token;

    @Override
    public int getContentView() {
        return R.layout.activity_shoudetail;
    }

    @Override
    public void initPresenter() {
        // Both values default to an empty string when absent. token is added to the URL and uid to
        // the request body.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");

    }

    @Override
    public void initView() {
        // If the launching intent has no "bid" extra, null is passed as the bid.
        getShouNote(getIntent().getStringExtra("bid"));
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        // Only fl_back is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }


    /*收款详情*/
    public void getShouNote(final String bid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The token travels as the access-token query parameter, while uid and bid go in the
        // posted map.
        HttpUtils.post(this, HttpUrl.KURL_SHOUDETAIL + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // As in NoteCardActivity, only code "0" fills the views; any other code shows the
                // server message.
                ModelShouDetail modelShouDetail = JSON.parseObject(s, ModelShouDetail.class);
                if (modelShouDetail.getCode().equals("0")) {
                    dataInfo(modelShouDetail);
                } else {
                    T.showShort(ShouDetailActivity.this, modelShouDetail.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport failure shows a fixed network-error toast and leaves the fields as
                // they were.
                T.showShort(ShouDetailActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The dialog is shown here and closed in onAfter, so it spans the whole request.
                LoadManager.showLoad(ShouDetailActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * Pairs each response value with its view. money and fbnamedesc fill the shou row, and
     * daozhangmoney and tbnamedesc fill the dao row. The order number, title and add_time fill the
     * rest.
     */
    public void dataInfo(ModelShouDetail modelShouDetail) {
        tvNo.setText(modelShouDetail.getRes().getOrderNo());
        tvName.setText(modelShouDetail.getRes().getTitle());
        tvShouMoney.setText(modelShouDetail.getRes().getMoney());
        tvShouCode.setText(modelShouDetail.getRes().getFbnamedesc());
        tvDaoMoney.setText(modelShouDetail.getRes().getDaozhangmoney());
        tvDaoCode.setText(modelShouDetail.getRes().getTbnamedesc());
        tvTime.setText(modelShouDetail.getRes().getAdd_time());
    }
}
