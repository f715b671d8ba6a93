/*
 * Shows whether the user has finished identity verification and card binding, and lets them open
 * either step. initPresenter reads token and uid from the "data" preferences, and getUserpic sends
 * them, so those fields must be set before initView runs the request. A successful response fills
 * the two status flags and sets each icon and label. Tapping ll_bottom opens the card-binding
 * screen only when the verification flag is "1"; otherwise it shows a dialog asking for
 * verification first.
 */
package com.dorrobex.kahuahua.ui.kactivity;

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
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.view.LogDialog;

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
    // 是否完成认证
    private String ifHasMemberInfoAuth;
    // 是否已绑定银行卡
    private String ifHasBankCard;
    private SharedPreferences mSharedPreferences;
    private LogDialog mDetailDialog;
    /**
     * Empty when nothing is stored, and in that case it is still appended to the query string as
     * it is.
     */
    private String token;
    private String uid;

    /**
     * The request starts as soon as the view is set up, and both flags stay null until it
     * succeeds.
     */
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
        mSharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
    }

    @OnClick({R.id.fl_back, R.id.ll_top, R.id.ll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            // This screen closes only when the user goes on; the prompt is shown over it.
            case R.id.ll_bottom:
                // Calling equals on the literal means a null flag, as before the request succeeds
                // or after it fails, counts as not verified instead of throwing.
                if ("1".equals(ifHasMemberInfoAuth)) {
                    // finish before startActivity still launches the next screen, but this one
                    // leaves the back stack, so Back from the new screen skips it.
                    finish();
                    startActivity(new Intent(this, BangChuActivity.class));
                } else {
                    setLogMsg("请先完成身份认证");
                }

                break;
            case R.id.ll_top:
                // Unlike ll_bottom, this path has no check, so the identity screen opens even when
                // verification is already done.
                finish();
                startActivity(new Intent(this, IdentityActivity.class));
                break;
        }
    }


    /**
     * 获取用户认证与绑卡状态
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The token goes in the URL query and the uid in the posted form map.
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelUserInfos modelRzInfo = JSON.parseObject(result, ModelUserInfos.class);
                ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();
                ifHasBankCard = modelRzInfo.getRes().getIfHasBankCard();
                // Any value other than "1" shows the unfinished icon and the "未完成" text.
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

            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading indicator shown here is closed again in onAfter.
                LoadManager.showLoad(SubmitActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    /**
     * Each call builds a new dialog and overwrites mDetailDialog. The yes listener reads that
     * field when clicked, so it dismisses the most recently created dialog.
     */
    public void setLogMsg(String msg) {
        mDetailDialog = new LogDialog(this);
        mDetailDialog.setMsg(msg);
        mDetailDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mDetailDialog.dismiss();
            }
        });
        // 显示
        mDetailDialog.show();
    }
}
