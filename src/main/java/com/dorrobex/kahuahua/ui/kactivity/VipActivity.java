/*
 * Shows two VIP packages loaded from the server, lets the user pick one and pays for it through
 * the Alipay SDK. getVipInfo fills the package texts, the prices and the selected package id. The
 * two package rows switch isTop, isBottom and id, and the confirm button posts an order whose
 * "res" string goes to PayTask on a worker thread. The result returns through handler on the main
 * thread and shows a VipDialog; confirming a success dialog, or pulling to refresh, reloads the
 * data.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.dorrobex.kahuahua.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelVipInfo;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.PayResult;
import com.dorrobex.kahuahua.view.VipDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {

    @BindView(R.id.vip_idcard)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_jilu)
    FrameLayout flJilu;
    @BindView(R.id.tv_quren)
    TextView tvQuren;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_a)
    TextView tvOneA;
    @BindView(R.id.tv_one_b)
    TextView tvOneB;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_a)
    TextView tvTwoA;
    @BindView(R.id.tv_two_b)
    TextView tvTwoB;
    @BindView(R.id.tv_two_money)
    TextView tvTwoMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_wen)
    FrameLayout flWen;
    /**
     * Read in initPresenter from the "data" preferences; missing keys become empty strings, which
     * are still sent.
     */
    private SharedPreferences mSharedPreferences;
    private String token, uid;
    private VipDialog mVipDialog;
    /**
     * Exactly one is true at a time; the top package starts selected, matching the backgrounds set
     * in initView.
     */
    private boolean isTop = true, isBottom = false;
    /**
     * moneyTop and moneyBottom hold the prices of packages "1" and "2"; id is the package id sent
     * with the order and stays null until a load or a row tap sets it.
     */
    private String moneyTop, moneyBottom, id;

    private static final int ALIPAY_CODE = 0;
    /**
     * Created on the main thread, so handleMessage runs there and may update views, although the
     * payment result is produced on the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_CODE:
                    // AliPay puts the map returned by payV2 into obj.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult result = new PayResult(resultMap);
                    // The return value is unused; only the status decides which dialog appears.
                    result.getResult();
                    // A null status also compares unequal, so it shows the failure dialog; only
                    // the success dialog triggers a reload when confirmed.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        setAttestVipMsg("购买成功", R.drawable.ik_vip_success);
                    } else {// 判断resultStatus 为非“9000”则代表可能支付失败
                        setAttestVipMsg("购买失败", R.drawable.ik_vip_fails);
                    }
                    break;
            }

        }
    };

    @Override
    public void initView() {
        // Marks the top row as selected to match isTop before the data arrives.
        llTop.setBackgroundResource(R.drawable.ik_bg_write_t);
        llBottom.setBackgroundResource(R.drawable.ik_bg_write_f);
        getVipInfo();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip;
    }

    @Override
    public void initPresenter() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // Only pull-down refresh is enabled, so loadMore below is not reached by a user gesture.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After 2000 ms the request is started and the refresh indicator is closed at
                // once, without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVipInfo();
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                // Only closes the load-more indicator after 2000 ms; nothing is loaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.fl_jilu, R.id.tv_quren, R.id.ll_top, R.id.ll_bottom, R.id.fl_wen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_bottom:
                // A tap on the row that is already selected does nothing.
                if (!isBottom) {
                    llTop.setBackgroundResource(R.drawable.ik_bg_write_f);
                    llBottom.setBackgroundResource(R.drawable.ik_bg_write_t);
                    isBottom = true;
                    isTop = false;
                    if (modelVipInfo != null) {
                        // If no entry has id "2", id keeps its previous value while the total
                        // still switches. Example: with ids "1" and "2" in the list, id becomes
                        // "2" and the total reads "总计: " plus moneyBottom.
                        for (int i = 0; i < modelVipInfo.getList().size(); i++) {
                            if (modelVipInfo.getList().get(i).getId().equals("2")) {
                                id = modelVipInfo.getList().get(i).getId();
                            }
                        }
                    }
                    tvMoney.setText("总计: " + moneyBottom);
                }
                break;
            case R.id.ll_top:
                if (!isTop) {
                    llTop.setBackgroundResource(R.drawable.ik_bg_write_t);
                    llBottom.setBackgroundResource(R.drawable.ik_bg_write_f);
                    isBottom = false;
                    isTop = true;
                    if (modelVipInfo != null) {
                        for (int i = 0; i < modelVipInfo.getList().size(); i++) {
                            if (modelVipInfo.getList().get(i).getId().equals("1")) {
                                id = modelVipInfo.getList().get(i).getId();
                            }
                        }
                    }
                    tvMoney.setText("总计: " + moneyTop);
                }
                break;
            case R.id.fl_jilu:
                startActivity(new Intent(this, PayNoteActivity.class));
                break;
            case R.id.fl_wen:
                Intent intent = new Intent(this, KWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.KURL_VIPWEN);
                bundle.putString("title", "购买说明");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_quren:
                // The argument becomes channel_id, and this button always sends "1".
                sendAliPayInfo("1");
                break;
        }
    }

    private void sendAliPayInfo(String ChatCoinId) {
        Map<String, String> map = new HashMap<>();
        // The price is read from the selected row's displayed text, which getVipInfo fills from
        // the same value it stores in moneyTop or moneyBottom.
        map.put("shop_money", isTop ? tvOneMoney.getText().toString().trim() :
                tvTwoMoney.getText().toString().trim());
        map.put("channel_id", ChatCoinId);
        map.put("uid", uid);
        // id may still be null if neither a load nor a row tap has set it; HashMap accepts a null
        // value.
        map.put("id", id);
        HttpUtils.post(this, HttpUrl.KURL_PAYZFB + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject js = new JSONObject(s);
                    // The "res" string is passed unchanged to PayTask; a missing key raises
                    // JSONException, which is only printed, and no payment starts.
                    String abc = js.getString("res");
                    AliPay(abc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // Errors are ignored, so a failed order request leaves the screen unchanged.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void AliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, and true asks it to show its loading view; the
        // result map is posted to handler instead of being used here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(VipActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_CODE;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        //必须使用异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a new dialog on every call and replaces mVipDialog; the title doubles as the outcome
     * flag, because the confirm handler compares it with the success text.
     */
    public void setAttestVipMsg(String str, int ict) {
        mVipDialog = new VipDialog(this);
        mVipDialog.setTitle(str);
        mVipDialog.setIcontu(ict);
        mVipDialog.setYesOnclickListener(new VipDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (str.equals("购买成功")) {
                    getVipInfo();
                }
                mVipDialog.dismiss();
            }
        });
        mVipDialog.show();
    }


    /**
     * Null until the first successful load; while it is null, the row taps skip their id lookup.
     */
    ModelVipInfo modelVipInfo = null;

    /**
     * Sends uid, with the token in the query string; the loading indicator is shown in onBefore
     * and hidden in onAfter around the request.
     */
    public void getVipInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_VIPINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // fastjson maps the response onto ModelVipInfo; the prompt replaces the title only
                // when it is not empty.
                modelVipInfo = JSON.parseObject(s, ModelVipInfo.class);
                if (!TextUtils.isEmpty(modelVipInfo.getPrompt())) {
                    tvTitle.setText(modelVipInfo.getPrompt());
                }
                // An entry with id "1" fills the top row and sets id, an entry with id "2" fills
                // the bottom row, and other ids are ignored. Example: id "1", day 30, rate 0.5 and
                // shop_money 99 give "30天VIP套餐", two lines ending in "0.5%", the price "99" and id
                // "1".
                for (int i = 0; i < modelVipInfo.getList().size(); i++) {
                    if (modelVipInfo.getList().get(i).getId().equals("1")) {
                        tvOne.setText(modelVipInfo.getList().get(i).getDay() + "天VIP套餐");
                        tvOneA.setText("信用卡收款费率低至" + modelVipInfo.getList().get(i).getRate() + "%");
                        tvOneB.setText("信用卡收款费率低至" + modelVipInfo.getList().get(i).getRate() + "%");
                        tvOneMoney.setText(modelVipInfo.getList().get(i).getShop_money());
                        moneyTop = modelVipInfo.getList().get(i).getShop_money();
                        id = modelVipInfo.getList().get(i).getId();
                    }
                    if (modelVipInfo.getList().get(i).getId().equals("2")) {
                        tvTwo.setText(modelVipInfo.getList().get(i).getDay() + "天VIP套餐");
                        tvTwoA.setText("信用卡收款费率低至" + modelVipInfo.getList().get(i).getRate() + "%");
                        tvTwoB.setText("信用卡收款费率低至" + modelVipInfo.getList().get(i).getRate() + "%");
                        tvTwoMoney.setText(modelVipInfo.getList().get(i).getShop_money());
                        moneyBottom = modelVipInfo.getList().get(i).getShop_money();
                    }
                    // Runs on every pass, so after the loop the total shows the selected package's
                    // price; an empty list leaves the total untouched.
                    if (isTop) {
                        tvMoney.setText("总计: " + moneyTop);
                    } else {
                        tvMoney.setText("总计: " + moneyBottom);
                    }
                }
            }

            // Errors are ignored, and the previous texts stay on screen.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(VipActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
