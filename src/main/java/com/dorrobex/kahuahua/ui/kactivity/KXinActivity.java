/*
 * Screen for taking cash from a credit card into a savings card. At start it reads the token and
 * uid from the private "data" preferences. getUserpic then loads the member's cards and getFei
 * loads a rate text; both post to the server with the token as an access-token query parameter.
 * The card shown on each side is picked by xlocation and clocation, which MsgEvent messages set
 * before a reload. onClick checks that a card is shown on both sides, and setLogMsgDialog then
 * builds a payment URL from the selected cards, uid, token and typed amount and opens it in
 * PayWebActivity.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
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
import com.dorrobex.kahuahua.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelFeiNv;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.dorrobex.kahuahua.mvp.model.MsgEvent;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.dorrobex.kahuahua.view.LogDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KXinActivity extends BaseActivity {

    @BindView(R.id.fl_add_xin)
    FrameLayout flAddXin;

    @BindView(R.id.fl_add_chu_top)
    FrameLayout flAddChuTop;

    @BindView(R.id.fl_add_chu_bottom)
    FrameLayout flAddChuBottom;

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.fl_genhuan_xin)
    FrameLayout flGenHuanXin;

    @BindView(R.id.fl_genhuan_chu)
    FrameLayout flGenHuanChu;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Filled from the user-info response. ifHasBankCard and ifHasCreditCard stay null until the
     * first getUserpic succeeds, and until then the add-credit-card click does nothing.
     */
    private String uid, token, ifHasBankCard, ifHasCreditCard, ifHasMemberInfoAuth, type = "", bankCardId;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.iv_bank_tu)
    ImageView ivBankTu;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_next_bottom)
    Button btnNextBottom;


    private LogDialog mLogDialog;
    /**
     * Positions in the credit card list (x) and the savings card list (c), where 0 is the first
     * card. MsgEvent sets them, and getUserpic resets either one to 0 when it points past the end
     * of its list.
     */
    private int clocation = 0, xlocation = 0;


    @BindView(R.id.tv_feinv)
    TextView tvFeNv;

    /**
     * Id and full number of the shown savings (chu) and credit (xin) cards. They become the tobk
     * and frombk parameters of the payment URL.
     */
    private String chuId, chuCode, xinId, xinCode;

    ModelUserInfos modelRzInfo = null;

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.activity_pxin)
    PullToRefreshLayout mPullToRefreshLayout;
    private SharedPreferences mSharedPreferences;
    /**
     * Found with findViewById rather than bound. Its text decides which next button is visible and
     * is sent as the money parameter.
     */
    EditText edtMoney;

    @Override
    public void initView() {
        // Both requests start together and update different views, so the order they finish in
        // does not matter.
        getUserpic();
        getFei();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gather;
    }

    @Override
    public void initPresenter() {
        // Unregistered in onDestroy, so onEvent runs only while the activity is alive.
        EventBus.getDefault().register(this);

        mSharedPreferences = getSharedPreferences("data",
                Activity.MODE_PRIVATE);

        // Both default to empty strings when nothing is stored, and are sent as they are.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");

        edtMoney = (EditText) findViewById(R.id.edt_money);
        edtMoney.addTextChangedListener(watcher);

        // Only pull-to-refresh is enabled, so the loadMore handler below is not expected to run.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a fixed 2-second wait both requests are restarted, and the spinner is
                // finished right away without waiting for their replies.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserpic();
                        getFei();
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }

        });
    }


    @OnClick({R.id.fl_back, R.id.fl_add_xin, R.id.fl_add_chu_top, R.id.btn_next_bottom, R.id.iv_help, R.id.fl_genhuan_xin, R.id.fl_genhuan_chu})

    public void onClick(View view) {
        // All seven listed ids arrive here through the binder's listeners and are told apart by
        // id.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_help:
                Intent intent = new Intent(KXinActivity.this, KWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.KURL_SHOUMSG);
                bundle.putString("title", "收款说明");
                intent.putExtra("bundle", bundle);
                startActivity(intent);

                break;
            case R.id.fl_add_xin:

                // Both flags must be loaded first. Bank card "1" with credit card "0" leads to
                // BangXinActivity; any other non-empty pair leads to SubmitActivity.
                if (!TextUtils.isEmpty(ifHasBankCard) && !TextUtils.isEmpty(ifHasCreditCard)) {
                    if (ifHasBankCard.equals("1") && ifHasCreditCard.equals("0")) {
                        startActivity(new Intent(KXinActivity.this, BangXinActivity.class));
                    } else {
                        startActivity(new Intent(KXinActivity.this, SubmitActivity.class));
                    }
                }
                break;
            case R.id.fl_genhuan_xin:
                startActivity(new Intent(KXinActivity.this, BankListXinActivity.class));
                break;

            case R.id.fl_add_chu_top:
                startActivity(new Intent(KXinActivity.this, SubmitActivity.class));
                break;
            case R.id.fl_genhuan_chu:
                startActivity(new Intent(KXinActivity.this, BankListChuActivity.class));
                break;
            case R.id.btn_next_bottom:
                // tvBankCode and tvAdd are filled only when getUserpic finds at least one card on
                // that side, so empty text means no card is selected there.
                if (TextUtils.isEmpty(tvBankCode.getText().toString().trim())) {
                    T.showShort(KXinActivity.this, "取现信用卡有误");

                } else if (TextUtils.isEmpty(tvAdd.getText().toString().trim())) {
                    T.showShort(KXinActivity.this, "到账储蓄卡有误");

                } else {
                    // The amount is not checked here. This button is visible only once the amount
                    // field holds non-blank text.
                    setLogMsgDialog("注意：在下个页面根据提示操作,输入“信用卡信息”。");

                }
                break;
        }
    }

    /**
     * Each call fetches the whole member record and redraws both card areas from the current
     * xlocation and clocation.
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(KXinActivity.this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                modelRzInfo = JSON.parseObject(json, ModelUserInfos.class);
                int chuCardCount = modelRzInfo.getRes().getMemberBankCardList().size();
                int xinCardCount = modelRzInfo.getRes().getMemberCreditCardList().size();
                ifHasBankCard = modelRzInfo.getRes().getIfHasBankCard();
                ifHasCreditCard = modelRzInfo.getRes().getIfHasCreditCard();
                ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();
                // A card picked earlier may have been deleted since: a position past the end falls
                // back to the first card.
                if (xlocation >= xinCardCount) xlocation = 0;
                if (clocation >= chuCardCount) clocation = 0;

                // With at least one credit card, the add area rlTop is hidden and the selected
                // card's image, name and masked number are shown. xinCode keeps the full number
                // from getBank_num.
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
                // The savings side works the same way, and also shows the change button
                // flGenHuanChu only when there is a card to change.
                if (chuCardCount > 0) {
                    flAddChuTop.setVisibility(View.GONE);
                    flAddChuBottom.setVisibility(View.VISIBLE);
                    flGenHuanChu.setVisibility(View.VISIBLE);
                    String code = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getBank_num();
                    String name = modelRzInfo.getRes().getMemberBankCardList().get(clocation).getBank_name();
                    // show only the last four digits of the card number
                    code = code.substring(code.length() - 4, code.length());
                    // For the name "Bank" and the number "6222001234", the label reads "Bank
                    // (1234)".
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
            public void onBefore() {
                super.onBefore();

            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            // On error, the views and card fields keep their previous values.
            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. A "xin" event moves the credit card selection and a "chu"
     * event moves the savings card selection, using getMessage as the list position. The reload
     * then draws the new position, and any other type only triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        if (event.getType().equals("xin")) {
            xlocation = event.getMessage();
            type = "xin";
        }
        if (event.getType().equals("chu")) {
            clocation = event.getMessage();
            type = "chu";
        }
        getUserpic();

    }

    /**
     * Asks for the rate with fixed values: money "100" and type "1". On code "0" the rate is
     * shown; otherwise the server's msg is shown as a short message.
     */
    public void getFei() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("money", "100");
        map.put("type", "1");
        HttpUtils.post(KXinActivity.this, HttpUrl.KURL_FEINV + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ModelFeiNv modelFeiNv = JSON.parseObject(json, ModelFeiNv.class);

                if (modelFeiNv.getCode().equals("0")) {
                    tvFeNv.setText("费率" + modelFeiNv.getRes().getRate() + ",立即到账");
                } else {
                    T.showShort(KXinActivity.this, modelFeiNv.getMsg());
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

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * A new dialog is created on each call. The URL is built only when Yes is pressed, so it uses
     * the cards and amount current at that moment.
     */
    public void setLogMsgDialog(String msg) {
        mLogDialog = new LogDialog(this);
        mLogDialog.setMsg(msg);
        mLogDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Values come from the stored uid and token, the card fields set by getUserpic,
                // and the trimmed amount text.
                String urlXin = HttpUrl.KURL_XINPAY + "?uid=" + uid + "&access-token=" + token + "&frombkid=" + xinId + "&frombknum=" + xinCode + "&tobkid=" + chuId + "&tobknum=" + chuCode + "&money=" + edtMoney.getText().toString().trim();

                Intent intentxin = new Intent(KXinActivity.this, PayWebActivity.class);
                Bundle bundlexin = new Bundle();
                bundlexin.putString("url", urlXin);
                bundlexin.putString("title", "信用卡取现");

                intentxin.putExtra("bundle", bundlexin);
                startActivity(intentxin);
                mLogDialog.dismiss();
            }
        });
        mLogDialog.show();

    }

    /**
     * Swaps the two next buttons. Blank or whitespace-only text shows btnNext, which has no click
     * handler; any other text shows btnNextBottom, which starts the checks in onClick. For " 5"
     * the trimmed text is "5", so btnNextBottom appears.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
}
