/*
 * Shows the user's bank card and lets them bind or unbind it. initView reads token, uid and
 * location from the "data" preferences and bid from the intent, then calls getBankInfo. The
 * getBankInfo response sets isBankCode and relabels the commit button. A commit then uses
 * isBankCode: when true it sends the unbind request, and when false it sends the bind request only
 * if the agreement checkbox is checked. Tapping the checkbox opens the agreement page, and pulling
 * down reloads the card info after a delay.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelBankDing;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.AppUtils;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.L;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.dorrobex.kahuahua.view.SelfDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BangDingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_commit)
    Button btnNext;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bankCode)
    TextView tvBankCode;
    @BindView(R.id.tv_weihao)
    TextView tvWeihao;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_ding)
    RelativeLayout rlBank;
    @BindView(R.id.activity_bank)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.checkbox_bandding)
    CheckBox mCheckBox;

    /**
     * Rebuilt on each setJobNameDialog call, and the anonymous button listeners reach it through
     * this field to dismiss it.
     */
    private SelfDialog selfDialog;
    private String token;
    private String uid;
    private String bid;
    /**
     * Lat and Loc come from preferences as strings; getBangBank sends Loc as "lng" and Lat as
     * "lat", and both are empty strings if never saved.
     */
    private String Lat;
    private String Loc;
    private String Address;
    private SharedPreferences mSharedPreferences;
    /**
     * Starts false and is set on every getBankInfo response: false when status is "0", otherwise
     * true. The commit button uses it to choose between bind and unbind.
     */
    private boolean isBankCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated binder, and they
        // stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Every key defaults to "", so a missing uid or token is sent to the server as an empty
        // value rather than failing here.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // getStringExtra returns null when the extra is absent, and that null later appears as the
        // text "null" in the agreement URL.
        bid = getIntent().getStringExtra("bid");
        Loc = mSharedPreferences.getString("Loc", "");
        Lat = mSharedPreferences.getString("Lat", "");
        Address = mSharedPreferences.getString("Address", "");
        // Loads the card state once on entry, and the pull-down listener below repeats the same
        // call.
        getBankInfo();
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBankInfo();
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                //加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The background is synced only on resume, so after returning from the agreement page that
        // a checkbox tap opens, it matches the checked state.
        if (mCheckBox.isChecked()) {
            // 设置背景
            mCheckBox.setBackgroundResource(R.drawable.checkboxselected);
        } else {
            // 设置背景
            mCheckBox.setBackgroundResource(R.drawable.checkbox);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bangding;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.btn_back, R.id.btn_commit, R.id.checkbox_bandding})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.checkbox_bandding:
                Intent intent = new Intent(this, IContractActivity.class);
                Bundle bundle = new Bundle();
                // The query is built by plain concatenation without URL encoding, for example uid
                // 12 and bid 3 give "?uid=12&bid=3".
                bundle.putString("url", HttpUrl.URL_NEWDAIKOU + "?uid=" + uid + "&bid=" + bid);
                bundle.putString("title", "委托扣款授权书");
                bundle.putString("btntext", "");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // When the last getBankInfo reported a bound card (status not "0"), commit sends
                // the unbind request and skips the agreement check.
                if (isBankCode) {
                    getJBangBank();
                } else {
                    if (mCheckBox.isChecked()) {
                        getBangBank();
                    } else {
                        T.showShort(this, "请选中协议后，再试！");
                    }
                }
                break;
        }
    }


    public void getBangBank() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("lng", Loc);
        map.put("lat", Lat);
        // Sends the device IMEI as "dev" together with uid and the stored coordinates.
        map.put("dev", AppUtils.getIMEI());
        // The token goes in the query string as access-token, and the form map carries the rest.
        HttpUtils.post(this, HttpUrl.URL_BINDBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(BangDingActivity.this, "资料提交中...");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject job = new JSONObject(response);
                    String code = job.getString("code");
                    // Code "0" closes this screen and opens ProgressActivity. Code "2" shows the
                    // server's msg in a dialog whose confirm does the same. Any other code, or a
                    // parse error (caught and printed), leaves the screen as it is.
                    if (code.equals("0")) {
                        finish();
                        startActivity(new Intent(BangDingActivity.this, ProgressActivity.class));
                    }
                    if (code.equals("2")) {
                        setJobNameDialog("提示", job.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(BangDingActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    public void getJBangBank() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.URL_UNBUNDLINGBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(BangDingActivity.this, "资料提交中...");
            }

            @Override
            public void onSuccess(String response) {
                // Shows only the server's msg. isBankCode and the button label stay as they were
                // until the next getBankInfo, from a pull-down refresh or a new visit.
                L.i("---S----", response);
                try {
                    JSONObject job = new JSONObject(response);
                    String msg = job.getString("msg");
                    T.showShort(BangDingActivity.this, msg);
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

    public void getBankInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.URL_GETBANKINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(BangDingActivity.this, "资料加载中...");
            }

            @Override
            public void onSuccess(String response) {
                L.i("---getBankInfo---" + response);
                // Parsed with fastjson into ModelBankDing. Status and code are checked separately,
                // so both branches below can apply to one response.
                ModelBankDing mBankdingModel = JSON.parseObject(response, ModelBankDing.class);
                // Status "0" means no card is bound: the bind form is shown and the button reads
                // bind. Any other status hides it and switches to unbind.
                if (mBankdingModel.getStatus().equals("0")) {
                    isBankCode = false;
                    rlBank.setVisibility(View.VISIBLE);
                    btnNext.setText("绑定");
                } else {
                    isBankCode = true;
                    rlBank.setVisibility(View.GONE);
                    btnNext.setText("解绑");
                }
                // Code "200" fills the full card number, the tail label and digits, and the bank
                // image loaded by Glide from the returned URL.
                if (mBankdingModel.getCode().equals("200")) {
                    String bankcode = mBankdingModel.getBank_num();
                    String bankcode2 = bankcode.substring(Math.max(bankcode.length() - 4, 0), bankcode.length());
                    tvBankCode.setText(mBankdingModel.getBank_num());
                    tvText.setText("尾号");
                    tvWeihao.setText(mBankdingModel.getWeihao());
                    String imageUrl = mBankdingModel.getPic();
                    Glide.with(BangDingActivity.this).load(imageUrl).into(ivBank);
                }
                // Status "201" blanks the card texts. Because "201" is not "0", isBankCode has
                // already become true and the button reads unbind.
                if (mBankdingModel.getStatus().equals("201")) {
                    tvBankCode.setText("没有银行卡号");
                    tvText.setText("");
                    tvWeihao.setText("");
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(BangDingActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    public void setJobNameDialog(String title, String Message) {
        // Confirm behaves like a code "0" bind result: it closes this screen and opens
        // ProgressActivity. Cancel only dismisses, leaving the user on this screen.
        selfDialog = new SelfDialog(this, "text");
        selfDialog.setTitle(title);
        selfDialog.setMsg(Message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // finish only schedules this activity's end, so startActivity and dismiss after it
                // still run on a valid context.
                finish();
                startActivity(new Intent(BangDingActivity.this, ProgressActivity.class));
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();

    }

}
