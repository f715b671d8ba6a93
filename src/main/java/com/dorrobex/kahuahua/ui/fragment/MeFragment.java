/*
 * Runs the "me" screen for a logged-in or anonymous user. It keeps a token and uid read from the
 * "data" SharedPreferences, and re-reads them on each start and resume. With a token it fetches
 * the profile, the profile-completeness text and the current verification step; without one it
 * shows a login prompt. Contact details are fetched every time. Pulling down repeats the same
 * fetch after a two-second delay. The step value returned by the server decides which screen the
 * profile and identity entries open. Every protected entry falls back to LoginActivity when the
 * token is empty. The call icon goes through a runtime permission check before it opens the dialer
 * with the fetched number.
 */
package com.dorrobex.kahuahua.ui.fragment;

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
import com.dorrobex.kahuahua.PullToRefresh.BaseRefreshListener;
import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelCall;
import com.dorrobex.kahuahua.mvp.model.ModelInfoStep;
import com.dorrobex.kahuahua.mvp.model.ModelUser;
import com.dorrobex.kahuahua.mvp.model.ModelWcd;
import com.dorrobex.kahuahua.ui.activity.AttestCreditActivity;
import com.dorrobex.kahuahua.ui.activity.AttestIdentityActivity;
import com.dorrobex.kahuahua.ui.activity.AttestInfoActivity;
import com.dorrobex.kahuahua.ui.activity.AttestPhoneActivity;
import com.dorrobex.kahuahua.ui.activity.AuthIdentityActivity;
import com.dorrobex.kahuahua.ui.activity.LoanActivity;
import com.dorrobex.kahuahua.ui.activity.LoginActivity;
import com.dorrobex.kahuahua.ui.activity.PresonalActivity;
import com.dorrobex.kahuahua.ui.activity.ProgressActivity;
import com.dorrobex.kahuahua.ui.activity.PromotionActivity;
import com.dorrobex.kahuahua.ui.activity.SettingActivity;
import com.dorrobex.kahuahua.ui.base.BaseFragment;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description：我的
 */
