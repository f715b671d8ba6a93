/*
 * Screen where the user picks a credit card to draw money from and a debit card to receive it,
 * enters an amount, and moves on to a web payment page. initPresenter reads token and uid from the
 * "data" preferences. initView then fetches user info (getUserpic) and a rate (getFei), and both
 * requests need those two values, so that setup must run first. The card choice is kept as two
 * list positions, which onEvent updates from EventBus messages before fetching again. The amount
 * watcher switches between two next buttons, and the bottom one leads to a confirm dialog that
 * builds the payment URL from the cached card ids and numbers.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelFeiNv;
import com.dorrobex.kaguanjia.mvp.model.ModelUserInfos;
import com.dorrobex.kaguanjia.mvp.model.MsgEvent;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.dorrobex.kaguanjia.view.LogDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信用卡取现：选择取现信用卡与到账储蓄卡
 */
public class KXinActivity extends BaseActivity {
    @BindView(R.id.activity_pxin)
    PullToRefreshLayout mPullToRefreshLayout;

    /**
     * token and uid are loaded once in initPresenter and default to empty strings. Both are sent
     * with every request and placed in the payment URL.
     */
    private String token;
    private String uid;
    private SharedPreferences mSharedPreferences;


    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_add_xin)
    FrameLayout flAddXin;
    @BindView(R.id.fl_add_chu_top)
    FrameLayout flAddChuTop;
    @BindView(R.id.fl_add_chu_bottom)
    FrameLayout flAddChuBottom;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_next_bottom)
    Button btnNextBottom;
    @BindView(R.id.fl_genhuan_xin)
    FrameLayout flGenHuanXin;
    @BindView(R.id.fl_genhuan_chu)
    FrameLayout flGenHuanChu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_bank_tu)
    ImageView ivBankTu;
    @BindView(R.id.tv_feinv)
    TextView tvFeNv;

    private LogDialog mLogDialog;//交易确定弹窗
    private String type = "";
    /**
     * These index the debit (c) and credit (x) card lists. They start at 0, the first card, and
     * are changed by onEvent, or reset to 0 by getUserpic when past the end of the list.
     */
    private int clocation = 0;
    private int xlocation = 0;
    /**
     * The four fields below hold the selected cards from the last successful getUserpic and are
     * read into the payment URL. They stay null until the matching card list is non-empty.
     */
    private String xinId;//信用卡原始Id
    private String chuId;//储蓄卡原始Id
    private String chuCode;//储蓄卡卡号
    private String xinCode;//信用卡卡号
    /**
     * edtMoney has no annotation binding. initPresenter looks it up by id, so it is null until
     * initPresenter runs.
     */
    EditText edtMoney;

    /**
     * These flags are strings taken from the user-info response. fl_add_xin reads the first two,
     * compared against "1" and "0", to choose the next screen.
     */
    private String ifHasBankCard;//是否已经绑定储蓄卡
    private String ifHasCreditCard;//是否已经绑定信用卡
    private String ifHasMemberInfoAuth;//是否已经完善信息

    /**
     * The two requests update separate views, so neither depends on the other's result.
     */
    @Override
    public void initView() {
        getUserpic();
        getFei();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gather;
    }

    /**
     * Registers with EventBus before any card list screen can be opened, so a selection made there
     * reaches onEvent. onDestroy unregisters. mPullToRefreshLayout must already be bound at this
     * point.
     */
    @Override
    public void initPresenter() {
        //注册事件总线
        EventBus.getDefault().register(this);
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        edtMoney = (EditText) findViewById(R.id.edt_money);
        // Because the watcher is attached here, the button swap starts with the first edit. Until
        // then both buttons keep the visibility set in the layout.
        edtMoney.addTextChangedListener(watcher);
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // 下拉刷新操作 延迟后重新请求数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserpic();
                        getFei();
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            // Load-more is turned off above, so if it is ever triggered, this only closes the
            // footer after 2000 ms.
            @Override
            public void loadMore() {
                // 加载更多操作 模拟网络请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.iv_help, R.id.fl_add_xin, R.id.fl_add_chu_top, R.id.btn_next_bottom, R.id.fl_genhuan_xin, R.id.fl_genhuan_chu})
    public void onClick(View view) {
        // Every tap from the bound listeners arrives here, and the view id selects the action.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_help:
                Intent intent = new Intent(this, KWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.KURL_SHOUMSG);
                bundle.putString("title", "收款说明");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.fl_add_xin:
                // Nothing happens until getUserpic has succeeded and set both flags. For example,
                // ifHasBankCard "1" with ifHasCreditCard "0" opens BangXinActivity, while any
                // other pair, such as "0"/"0", opens SubmitActivity.
                if (!TextUtils.isEmpty(ifHasBankCard) && !TextUtils.isEmpty(ifHasCreditCard)) {
                    if (ifHasBankCard.equals("1") && ifHasCreditCard.equals("0")) {
                        startActivity(new Intent(this, BangXinActivity.class));
                    } else {
                        startActivity(new Intent(this, SubmitActivity.class));
                    }
                }
                break;
            case R.id.fl_genhuan_xin:
                startActivity(new Intent(this, BankListXinActivity.class));
                break;
            case R.id.fl_add_chu_top:
                startActivity(new Intent(this, SubmitActivity.class));
                break;
            case R.id.fl_genhuan_chu:
                startActivity(new Intent(this, BankListChuActivity.class));
                break;
            case R.id.btn_next_bottom:
                // A card counts as chosen when its displayed text is non-empty. tvBankCode is
                // filled only when the credit card list has entries, and tvAdd only when the debit
                // card list does.
                if (TextUtils.isEmpty(tvBankCode.getText().toString().trim())) {
                    T.showShort(KXinActivity.this, "取现信用卡有误");

                    return;
                }
                if (TextUtils.isEmpty(tvAdd.getText().toString().trim())) {
                    T.showShort(KXinActivity.this, "到账储蓄卡有误");

                    return;
                }
                // This tap only opens the dialog; confirming the dialog is what leaves the screen.
                setLogMsgDialog("注意：在下个页面根据提示操作,输入“信用卡信息”。");
                break;
        }
    }

    /**
     * Holds the latest parsed user info. It is replaced on each successful response and read only
     * inside getUserpic's callback.
     */
    ModelUserInfos modelRzInfo = null;

    /**
     * 获取用户信息
     */
    public void getUserpic() {
        // Posts uid, with the token sent as the access-token query parameter. The response is
        // handled in onSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onSuccess(String s) {
                // A code other than "0" shows the server message and leaves every view and cached
                // card field unchanged.
                modelRzInfo = JSON.parseObject(s, ModelUserInfos.class);
                if (!modelRzInfo.getCode().equals("0")) {
                    T.showShort(KXinActivity.this, modelRzInfo.getMsg());
                    return;
                }
                int chuCardCount = modelRzInfo.getRes().getMemberBankCardList().size();
                int xinCardCount = modelRzInfo.getRes().getMemberCreditCardList().size();
                ifHasBankCard = modelRzInfo.getRes().getIfHasBankCard();
                ifHasCreditCard = modelRzInfo.getRes().getIfHasCreditCard();
                ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();
                // A card picked earlier may have been deleted since: a position past the end falls
                // back to the first card.
                if (xlocation >= xinCardCount) xlocation = 0;
                if (clocation >= chuCardCount) clocation = 0;
                // When credit cards exist, the card panel replaces the add prompt. The image, bank
                // name, masked number, id and full number all come from the single entry at
                // xlocation.
                if (xinCardCount > 0) {
                    rlTop.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    Glide.with(KXinActivity.this).load(modelRzInfo.getRes().getMemberCreditCardList().get(xlocation).getBigsrc()).into(ivBankTu);
                    tvBankName.setText(modelRzInfo.getRes().getMemberCreditCardList().get(xlocation).getBank_name());
                    tvBankCode.setText(modelRzInfo.getRes().getMemberCreditCardList().get(xlocation).getHidebank_num());
                    xinId = modelRzInfo.getRes().getMemberCreditCardList().get(xlocation).getId();
                    xinCode = modelRzInfo.getRes().getMemberCreditCardList().get(xlocation).getBank_num();
                } else {
                    rlBottom.setVisibility(View.GONE);
                    rlTop.setVisibility(View.VISIBLE);
                }
                if (chuCardCount > 0) {
                    flAddChuTop.setVisibility(View.GONE);
                    flAddChuBottom.setVisibility(View.VISIBLE);
                    flGenHuanChu.setVisibility(View.VISIBLE);
                    String bankNum = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getBank_num();
                    String name = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getBank_name();
                    // Shows only the last four characters. For a bankNum of "12345678", code is
                    // "5678" and tvAdd reads name + "  (5678)".
                    String code = bankNum.substring(bankNum.length() - 4, bankNum.length());
                    tvAdd.setText(name + "  (" + code + ")");
                    chuId = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getId();
                    chuCode = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getBank_num();
                } else {
                    flAddChuBottom.setVisibility(View.GONE);
                    flAddChuTop.setVisibility(View.VISIBLE);
                    flGenHuanChu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only shows a toast, and the cards already on screen stay as
                // they were.
                T.showShort(KXinActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * 解除事件总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is needed because EventBus keeps a reference to this subscriber until
        // then.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理返回事件
     *
     * @param msgEvent 返回的实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // The message is used as a list position. For example, type "xin" with message 2 selects
        // the third credit card; if the list fetched again has only two, getUserpic falls back to
        // position 0. Other types change nothing but still cause a new fetch.
        if (msgEvent.getType().equals("xin")) {
            xlocation = msgEvent.getMessage();
            type = "xin";
        }
        if (msgEvent.getType().equals("chu")) {
            clocation = msgEvent.getMessage();
            type = "chu";
        }
        //事件处理
        getUserpic();
    }

    /**
     * 获取费率
     */
    public void getFei() {
        // Asks for the rate with a fixed money value of "100" and type "1", so the rate shown does
        // not change with the amount the user types.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("money", "100");
        map.put("type", "1");
        HttpUtils.post(this, HttpUrl.KURL_FEINV + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onSuccess(String s) {
                ModelFeiNv modelFeiNv = JSON.parseObject(s, ModelFeiNv.class);
                if (modelFeiNv.getCode().equals("0")) {
                    // The rate string is inserted exactly as the server returns it, between the
                    // fixed prefix and suffix.
                    tvFeNv.setText("费率" + modelFeiNv.getRes().getRate() + ",立即到账");
                } else {
                    T.showShort(KXinActivity.this, modelFeiNv.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(KXinActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    //输入框监听
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only input counts as empty and shows btnNext instead of btnNextBottom.
            // Only btnNextBottom has a click handler, so the user can go on only after typing a
            // non-blank amount.
            if (TextUtils.isEmpty(s.toString().trim())) {
                btnNextBottom.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
                btnNextBottom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builds a new dialog on every call and keeps only the latest one in mLogDialog, which the yes
     * handler dismisses.
     */
    public void setLogMsgDialog(String msg) {
        mLogDialog = new LogDialog(this);
        mLogDialog.setMsg(msg);
        mLogDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Combines the ids and numbers cached by the last getUserpic with the trimmed
                // amount. For example, an amount typed as " 500 " is sent as money=500.
                String mUrl = HttpUrl.KURL_XINPAY + "?uid=" + uid + "&access-token=" + token + "&frombkid=" + xinId + "&frombknum=" + xinCode + "&tobkid=" + chuId + "&tobknum=" + chuCode + "&money=" + edtMoney.getText().toString().trim();
                Intent intent = new Intent(KXinActivity.this, PayWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", mUrl);
                bundle.putString("title", "信用卡取现");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // The dialog is dismissed after the payment page is started. This activity is not
                // finished, so it remains underneath.
                mLogDialog.dismiss();
            }
        });
        mLogDialog.show();
    }
}
