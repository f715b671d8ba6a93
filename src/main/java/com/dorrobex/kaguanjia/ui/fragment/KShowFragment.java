/*
 * Home screen fragment that fetches one page from the server and shows it in a pull-to-refresh
 * list under a collapsing app bar. initView inflates a header with small_loan, big_loan and banks
 * rows and wires click handlers. initPresenter reads token and uid from SharedPreferences and
 * calls getShowList, whose success callback parses the JSON and hands it to showList to fill the
 * header, bulletin and list adapter. onClick turns row taps into KWebActivity launches using the
 * url and title fields showList stores, and onOffsetChanged fades colour masks and swaps toolbars
 * as the bar scrolls.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelShowInfo;
import com.dorrobex.kaguanjia.ui.activity.adapter.HomeAdapter;
import com.dorrobex.kaguanjia.ui.activity.adapter.SimpleBulletinAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseFragment;
import com.dorrobex.kaguanjia.ui.kactivity.KHuanActivity;
import com.dorrobex.kaguanjia.ui.kactivity.KWebActivity;
import com.dorrobex.kaguanjia.ui.kactivity.KXinActivity;
import com.dorrobex.kaguanjia.ui.kactivity.VipActivity;
import com.dorrobex.kaguanjia.utils.AppUtils;
import com.dorrobex.kaguanjia.utils.BulletinView;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the app bar offset listener and the click listener for every tappable view in the
 * header and toolbars, so onClick tells sources apart only by view id.
 */
