/*
 * Shows the user's account screen: name, credit limit, profile completeness and service contact
 * details, with rows that open other activities. The login token and uid come from the "data"
 * SharedPreferences, which initPresenter opens and onStart and onResume read again. onStart and
 * the pull-to-refresh callback then fire the same requests through HttpUtils. Each request parses
 * its JSON with fastjson and writes into views or into the shared step and tel fields. onClick
 * reads those fields: with no token each guarded row opens LoginActivity, step chooses which
 * verification activity opens, and tel is what the call icon dials.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelCall;
import com.dorrobex.kaguanjia.mvp.model.ModelInfoStep;
import com.dorrobex.kaguanjia.mvp.model.ModelUser;
import com.dorrobex.kaguanjia.mvp.model.ModelWcd;
import com.dorrobex.kaguanjia.ui.activity.AttestCreditActivity;
import com.dorrobex.kaguanjia.ui.activity.AttestIdentityActivity;
import com.dorrobex.kaguanjia.ui.activity.AttestInfoActivity;
import com.dorrobex.kaguanjia.ui.activity.AttestPhoneActivity;
import com.dorrobex.kaguanjia.ui.activity.AuthIdentityActivity;
import com.dorrobex.kaguanjia.ui.activity.LoanActivity;
import com.dorrobex.kaguanjia.ui.activity.LoginActivity;
import com.dorrobex.kaguanjia.ui.activity.PresonalActivity;
import com.dorrobex.kaguanjia.ui.activity.ProgressActivity;
import com.dorrobex.kaguanjia.ui.activity.PromotionActivity;
import com.dorrobex.kaguanjia.ui.activity.SettingActivity;
import com.dorrobex.kaguanjia.ui.base.BaseFragment;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment {


    /**
     * Each annotated field is filled by MeFragment$$ViewBinder when the view is bound and set back
     * to null on unbind, so these fields are only usable between those two points.
     */
    @BindView(R.id.iv_tou)
    ImageView mIvTou;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_presonal)
    TextView tvPresonal;
    @BindView(R.id.ll_presonal)
    LinearLayout llPresonal;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.ll_query)
    LinearLayout llQuery;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_repayment)
    LinearLayout llRepayment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_call)
    ImageView IvCall;
    @BindView(R.id.activity_me)
    PullToRefreshLayout mPullToRefreshLayout;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 8;               //允许选择图片最大数
    /**
     * Opened in initPresenter; onStart and onResume dereference it, so initPresenter has to have
     * run before the fragment starts.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * token, uid, step and tel are shared between the lifecycle callbacks, the network callbacks
     * and onClick; an empty token is treated everywhere as logged out.
     */
    private String token;
    private String uid;
    private String status;
    /**
     * Set only by a successful getInfoStep response; until then it is null, and the personal and
     * identity rows start nothing.
     */
    private String step;
    /**
     * Holds the full dial URI including the "tel:" scheme, set by getXcbase; it stays null until
     * that request succeeds.
     */
    private String tel;
    /**
     * Compared in onRequestPermissionsResult to pick out the call-permission result.
     */
    private final int REQUEST_CODE = 0x1001;

    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_me;
    }


    @Override
    public void initView() {
        // Only pull-down refresh is enabled here; the loadMore callback below loads nothing and
        // just finishes after a delay.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        //刷新界面
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After a 2000 ms delay this repeats the onStart loading sequence with the token
                // already held, then ends the refresh animation right after the requests are sent,
                // not when their responses arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXcbase();
                        if (!TextUtils.isEmpty(token)) {
                            getMemberinfo();
                            getZlProgress();
                            getInfoStep();
                        } else {
                            tvPresonal.setText("");
                            tvMoney.setText("");
                            tvNickname.setText("请先登录");
                        }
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

    @Override
    public void initPresenter() {
        //获取用户信息
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys read as empty strings, so token and uid are never null after this point.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        status = mSharedPreferences.getString("status", "");
        if (status.equals("0")) {
        }
    }

    /**
     * onStart runs before onResume, so the token and uid are read again here for a login or
     * logout done in another activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // The contact-details request carries no token, so it runs whether or not the user is
        // logged in.
        getXcbase();
        if (!TextUtils.isEmpty(token)) {
            getMemberinfo();
            getZlProgress();
            getInfoStep();
        } else {
            // Logged out: clear the completeness and limit text and show a login prompt in the
            // nickname view.
            tvPresonal.setText("");
            tvMoney.setText("");
            tvNickname.setText("请先登录");
        }
    }

    /**
     * One handler serves the nine clickable views wired by the view binder and dispatches on the
     * view id.
     */
    @OnClick({R.id.iv_tou, R.id.ll_presonal, R.id.ll_identity, R.id.ll_query, R.id.ll_record, R.id.ll_setting, R.id.ll_repayment, R.id.tv_nickname,R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                testCallPhone();
                break;
            case R.id.tv_nickname:
                // Avatar and nickname act only as a login shortcut; when the user is logged in
                // they do nothing.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_setting:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_tou:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_presonal:
                if (!TextUtils.isEmpty(token)) {
                    // step is the server's verification step as a number string. Values 1 to 4
                    // resume that step's attestation screen, and any other number opens the
                    // personal page; for example, step "2" opens AttestPhoneActivity. While step
                    // is empty nothing is started.
                    if (!TextUtils.isEmpty(step)) {
                        switch (Integer.parseInt(step)) {
                            case 1:
                                startActivity(new Intent(getActivity(), AttestIdentityActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(getActivity(), AttestPhoneActivity.class));
                                break;
                            case 3:
                                startActivity(new Intent(getActivity(), AttestInfoActivity.class));
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), AttestCreditActivity.class));
                                break;
                            default:
                                startActivity(new Intent(getActivity(), PresonalActivity.class));
                                break;
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_identity:
                if (!TextUtils.isEmpty(token)) {
                    if (!TextUtils.isEmpty(step)){
                        // Same step mapping as the personal row, except that a value outside 1 to
                        // 4 opens AuthIdentityActivity instead.
                        switch (Integer.parseInt(step)) {
                            case 1:
                                startActivity(new Intent(getActivity(), AttestIdentityActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(getActivity(), AttestPhoneActivity.class));
                                break;
                            case 3:
                                startActivity(new Intent(getActivity(), AttestInfoActivity.class));
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), AttestCreditActivity.class));
                                break;
                            default:
                                startActivity(new Intent(getActivity(), AuthIdentityActivity.class));
                                break;
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_query:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), ProgressActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_record:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoanActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_repayment:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), PromotionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void getMemberinfo(){
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        // The token travels as the access-token query parameter and uid goes in the post body; the
        // other requests here build their URLs the same way.
        HttpUtils.post(getActivity(), HttpUrl.URL_GETUSERINFO + "?access-token=" + token , map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelUser mModelUser = JSON.parseObject(result,ModelUser.class);
                // Prefers real_name and falls back to user_name when the real name is null or
                // empty.
                String name = mModelUser.getRes().getReal_name();
                if (TextUtils.isEmpty(name)){
                    name = mModelUser.getRes().getUser_name();
                }
                String credit_limit = mModelUser.getRes().getCredit_limit();
                setDataInfo(name,credit_limit);

            }

            // Failures are ignored, leaving the previous text or the login prompt on screen.
            @Override
            public void onError(Exception e) {

            }
        });

    }
    public void getInfoStep(){
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        HttpUtils.post(getActivity(), HttpUrl.URL_INFOSTEP + "?access-token=" + token , map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelInfoStep mModelInfoStep = JSON.parseObject(result,ModelInfoStep.class);
                // Only code "0" updates step; any other code leaves step with whatever value it
                // held before.
                if (mModelInfoStep.getCode().equals("0")) {
                    step =  mModelInfoStep.getCnt();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            // getInfoStep, getZlProgress and getXcbase each show the loading indicator before
            // their request and dismiss it in onAfter.
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(MeFragment.this.getContext(), "正在加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });


    }
    public void getZlProgress(){
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        HttpUtils.post(getActivity(), HttpUrl.URL_ZLPROGRESS + "?access-token=" + token , map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelWcd mModelWcd = JSON.parseObject(result,ModelWcd.class);

                // On code "0" res is appended to a fixed label, so res "80%" shows "资料完整度 80%";
                // otherwise the server message appears as a toast.
                if (mModelWcd.getCode().equals("0")) {
                    tvPresonal.setText("资料完整度 " + mModelWcd.getRes());
                } else {
                    T.showShort(getActivity(), mModelWcd.getMsg());

                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(MeFragment.this.getContext(), "正在加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });


    }
    /**
     * A null or empty limit shows the 无 label; otherwise the amount gets a 元 suffix, so "5000"
     * becomes "我的信用额度：5000元".
     */
    public  void  setDataInfo(String name , String limit){
        tvNickname.setText(name);
        if (TextUtils.isEmpty(limit)){
            tvMoney.setText("我的信用额度：无");
        }else {
            tvMoney.setText("我的信用额度：" + limit + "元");
        }
    }
    public void  getXcbase(){
        HttpUtils.get(getContext(), HttpUrl.URL_GETXCBASE, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ModelCall mCall = JSON.parseObject(result,ModelCall.class);
                if (mCall.getCode().equals("0")){
                    // The "tel:" prefix is stored so callPhone can parse tel directly as a dial
                    // URI, and the same prefixed text is shown in tvPhone. For phone 12345, tel
                    // becomes "tel:12345".
                    tel = "tel:" +mCall.getRes().getPhone();
                    tvPhone.setText(tel);
                    tvChat.setText("QQ：" + mCall.getRes().getQq1() + "  " + mCall.getRes().getQq2());
                    tvWeixin.setText("微信公众号：" + mCall.getRes().getWeixin());
                }
            }

            @Override
            public void onError(Exception e) {

            }
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(MeFragment.this.getContext(), "正在加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    /**
     * Reads the login values again after onStart without starting any request; onClick uses
     * whatever is read here.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
    }


    private void testCallPhone() {
        // From API 23 CALL_PHONE is a runtime permission; if it is not granted, a toast is shown
        // and nothing is dialed. Below API 23 the call goes straight to callPhone.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int checkCallPhonePermission = PermissionChecker.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                T.showShort(getActivity(),"请打开电话权限,否则无法操作！");
                return;
            }else{
                     callPhone(tel);
            }
        }else {
            callPhone(tel);
        }
    }

    private void callPhone(String tel) {
        // Returns silently while getXcbase has not yet supplied a number.
        if(TextUtils.isEmpty(tel)){
            return;
        }
        // Checked again here, so every path, including the permission-result one, dials only when
        // CALL_PHONE is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // ACTION_DIAL opens the dialer prefilled with the number rather than placing the call.
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse(tel));
        startActivity(call);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again itself instead of reading grantResults, then dials the
        // stored tel if it is granted.
        if(requestCode == REQUEST_CODE){
            int checkCallPhonePermission = PermissionChecker.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE);
            if(checkCallPhonePermission == PackageManager.PERMISSION_GRANTED){
                T.showShort(getActivity(),"授权成功");
                callPhone(tel);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any loading indicator left by a request still in flight when the fragment
        // stops.
        LoadManager.dismissLoad();
    }
}