public class MeFragment extends BaseFragment {
    /**
     * These fields are filled and cleared by MeFragment$$ViewBinder; they are only non-null
     * between binding and unbinding.
     */
    @BindView(R.id.ll_repayment)
    LinearLayout llRepayment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.activity_me)
    PullToRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_presonal)
    TextView tvPresonal;
    @BindView(R.id.iv_tou)
    ImageView mIvTou;

    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_query)
    TextView tvQuery;

    @BindView(R.id.ll_presonal)
    LinearLayout llPresonal;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.ll_query)
    LinearLayout llQuery;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;

    @BindView(R.id.iv_call)
    ImageView IvCall;


    /**
     * Opened in initPresenter and read again in onStart and onResume, so initPresenter has to run
     * before the fragment starts.
     */
    private SharedPreferences mSharedPreferences;
    private String token;
    /**
     * step holds the server's verification stage as a string and stays null until getInfoStep
     * succeeds; tel holds the "tel:"-prefixed contact number and stays null until getXcbase
     * succeeds.
     */
    private String status;
    private String uid;
    private String step;
    private String tel;
    /**
     * The value is only compared against the code returned in onRequestPermissionsResult, so it
     * only needs to be unique among this fragment's requests.
     */
    private final int REQUEST_CODE = 0x1001;

    private int maxImgCount = 8;
    private ArrayList<ImageItem> selImageList;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        // Only pull-down refresh is enabled; the loadMore handler below can therefore not be
        // triggered by the user while this flag is false.
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.setCanRefresh(true);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // 下拉刷新操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The delayed run repeats onStart's work, but it uses the token field as
                        // last stored instead of reading the preferences again; finishRefresh
                        // follows immediately after the requests are issued, in this same run.
                        getXcbase();
                        if (!TextUtils.isEmpty(token)) {
                            getMemberinfo();
                            getZlProgress();
                            getInfoStep();
                        } else {
                            // The completeness and credit texts are blanked so a logged-out user
                            // sees no figures left over from a previous session.
                            tvPresonal.setText("");
                            tvMoney.setText("");
                            tvNickname.setText("请先登录");
                        }
                        // 千万别忘了告诉控件刷新完毕了哦！
                        mPullToRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                // 加载操作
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
    public void initPresenter() {
        // The preference file name and keys must match whatever writes the login state; a missing
        // key reads as "", which the rest of the fragment treats as logged out.
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        status = mSharedPreferences.getString("status", "");
        if (status.equals("0")) {
        } else {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so token and uid are re-read here: a login or logout made in
        // another screen must decide these requests too.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // The contact request needs no token, so it runs for anonymous users as well; only the
        // three user requests depend on the token check.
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

    }

    @OnClick({R.id.ll_presonal, R.id.ll_identity, R.id.ll_query, R.id.ll_record, R.id.ll_setting, R.id.iv_tou, R.id.ll_repayment, R.id.tv_nickname, R.id.iv_call})
    public void onClick(View view) {
        // Every branch except iv_call first tests token. An empty token sends the user to
        // LoginActivity, except for the avatar and nickname, which do nothing once logged in.
        switch (view.getId()) {
            case R.id.iv_tou:
                if (TextUtils.isEmpty(token))
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_setting://设置
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }
                break;
            case R.id.tv_nickname:
                if (TextUtils.isEmpty(token))
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_presonal: // 个人资料
                if (!TextUtils.isEmpty(token)) {
                    // With an empty step, as before getInfoStep has succeeded, the click opens
                    // nothing at all. step must hold a decimal integer for parseInt.
                    if (!TextUtils.isEmpty(step)) {
                        // The step number selects the next verification screen: for example, "3"
                        // opens AttestInfoActivity, and any value outside 1 to 4, such as "5",
                        // opens PresonalActivity.
                        switch (Integer.parseInt(step)) {
                            case 1:
                                startActivity(new Intent(getActivity(), AttestIdentityActivity.class));//实名认证
                                break;
                            case 2:
                                startActivity(new Intent(getActivity(), AttestPhoneActivity.class));//运营商认证
                                break;
                            case 3:
                                startActivity(new Intent(getActivity(), AttestInfoActivity.class));//金融信息认证
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), AttestCreditActivity.class));//芝麻信息认证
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
            case R.id.ll_identity://实名认证
                if (!TextUtils.isEmpty(token)) {
                    if (!TextUtils.isEmpty(step)) {
                        // The step mapping is the same as for the profile entry; only the default
                        // differs, going to AuthIdentityActivity instead of PresonalActivity.
                        switch (Integer.parseInt(step)) {
                            case 1:
                                startActivity(new Intent(getActivity(), AttestIdentityActivity.class));//实名认证
                                break;
                            case 2:
                                startActivity(new Intent(getActivity(), AttestPhoneActivity.class));//运营商认证
                                break;
                            case 3:
                                startActivity(new Intent(getActivity(), AttestInfoActivity.class));//金融信息认证
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), AttestCreditActivity.class));//芝麻信息认证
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
            case R.id.ll_query://借贷进度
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
            case R.id.iv_call:
                // Clicks here skip the token check, so the dial flow works for logged-out users
                // too, as long as tel has been fetched.
                testCallPhone();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //查询用户信息接口
    public void getMemberinfo() {
        // The uid travels as a form field while the token goes in the access-token query
        // parameter; both are the values held at the time of the call.
        final Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.URL_GETUSERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelUser modelUser = com.alibaba.fastjson.JSON.parseObject(s, ModelUser.class);
                // The real name is preferred for display; when it is empty, for example for a user
                // with no identity data yet, the account user name is shown instead.
                String user_name = modelUser.getRes().getReal_name();
                if (TextUtils.isEmpty(user_name)) {
                    user_name = modelUser.getRes().getUser_name();
                }
                String credit_limit = modelUser.getRes().getCredit_limit();
                setDataInfo(user_name, credit_limit);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    //查询状态步骤接口
    public void getInfoStep() {
        final Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.URL_INFOSTEP + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelInfoStep modelInfoStep = com.alibaba.fastjson.JSON.parseObject(s, ModelInfoStep.class);
                // step is only replaced on a "0" code; any other response leaves the previous step
                // in place, so clicks keep using the older stage.
                if (modelInfoStep.getCode().equals("0")) {
                    step = modelInfoStep.getCnt();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                // Each of the three dialog-showing requests opens the shared loading indicator
                // before sending and closes it afterwards through onAfter.
                LoadManager.showLoad(getContext(), "正在加载中...");

            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }


    //资料完整度接口
    public void getZlProgress() {
        final Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.URL_ZLPROGRESS + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelWcd modelWcd = com.alibaba.fastjson.JSON.parseObject(s, ModelWcd.class);
                // On success the server's res value is appended to the label as is; on a non-zero
                // code the server's msg is shown as a toast.
                if (modelWcd.getCode().equals("0")) {
                    tvPresonal.setText("资料完整度 " + modelWcd.getRes());
                } else {
                    T.showShort(getActivity(), modelWcd.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(getContext(), "正在加载中...");

            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });

    }

    /**
     * An empty or null limit shows "无"; a limit of "5000" shows "我的信用额度：5000元".
     */
    public void setDataInfo(String user_name, String credit_limit) {
        tvNickname.setText(user_name);
        if (TextUtils.isEmpty(credit_limit))
            tvMoney.setText("我的信用额度：无");
        else
            tvMoney.setText("我的信用额度：" + credit_limit + "元");
    }

    public void getXcbase() {
        HttpUtils.get(getContext(), HttpUrl.URL_GETXCBASE, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelCall modelCall = JSON.parseObject(s, ModelCall.class);
                if (modelCall.getCode().equals("0")) {
                    // The "tel:" prefix is kept in tel because callPhone parses it directly as the
                    // dial URI, and the same prefixed string is what tvPhone displays.
                    tel = "tel:" + modelCall.getRes().getPhone();
                    tvPhone.setText(tel);
                    tvChat.setText("QQ：" + modelCall.getRes().getQq1() + "  " + modelCall.getRes().getQq2());
                    tvWeixin.setText("微信公众号：" + modelCall.getRes().getWeixin());
                }

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(getContext(), "正在加载中...");

            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The credentials are refreshed here too, so click handling after a return from another
        // screen uses the current login state even when onStart did not run.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");

    }


    /**
     * Below API 23 the permission is granted at install, so the dialer opens straight away; on
     * newer versions a missing grant shows a toast and starts the request, whose result arrives in
     * onRequestPermissionsResult.
     */
    private void testCallPhone() {
        //兼容android6.0以上系统动态获取电话权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                T.showShort(getActivity(), "请打开电话权限,否则无法操作！");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            } else {
                callPhone(tel);
            }
        } else {
            callPhone(tel);
        }
    }

    private void callPhone(String telUrl) {
        //打开拨号界面
        if (!TextUtils.isEmpty(telUrl)) {
            //检查是否授予了权限
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the grant the method returns silently, so a denied request leaves no
                // further feedback beyond the earlier toast.
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse(telUrl));
            startActivity(dialIntent);
        }
    }

    //监听回调判断授权是成功还是失败
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is checked again instead of reading grantResults, and on success the dial flow
        // resumes with the tel value current at that moment.
        if (requestCode == REQUEST_CODE) {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                T.showShort(getActivity(), "授权成功");
                callPhone(tel);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closing the loading indicator on stop keeps a request still in flight from leaving it on
        // screen after the fragment is no longer visible.
        LoadManager.dismissLoad();

    }
}