public class KShowFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.tl_expand)
    View tl_expand;
    @BindView(R.id.tl_collapse)
    View tl_collapse;
    @BindView(R.id.tl_pay)
    View tl_pay;
    @BindView(R.id.v_expand_mask)
    View v_expand_mask;
    @BindView(R.id.v_collapse_mask)
    View v_collapse_mask;
    @BindView(R.id.v_pay_mask)
    View v_pay_mask;
    @BindView(R.id.xin_recview)
    XRecyclerView xinCard;
    @BindView(R.id.coll_bar)
    CollapsingToolbarLayout collBar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_connet)
    Button btnConnet;
    /**
     * Replaced by a fresh instance on every showList call; null until the first successful
     * response reaches showList.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Resolved in initView; onOffsetChanged reuses only its RGB channels and supplies its own
     * alpha per offset.
     */
    private int mMaskColor;
    private SharedPreferences mSharedPreferences;
    /**
     * Filled in initPresenter, with an empty string when the key is missing; getShowList sends
     * token in the query string and uid in the body.
     */
    private String token;
    private String uid;
    /**
     * Header and toolbar children are not handled by the binder; initView finds them by id, so
     * they are null before initView runs.
     */
    ImageView btnFuli, ivBankShou, ivBankDai, ivSmallTwo, ivSmallOne, ivBigOne, ivBigTwo, ivBankOne, ivBankTwo, ivBankThree;
    TextView tvSmallTitle, tvSmallOne, tvSmallTwo, tvSmallOneName, tvSmallTwoName, tvSmallTwoContent, tvSmallOneContent
            , tvBigTitle, tvBigOne, tvBigOneName, tvBigOneContent, tvBigTwo, tvBigTwoName, tvBigTwoContent, tvBankTitle
            , tvBankOne, tvBankOneContent, tvBankTwo, tvBankTwoContent, tvBankThree, tvBankThreeContent;
    LinearLayout ivpBankShou, ivpBankDai, llSmallOne, llSmallTwo, llBigOne, llBigTwo, llBankOne, llBankTwo, llBankThree;

    /**
     * Apply URL and title per header row, written by showList and read by onClick; a row whose
     * entry is missing from a later response keeps its earlier value, or null before any response.
     */
    private String smallUrlOne, smallUrlTwo, bigUrlOne, bigUrlTwo, bankUrlOne, bankUrlTwo,
            bankUrlThree, smallTitleOne, smallTitleTwo, bigTitleOne, bigTitleTwo, bankTitleOne, bankTitleTwo, bankTitleThree;
    BulletinView mBulletinView;
    /**
     * Number of load-more calls since the last pull-to-refresh; onLoadMore uses it to decide when
     * to report that nothing more remains.
     */
    private int times = 0;
    private int refreshTime = 0;

    @Override
    public int getContentView() {
        return R.layout.fragment_khome;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void initView() {
        // A view inflated with a null parent carries no layout params, so full-width, wrap-height
        // params are set on the header explicitly.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View header = View.inflate(getActivity(), R.layout.main_header, null);
        header.setLayoutParams(layoutParams);
        // These lookups search the detached header, not the fragment layout, so the ids must exist
        // in main_header.
        btnFuli = (ImageView) header.findViewById(R.id.btn_fuli);

        btnFuli.setOnClickListener(this);
        btnConnet.setOnClickListener(this);

        //小额贷款布局找控件
        tvSmallTitle = (TextView) header.findViewById(R.id.tv_small_title);
        llSmallOne = (LinearLayout) header.findViewById(R.id.ll_small_one);
        ivSmallOne = (ImageView) header.findViewById(R.id.iv_small_one);
        tvSmallOne = (TextView) header.findViewById(R.id.tv_small_one);
        tvSmallOneName = (TextView) header.findViewById(R.id.tv_small_one_name);
        tvSmallOneContent = (TextView) header.findViewById(R.id.tv_small_one_content);
        llSmallOne.setOnClickListener(this);


        llSmallTwo = (LinearLayout) header.findViewById(R.id.ll_small_two);
        ivSmallTwo = (ImageView) header.findViewById(R.id.iv_small_two);
        tvSmallTwo = (TextView) header.findViewById(R.id.tv_small_two);
        tvSmallTwoName = (TextView) header.findViewById(R.id.tv_small_two_name);
        tvSmallTwoContent = (TextView) header.findViewById(R.id.tv_small_two_content);
        llSmallTwo.setOnClickListener(this);


        //大额贷款布局找控件
        tvBigTitle = (TextView) header.findViewById(R.id.tv_big_title);
        llBigOne = (LinearLayout) header.findViewById(R.id.ll_big_one);
        ivBigOne = (ImageView) header.findViewById(R.id.iv_big_one);
        tvBigOne = (TextView) header.findViewById(R.id.tv_big_one);
        tvBigOneName = (TextView) header.findViewById(R.id.tv_big_one_name);
        tvBigOneContent = (TextView) header.findViewById(R.id.tv_big_one_content);
        llBigOne.setOnClickListener(this);

        llBigTwo = (LinearLayout) header.findViewById(R.id.ll_big_two);
        ivBigTwo = (ImageView) header.findViewById(R.id.iv_big_two);
        tvBigTwo = (TextView) header.findViewById(R.id.tv_big_two);
        tvBigTwoName = (TextView) header.findViewById(R.id.tv_big_two_name);
        tvBigTwoContent = (TextView) header.findViewById(R.id.tv_big_two_content);
        llBigTwo.setOnClickListener(this);

        //银行信用卡布局找控件
        tvBankTitle = (TextView) header.findViewById(R.id.tv_bank_title);
        llBankOne = (LinearLayout) header.findViewById(R.id.ll_bank_one);
        ivBankOne = (ImageView) header.findViewById(R.id.iv_bank_one);
        tvBankOne = (TextView) header.findViewById(R.id.tv_bank_one);
        tvBankOneContent = (TextView) header.findViewById(R.id.tv_bank_one_content);
        llBankOne.setOnClickListener(this);

        llBankTwo = (LinearLayout) header.findViewById(R.id.ll_bank_two);
        ivBankTwo = (ImageView) header.findViewById(R.id.iv_bank_two);
        tvBankTwo = (TextView) header.findViewById(R.id.tv_bank_two);
        tvBankTwoContent = (TextView) header.findViewById(R.id.tv_bank_two_content);
        llBankTwo.setOnClickListener(this);

        llBankThree = (LinearLayout) header.findViewById(R.id.ll_bank_three);
        ivBankThree = (ImageView) header.findViewById(R.id.iv_bank_three);
        tvBankThree = (TextView) header.findViewById(R.id.tv_bank_three);
        tvBankThreeContent = (TextView) header.findViewById(R.id.tv_bank_three_content);
        llBankThree.setOnClickListener(this);


        // The collapsed and pay toolbars each hold a pair of shortcuts; onClick maps each pair
        // onto the same two activities.
        ivBankShou = (ImageView) tl_collapse.findViewById(R.id.iv_bankshou);
        ivBankDai = (ImageView) tl_collapse.findViewById(R.id.iv_bankdai);
        ivpBankShou = (LinearLayout) tl_pay.findViewById(R.id.ivp_bankshou);
        ivpBankDai = (LinearLayout) tl_pay.findViewById(R.id.ivp_bankdai);

        // The bulletin sits in the expanded toolbar, which onOffsetChanged hides past half the
        // scroll range; its adapter is attached in showList.
        mBulletinView = (BulletinView) tl_expand.findViewById(R.id.bulletin_view);
        ivBankShou.setOnClickListener(this);
        ivBankDai.setOnClickListener(this);
        ivpBankShou.setOnClickListener(this);
        ivpBankDai.setOnClickListener(this);
        mMaskColor = getResources().getColor(R.color.blue_dark);
        abl_bar.addOnOffsetChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xinCard.setLayoutManager(layoutManager);
        // Added as a header so the loan and bank rows scroll together with the strategy items as
        // one list.
        xinCard.addHeaderView(header);
        xinCard.setRefreshProgressStyle(22);
        xinCard.setLoadingMoreProgressStyle(7);
        xinCard.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    public void initPresenter() {
        // Private preferences file "data"; missing keys yield empty strings, which getShowList
        // sends unchanged.
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // getShowList touches bound and header views, so initView must already have run.
        getShowList();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int positiveOffset = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int alphaIn = positiveOffset;
        int luckyOffset = 200;
        // alphaOut falls from 200 toward 0 as the offset grows and is clamped at 0: offset 50
        // gives 150, offset 250 gives 0.
        int alphaOut = (luckyOffset - positiveOffset) < 0 ? 0 : luckyOffset - positiveOffset;
        // Worked example with totalScrollRange 300: offset -100 gives colorIn alpha 100 and
        // colorInDouble and colorOut alpha 200; 100 is not over 150, so the expanded toolbar shows
        // with its mask at 200. Offset -250 shows the collapsed toolbar with colorOut alpha 0
        // while colorIn reaches 250.
        int colorIn = Color.argb(Math.min(alphaIn, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // Doubling makes the expanded mask reach alpha 255 from offset 128 instead of 255.
        int colorInDouble = Color.argb(Math.min(alphaIn * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int colorOut = Color.argb(Math.min(alphaOut * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // Past half of the scroll range, swap the expanded toolbar for the collapsed one
        if (positiveOffset <= totalScrollRange / 2) {
            tl_expand.setVisibility(View.VISIBLE);
            tl_collapse.setVisibility(View.GONE);
            v_expand_mask.setBackgroundColor(colorInDouble);
        } else {
            tl_expand.setVisibility(View.GONE);
            tl_collapse.setVisibility(View.VISIBLE);
            v_collapse_mask.setBackgroundColor(colorOut);
        }
        // Set in both branches, so the pay mask tracks alphaIn whichever toolbar is visible.
        v_pay_mask.setBackgroundColor(colorIn);
    }


    /**
     * Called from getShowList's success callback with the parsed model and its strategy list. Each
     * call rebuilds the adapter and bulletin, rewrites the header rows from the three lists, and
     * reattaches the item and loading listeners, so a previous response survives only in row
     * fields a shorter list does not overwrite.
     */
    public void showList(final List<ModelShowInfo.Strategy> data, ModelShowInfo modelShowInfo) {
        // data is final so the item-click listener below indexes the same list this adapter shows.
        mHomeAdapter = new HomeAdapter(data, getActivity());
        xinCard.setAdapter(mHomeAdapter);
        mBulletinView.setAdapter(new SimpleBulletinAdapter(getActivity(), modelShowInfo.getLogs()));
        mBulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
            }
        });
        Glide.with(getActivity()).load("http://" + modelShowInfo.getAdv_img()).into(btnFuli);

        //小额贷款
        if (modelShowInfo.getSmall_loan().size() >= 0) {
            switch (modelShowInfo.getSmall_loan().size()) {
                case 0:
                    tvSmallTitle.setVisibility(View.GONE);
                    llSmallOne.setVisibility(View.GONE);
                    llSmallTwo.setVisibility(View.GONE);
                    break;
                case 1:
                    tvSmallTitle.setVisibility(View.VISIBLE);
                    llSmallOne.setVisibility(View.VISIBLE);
                    llSmallTwo.setVisibility(View.GONE);
                    break;
                case 2:
                    tvSmallTitle.setVisibility(View.VISIBLE);
                    llSmallOne.setVisibility(View.VISIBLE);
                    llSmallTwo.setVisibility(View.VISIBLE);
                    break;
            }
            for (int i = 0; i < modelShowInfo.getSmall_loan().size(); i++) {
                if (i == 0) {
                    // Runs after the switch, so an empty name overrides the VISIBLE it just set.
                    if (TextUtils.isEmpty(modelShowInfo.getSmall_loan().get(i).getName())) {
                        llSmallOne.setVisibility(View.GONE);
                    }else{
                        llSmallOne.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(modelShowInfo.getSmall_loan().get(i).getLogo()).into(ivSmallOne);
                    tvSmallOne.setText(modelShowInfo.getSmall_loan().get(i).getMaxmoney());
                    tvSmallOneName.setText(modelShowInfo.getSmall_loan().get(i).getName());
                    tvSmallOneContent.setText(modelShowInfo.getSmall_loan().get(i).getDescription());
                    // Saved for onClick, which opens KWebActivity with this URL and title when the
                    // row is tapped.
                    smallUrlOne = modelShowInfo.getSmall_loan().get(i).getApplyurl();
                    smallTitleOne = modelShowInfo.getSmall_loan().get(i).getName();
                }
                if (i == 1) {
                    if (TextUtils.isEmpty(modelShowInfo.getSmall_loan().get(i).getName())) {
                        llSmallTwo.setVisibility(View.GONE);
                    }else {
                        llSmallTwo.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(modelShowInfo.getSmall_loan().get(i).getLogo()).into(ivSmallTwo);
                    tvSmallTwo.setText(modelShowInfo.getSmall_loan().get(i).getMaxmoney());
                    tvSmallTwoName.setText(modelShowInfo.getSmall_loan().get(i).getName());
                    tvSmallTwoContent.setText(modelShowInfo.getSmall_loan().get(i).getDescription());
                    smallUrlTwo = modelShowInfo.getSmall_loan().get(i).getApplyurl();
                    smallTitleTwo = modelShowInfo.getSmall_loan().get(i).getName();
                }
            }
        }


        //大额贷款
        if (modelShowInfo.getBig_loan().size() >= 0) {
            switch (modelShowInfo.getBig_loan().size()) {
                case 0:
                    tvBigTitle.setVisibility(View.GONE);
                    llBigOne.setVisibility(View.GONE);
                    llBigTwo.setVisibility(View.GONE);
                    break;
                case 1:
                    tvBigTitle.setVisibility(View.VISIBLE);
                    llBigOne.setVisibility(View.VISIBLE);
                    llBigTwo.setVisibility(View.GONE);
                    break;
                case 2:
                    tvBigTitle.setVisibility(View.VISIBLE);
                    llBigOne.setVisibility(View.VISIBLE);
                    llBigTwo.setVisibility(View.VISIBLE);
                    break;
            }
            for (int i = 0; i < modelShowInfo.getBig_loan().size(); i++) {
                if (i == 0) {
                    Glide.with(getActivity()).load(modelShowInfo.getBig_loan().get(i).getLogo()).into(ivBigOne);
                    tvBigOne.setText(modelShowInfo.getBig_loan().get(i).getMaxmoney());
                    tvBigOneName.setText(modelShowInfo.getBig_loan().get(i).getName());
                    tvBigOneContent.setText(modelShowInfo.getBig_loan().get(i).getDescription());
                    bigUrlOne = modelShowInfo.getBig_loan().get(i).getApplyurl();
                    bigTitleOne = modelShowInfo.getBig_loan().get(i).getName();
                }
                if (i == 1) {
                    Glide.with(getActivity()).load(modelShowInfo.getBig_loan().get(i).getLogo()).into(ivBigTwo);
                    tvBigTwo.setText(modelShowInfo.getBig_loan().get(i).getMaxmoney());
                    tvBigTwoName.setText(modelShowInfo.getBig_loan().get(i).getName());
                    tvBigTwoContent.setText(modelShowInfo.getBig_loan().get(i).getDescription());
                    bigUrlTwo = modelShowInfo.getBig_loan().get(i).getApplyurl();
                    bigTitleTwo = modelShowInfo.getBig_loan().get(i).getName();
                }
            }
        }

        //信用卡
        if (modelShowInfo.getBanks().size() >= 0) {
            switch (modelShowInfo.getBanks().size()) {
                case 0:
                    tvBankTitle.setVisibility(View.GONE);
                    llBankOne.setVisibility(View.GONE);
                    llBankTwo.setVisibility(View.GONE);
                    llBankThree.setVisibility(View.GONE);
                    break;
                case 1:
                    tvBankTitle.setVisibility(View.VISIBLE);
                    llBankOne.setVisibility(View.VISIBLE);
                    llBankTwo.setVisibility(View.GONE);
                    llBankThree.setVisibility(View.GONE);
                    break;
                case 2:
                    tvBankTitle.setVisibility(View.VISIBLE);
                    llBankOne.setVisibility(View.VISIBLE);
                    llBankTwo.setVisibility(View.VISIBLE);
                    llBankThree.setVisibility(View.GONE);
                    break;
                case 3:
                    tvBankTitle.setVisibility(View.VISIBLE);
                    llBankOne.setVisibility(View.VISIBLE);
                    llBankTwo.setVisibility(View.VISIBLE);
                    llBankThree.setVisibility(View.VISIBLE);
                    break;
            }
            for (int i = 0; i < modelShowInfo.getBanks().size(); i++) {
                if (i == 0) {
                    if (TextUtils.isEmpty(modelShowInfo.getBanks().get(i).getName())) {
                        llBankOne.setVisibility(View.GONE);
                    }else{
                        llBankOne.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(modelShowInfo.getBanks().get(i).getPict()).into(ivBankOne);
                    tvBankOne.setText(modelShowInfo.getBanks().get(i).getName());
                    tvBankOneContent.setText(modelShowInfo.getBanks().get(i).getAdvantage());
                    bankUrlOne = modelShowInfo.getBanks().get(i).getAppurl();
                    bankTitleOne = modelShowInfo.getBanks().get(i).getName();
                }
                if (i == 1) {
                    if (TextUtils.isEmpty(modelShowInfo.getBanks().get(i).getName())) {
                        llBankTwo.setVisibility(View.GONE);
                    }else{
                        llBankTwo.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(modelShowInfo.getBanks().get(i).getPict()).into(ivBankTwo);
                    tvBankTwo.setText(modelShowInfo.getBanks().get(i).getName());
                    tvBankTwoContent.setText(modelShowInfo.getBanks().get(i).getAdvantage());
                    bankUrlTwo = modelShowInfo.getBanks().get(i).getAppurl();
                    bankTitleTwo = modelShowInfo.getBanks().get(i).getName();
                }
                if(i==2){
                    if (TextUtils.isEmpty(modelShowInfo.getBanks().get(i).getName())) {
                        llBankThree.setVisibility(View.GONE);
                    }else{
                        llBankThree.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(modelShowInfo.getBanks().get(i).getPict()).into(ivBankThree);
                    tvBankThree.setText(modelShowInfo.getBanks().get(i).getName());
                    tvBankThreeContent.setText(modelShowInfo.getBanks().get(i).getAdvantage());
                    bankUrlThree = modelShowInfo.getBanks().get(i).getAppurl();
                    bankTitleThree = modelShowInfo.getBanks().get(i).getName();
                }
            }
        }

        // The page URL is HttpUrl.KBaseUrls followed by the item's in_url, passed with its title
        // in a Bundle under the key "bundle", the same shape onClick uses for header rows.
        mHomeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), KWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.KBaseUrls + data.get(position).getIn_url());
                bundle.putString("title", data.get(position).getTitle());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // Each showList call replaces the previous listener; its callbacks read times and
        // mHomeAdapter as they stand when they run.
        xinCard.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getShowList();
                        mHomeAdapter.notifyDataSetChanged();
                        xinCard.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // No data is fetched here; each call only ends the load-more indicator after 1000
                // ms. Starting from 0, the first two calls just complete, and the third and later
                // ones (times 2 and up) set no-more until onRefresh resets times.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            xinCard.loadMoreComplete();
                            mHomeAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            xinCard.setNoMore(true);
                            mHomeAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                // Incremented at once, before the delayed runnable runs, so rapid repeated calls
                // each count.
                times++;
            }
        });
    }

    /**
     * Chooses between the list and the retry area by network state, then posts the request either
     * way; onError falls back to the retry area and onSuccess shows the list. The call is
     * asynchronous, so data arrives only through the callback.
     */
    public void getShowList() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            xinCard.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            collBar.setVisibility(View.GONE);
        } else {
            xinCard.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            collBar.setVisibility(View.VISIBLE);
        }
        // uid goes in the POST body while the token and the app version name travel in the query
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.KURL_SHOWPAGE +
                "?access-token=" + token + "&version=" + AppUtils.getVersionName(getActivity()), params, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Shows the list before parsing; collBar keeps whatever getShowList set before the
                // request.
                llBottom.setVisibility(View.GONE);
                xinCard.setVisibility(View.VISIBLE);
                // JSON.parseObject maps the response body onto ModelShowInfo; showList then reads
                // its strategy, logs, adv_img, small_loan, big_loan and banks.
                ModelShowInfo modelShowInfo = JSON.parseObject(result, ModelShowInfo.class);
                showList(modelShowInfo.getStrategy(), modelShowInfo);
            }


            @Override
            public void onError(Exception ex) {
                xinCard.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                collBar.setVisibility(View.GONE);
            }

            @Override
            public void onBefore() {
                // onBefore and onAfter bracket the request, so the loading dialog opened here is
                // closed in onAfter.
                super.onBefore();
                LoadManager.showLoad(getActivity(), "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        intent = new Intent(getContext(), KWebActivity.class);
        bundle = new Bundle();
        switch (view.getId()) {
            // The collapsed-toolbar and pay-toolbar versions of each shortcut share one case.
            case R.id.iv_bankshou:
            case R.id.ivp_bankshou:
                startActivity(new Intent(getActivity(), KXinActivity.class));
                break;
            // The retry button reruns getShowList, which re-checks the network before requesting
            // again.
            case R.id.btn_connet:
                getShowList();
                break;
            case R.id.iv_bankdai:
            case R.id.ivp_bankdai:
                startActivity(new Intent(getActivity(), KHuanActivity.class));
                break;
            case R.id.btn_fuli:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.ll_small_one:
                //小额贷款
                bundle.putString("url", smallUrlOne);
                bundle.putString("title", smallTitleOne);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_small_two:
                //小额贷款
                bundle.putString("url", smallUrlTwo);
                bundle.putString("title", smallTitleTwo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_big_one:
                //大额贷款
                bundle.putString("url", bigUrlOne);
                bundle.putString("title", bigTitleOne);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_big_two:
                //大额贷款
                bundle.putString("url", bigUrlTwo);
                bundle.putString("title", bigTitleTwo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_one:
                //信用卡
                bundle.putString("url", bankUrlOne);
                bundle.putString("title", bankTitleOne);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_two:
                //信用卡
                bundle.putString("url", bankUrlTwo);
                bundle.putString("title", bankTitleTwo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_three:
                //信用卡
                bundle.putString("url", bankUrlThree);
                bundle.putString("title", bankTitleThree);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }
}
