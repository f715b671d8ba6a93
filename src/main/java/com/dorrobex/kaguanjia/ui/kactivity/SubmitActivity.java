/*
 * Shows the user's progress on two steps, identity verification and bank card binding, and opens
 * the screen for each step. initPresenter reads the token and uid from the "data" preferences, and
 * initView then posts them to the user info endpoint; getUserpic depends on both values, so
 * initPresenter must run first. A successful reply stores the two status flags and sets each
 * step's icon and label. The bottom step opens only once the identity flag is "1"; otherwise a
 * dialog asks the user to verify identity first.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelUserInfos;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.dorrobex.kaguanjia.view.LogDialog;

import java.util.HashMap;
import java.util.Map;

public class SubmitActivity extends BaseActivity {


    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv_attest)
    ImageView ivAttest;
    @BindView(R.id.iv_bang)
    ImageView ivBang;
    @BindView(R.id.tv_attest)
    TextView tvAttest;
    @BindView(R.id.tv_bang)
    TextView tvBang;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;
    /**
     * Holds "1" when identity is verified; it stays null until the user info request succeeds.
     */
    private String ifHasMemberInfoAuth;
    private String ifHasBankCard;
    /**
     * Replaced on each setLogMsg call, so it refers only to the most recent dialog.
     */
    private LogDialog mDetailDialog;

    @Override
    public void initView() {
        getUserpic();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_attestsub;
    }

    @Override
    public void initPresenter() {
        // Missing keys yield empty strings, and those are sent unchanged in the request.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
    }

    /**
     * Every branch that leaves this screen finishes it first, so returning from the next screen
     * does not land here again. The identity prompt keeps it open so its dialog can show.
     */
    @OnClick({R.id.fl_back, R.id.ll_top, R.id.ll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_top:
                finish();
                startActivity(new Intent(this,IdentityActivity.class));
                break;
            case R.id.ll_bottom:
                // Comparing from the literal keeps a null flag, as before the reply arrives, on
                // the prompt branch instead of throwing.
                if ("1".equals(ifHasMemberInfoAuth)){
                    finish();
                    startActivity(new Intent(this,BangChuActivity.class));
                }else{
                    setLogMsg("请先完成身份认证");
                }
                break;
        }
    }
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The token goes in the query string and the uid in the posted form body.
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {

            @Override
            public void onSuccess(String result) {
                ModelUserInfos modelRzInfo = JSON.parseObject(result, ModelUserInfos.class);
                // Any code other than "0" shows the server's message and leaves the flags and
                // views as they were.
                if (!modelRzInfo.getCode().equals("0")) {
                    T.showShort(SubmitActivity.this, modelRzInfo.getMsg());
                    return;
                }
                ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();
                ifHasBankCard = modelRzInfo.getRes().getIfHasBankCard();
                //是否实名认证
                if (ifHasMemberInfoAuth.equals("1")) {
                    ivAttest.setBackgroundResource(R.drawable.ik_t_attest);
                    tvAttest.setText("已完成");
                } else {
                    ivAttest.setBackgroundResource(R.drawable.ik_f_attest);
                    tvAttest.setText("未完成");
                }
                if (ifHasBankCard.equals("1")) {
                    ivBang.setBackgroundResource(R.drawable.ik_t_bang);
                    tvBang.setText("已完成");
                } else {
                    ivBang.setBackgroundResource(R.drawable.ik_f_bang);
                    tvBang.setText("未完成");
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(SubmitActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                // The loading indicator is shown before the request starts and dismissed in
                // onAfter, so it stays visible for the whole request.
                super.onBefore();
                LoadManager.showLoad(SubmitActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    public void setLogMsg(String msg) {
        // A new dialog is built on each call, and its yes button only dismisses it without leaving
        // the screen.
        mDetailDialog = new LogDialog(this);
        mDetailDialog.setMsg(msg);
        mDetailDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mDetailDialog.dismiss();
            }
        });
        mDetailDialog.show();
    }
}
