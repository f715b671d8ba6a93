/*
 * Shows two VIP packages fetched from the server, lets the user pick one and pays for it through
 * Alipay. initPresenter loads token and uid from the "data" preferences and sets up
 * pull-to-refresh; getVipInfo depends on those values, so initPresenter must run before initView
 * triggers the first load. getVipInfo fills both cards and stores their prices and the selected
 * package id, and taps on the two cards switch isTop/isBottom, id and the total. The confirm
 * button posts an order, the returned order string is paid on a worker thread, and the result
 * comes back through handler, which shows a VipDialog; confirming a success dialog reloads the
 * data.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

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
import com.dorrobex.kaguanjia.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelVipInfo;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.PayResult;
import com.dorrobex.kaguanjia.view.VipDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vip充值
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_jilu)
    FrameLayout flJilu;
    @BindView(R.id.tv_quren)
    TextView tvQuren;
    @BindView(R.id.vip_idcard)
    PullToRefreshLayout mPullToRefreshLayout;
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
     * isTop and isBottom are kept opposite and mark the selected card; top starts selected,
     * matching the backgrounds set in initView.
     */
    private boolean isTop = true;
    private boolean isBottom = false;
    private SharedPreferences mSharedPreferences;
    private VipDialog mVipDialog;
    private String token;
    private String uid;
    /**
     * Prices of packages "1" and "2" as the server sent them; both stay null until the first
     * successful load.
     */
    private String moneyTop;
    private String moneyBottom;
    /**
     * Id of the selected package, sent as "id" when the order is created.
     */
    private String id;
    /**
     * Message code the payment thread uses, so handler can recognise its result.
     */
    private static final int ALIPAY_CODE = 0;//支付宝支付

    @Override
    public void initView() {
        // The _t/_f backgrounds mark the top card as selected, in step with isTop's initial value.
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
        // A missing key gives an empty string, so a logged-out user still sends requests, just
        // with an empty token and uid.
        mSharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        /**
         * 是否可以加载数据
         */
        mPullToRefreshLayout.setCanLoadMore(false);
        /**
         * 是否可以刷新数据
         */
        mPullToRefreshLayout.setCanRefresh(true);
        // A refresh waits 2000 ms, then starts getVipInfo and closes the indicator at once, so the
        // indicator closes when the request is sent rather than when its response arrives.
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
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
                // Load-more is disabled above, so this only closes the indicator after the same
                // delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);

            }
        });
    }

    @OnClick({R.id.fl_back, R.id.fl_jilu, R.id.tv_quren, R.id.ll_top, R.id.ll_bottom,R.id.fl_wen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_bottom:
                // Tapping the card that is already selected does nothing, so the flags and id are
                // only rewritten on a real switch.
                if (!isBottom) {
                    llTop.setBackgroundResource(R.drawable.ik_bg_write_f);
                    llBottom.setBackgroundResource(R.drawable.ik_bg_write_t);
                    isBottom = true;
                    isTop = false;
                    // The null check in the loop condition skips the loop before the first load;
                    // with list ids ["1","2"], id ends up as "2".
                    for (int i = 0; modelVipInfo != null && i < modelVipInfo.getList().size(); i++) {
                        if (modelVipInfo.getList().get(i).getId().equals("2")) {
                            id = modelVipInfo.getList().get(i).getId();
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
                    for (int i = 0; modelVipInfo != null && i < modelVipInfo.getList().size(); i++) {
                        if (modelVipInfo.getList().get(i).getId().equals("1")) {
                            id = modelVipInfo.getList().get(i).getId();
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
                // The help page's address and title travel inside a nested Bundle stored under the
                // extra key "bundle".
                bundle.putString("url", HttpUrl.KURL_VIPWEN);
                bundle.putString("title", "购买说明");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_quren:
                sendAliPayInfo("1");
                break;

        }
    }

    /**
     * Stays null until getVipInfo gets its first response; the card-switch loops in onClick check
     * for this.
     */
    ModelVipInfo modelVipInfo = null;

    /**
     * 显示购买结果对话框
     *
     * @param title
     */
    public void setAttestVipMsg(final String title, int type) {
        // A new dialog is built on every call and replaces the previous reference, and its confirm
        // button always dismisses it.
        mVipDialog = new VipDialog(this);
        mVipDialog.setTitle(title);
        mVipDialog.setIcontu(type);
        mVipDialog.setYesOnclickListener(new VipDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Only the success title triggers a reload of the VIP info before the dialog
                // closes.
                if (title.equals("购买成功")) {
                    getVipInfo();
                }
                mVipDialog.dismiss();
            }
        });
        mVipDialog.show();
    }

    /**
     * 获取Vip信息
     */
    public void getVipInfo() {
        // The uid goes in the form body, while the token is appended to the URL as the
        // access-token query parameter.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_VIPINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(String string) {
                // The response is parsed with fastjson, and the prompt replaces the title text
                // only when it is non-empty.
                modelVipInfo = JSON.parseObject(string, ModelVipInfo.class);
                if (!TextUtils.isEmpty(modelVipInfo.getPrompt())) {
                    tvTitle.setText(modelVipInfo.getPrompt());
                }
                // Entries with id "1" fill the top card and entries with id "2" fill the bottom
                // card, while other ids are ignored; for example, an id "2" entry with day 90 and
                // rate 0.5 sets tvTwo to "90天VIP套餐" and tvTwoA to "信用卡收款费率低至0.5%".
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
                    // The total is rewritten on every pass, so after the loop it shows the price
                    // of whichever card isTop selects.
                    if (isTop) {
                        tvMoney.setText("总计: " + moneyTop);
                    } else {
                        tvMoney.setText("总计: " + moneyBottom);
                    }
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading indicator shown here is dismissed in onAfter, which brackets the
                // request.
                LoadManager.showLoad(VipActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }


    /**
     * 实现支付宝支付
     *
     * @param payInfo 订单信息
     */
    private void AliPay(final String payInfo) {
        // 构造调用支付宝的任务
        Runnable payRunnable = new Runnable() {

            // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread; the
            // true argument asks the SDK to show its loading view.
            @Override
            public void run() {
                // 构造PayTask对象
                PayTask alipay = new PayTask(VipActivity.this);

                // 调用支付接口，获取支付信息
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result is passed through handler because the dialog it leads to must be
                // created on the UI thread.
                Message msg = new Message();
                msg.what = ALIPAY_CODE;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 启动异步任务进行支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_CODE:
                    // The cast matches the Map that the payment thread placed in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setAttestVipMsg("购买成功", R.drawable.ik_vip_success);
                    } else {
                        setAttestVipMsg("购买失败", R.drawable.ik_vip_fails);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void sendAliPayInfo(final String channel_id) {
        Map<String, String> map = new HashMap<>();
        // The amount is read back from the selected card's displayed price text, trimmed, rather
        // than from moneyTop or moneyBottom.
        map.put("shop_money", isTop ? (tvOneMoney.getText().toString().trim()) : tvTwoMoney.getText().toString().trim());
        map.put("channel_id", channel_id);
        map.put("uid", uid);
        map.put("id", id);
        HttpUtils.post(this, HttpUrl.KURL_PAYZFB + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(String res) {
                try {
                    // The order string for Alipay is the "res" value of the response JSON; if it
                    // is missing or the body is not JSON, the exception is printed and no payment
                    // starts.
                    String payInfo = new JSONObject(res).getString("res");
                    AliPay(payInfo);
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
        });
    }
}
