/*
 * Shows and manages the user's bound bank card. On setup it reads uid, token and coordinates from
 * the "data" preferences and the card id bid from the launching intent, then getBankInfo asks the
 * server for the card and switches the screen between bind mode and unbind mode through
 * isBankCode. The commit button uses that flag: unbind calls getJBangBank, bind calls getBangBank
 * but only after the agreement checkbox is ticked. Pull-to-refresh repeats getBankInfo, and a
 * successful or acknowledged bind leads on to ProgressActivity.
 */
package com.dorrobex.kaguanjia.ui.activity;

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
import com.dorrobex.kaguanjia.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelBankDing;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.AppUtils;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.L;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.dorrobex.kaguanjia.view.SelfDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BangDingActivity extends BaseActivity {

    @BindView(R.id.activity_bank)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_commit)
    Button btnNext;
    @BindView(R.id.tv_bankCode)
    TextView tvBankCode;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_weihao)
    TextView tvWeihao;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.rl_ding)
    RelativeLayout rlBank;
    @BindView(R.id.checkbox_bandding)
    CheckBox mCheckBox;
    private SharedPreferences mSharedPreferences;
    /**
     * Loc and Lat are sent as lng and lat when binding; bid only enters the agreement page URL.
     */
    private String token,uid,bid,Loc,Lat,Address;
    /**
     * False means bind mode, true unbind mode; it is set only from getBankInfo's reply, so a
     * commit tap before that reply takes the bind path.
     */
    private boolean isBankCode = false;
    private SelfDialog selfDialog;

    @Override
    public void initView() {

        mSharedPreferences = getSharedPreferences("data",
                MODE_PRIVATE);
        // Missing keys give empty strings, so requests still go out with an empty token or uid
        // rather than failing here.
        token = mSharedPreferences.getString("token","");
        uid = mSharedPreferences.getString("uid","");
        bid = getIntent().getStringExtra("bid");
        Loc = mSharedPreferences.getString("Loc","");
        Lat = mSharedPreferences.getString("Lat","");
        Address = mSharedPreferences.getString("Address","");

        // The first load runs as soon as the ids are read; pull-to-refresh only repeats it.
        getBankInfo();

        // Pull-down refresh only; loading more is switched off.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);

        //刷新监听
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a two second delay getBankInfo is sent and finishRefresh is called
                // straight away; the request is asynchronous, so the refresh indicator closes
                // before the reply updates the card views.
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
                // 模拟加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 千万别忘了告诉控件加载完毕了哦！
                        mPullToRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the checkbox background from its checked state each time the screen returns,
        // for example from the agreement screen that a checkbox tap opens.
        if (mCheckBox.isChecked())
            mCheckBox.setBackgroundResource(R.drawable.checkboxselected);
        else
            mCheckBox.setBackgroundResource(R.drawable.checkbox);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bangding;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.btn_back,R.id.btn_commit,R.id.checkbox_bandding})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Example: a reply with status "0" leaves isBankCode false, so commit requires the
                // ticked box and calls getBangBank; any other status makes commit call
                // getJBangBank without that check.
                if (isBankCode){
                    getJBangBank();
                }else{
                    if (mCheckBox.isChecked()){
                        getBangBank();
                    }else {
                        T.showShort(this,"请选中协议后，再试！");
                    }
                }
                break;
            case R.id.checkbox_bandding:
                // Tapping the checkbox both toggles it and opens the agreement page, whose URL
                // carries uid and bid as query parameters.
                Intent intent = new Intent(this, IContractActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.URL_NEWDAIKOU+"?uid="+uid+"&bid="+bid);
                bundle.putString("title", "委托扣款授权书");
                bundle.putString("btntext", "");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and click hooks through the generated
        // binder; every view access in this class depends on it.
        ButterKnife.bind(this);
    }


    /**
     * Binds the card for uid, sending the stored coordinates and the device IMEI. Code "0" moves
     * to ProgressActivity. Code "2" shows the server msg in a dialog whose confirm button also
     * moves there. Other codes leave the screen as it is, and errors show a network message.
     */
    public void getBangBank(){
        // The uid, coordinates and device IMEI go in the POST body, the token in the URL query.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("lng", Loc);
        map.put("lat", Lat);
        map.put("dev", AppUtils.getIMEI());

        HttpUtils.post(this, HttpUrl.URL_BINDBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject job = new JSONObject(s);
                    String code = job.getString("code");
                    // finish only marks this activity for closing, so the following startActivity
                    // still opens the progress screen.
                    if (code.equals("0")) {
                        finish();
                        startActivity(new Intent(BangDingActivity.this,ProgressActivity.class));
                    }

                    // Code "2" shows the server's message; confirming that dialog also leads to
                    // ProgressActivity.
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
            public void onBefore() {
                super.onBefore();
                // The loading dialog opens before the request and onAfter closes it once the
                // request ends.
                LoadManager.showLoad(BangDingActivity.this, "资料提交中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    public void getJBangBank(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        HttpUtils.post(this, HttpUrl.URL_UNBUNDLINGBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // Only uid is sent; the returned msg is toasted and the screen is not reloaded, so
                // the button keeps its unbind label until a pull-to-refresh.
                L.i("---S----",s);
                try {
                    JSONObject job = new JSONObject(s);
                    String msg = job.getString("msg");
                    T.showShort(BangDingActivity.this,msg);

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
                LoadManager.showLoad(BangDingActivity.this, "资料提交中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    public void getBankInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        HttpUtils.post(this, HttpUrl.URL_GETBANKINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                L.i("---getBankInfo---" + s);
                // fastjson maps the reply onto ModelBankDing; status picks the mode and code
                // decides whether card details are shown.
                ModelBankDing modelBankDing = JSON.parseObject(s,ModelBankDing.class);

                // Any status other than "0", "201" included, selects unbind mode and hides the
                // binding row.
                if (modelBankDing.getStatus().equals("0")) {
                    isBankCode = false;
                    rlBank.setVisibility(View.VISIBLE);
                    btnNext.setText("绑定");
                } else {
                    isBankCode = true;
                    rlBank.setVisibility(View.GONE);
                    btnNext.setText("解绑");
                }

                // Card number, tail text and bank logo are filled only on code "200"; the logo
                // loads asynchronously through Glide.
                if (modelBankDing.getCode().equals("200")) {
                    String bankcode = modelBankDing.getBank_num();
                    bankcode.substring(Math.max(bankcode.length() - 4, 0), bankcode.length());

                    tvBankCode.setText(modelBankDing.getBank_num());
                    tvText.setText("尾号");
                    tvWeihao.setText(modelBankDing.getWeihao());

                    String imageUrl = modelBankDing.getPic();
                    Glide.with(BangDingActivity.this).load(imageUrl).into(ivBank);
                }

                // Status "201" overwrites the card texts with a no-card notice, while the branch
                // above has already set unbind mode for it.
                if (modelBankDing.getStatus().equals("201")) {
                    tvBankCode.setText("没有银行卡号");
                    tvText.setText("");
                    tvWeihao.setText("");
                }


            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(BangDingActivity.this, "资料加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    public void setJobNameDialog(String title, String Message) {
        // A new dialog replaces selfDialog on each call; both listeners dismiss through the field,
        // which then points to this dialog.
        selfDialog = new SelfDialog(this,"text");
        selfDialog.setTitle(title);
        selfDialog.setMsg(Message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirm takes the same route as code "0": close this screen and open the
                // progress screen.
                finish();
                startActivity(new Intent(BangDingActivity.this,ProgressActivity.class));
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
