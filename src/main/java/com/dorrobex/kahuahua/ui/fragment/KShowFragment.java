/*
 * Shows a home screen with a collapsing app bar and a card list whose header holds up to two
 * small-loan entries, two big-loan entries and three bank entries, and opens other screens on
 * taps. initView inflates that header, looks up its views and wires the click and offset
 * listeners. initPresenter then reads token and uid from the "data" preferences and calls
 * getShowList, which posts to the show-page endpoint. A successful reply is parsed with fastjson
 * into ModelShowInfo and handed to showList, which builds the list adapter, fills the header and
 * stores each entry's URL and title in fields that onClick reads later. onOffsetChanged swaps the
 * expanded and collapsed toolbars and shades their masks as the bar scrolls.
 */
package com.dorrobex.kahuahua.ui.fragment;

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
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShowInfo;
import com.dorrobex.kahuahua.ui.activity.adapter.HomeAdapter;
import com.dorrobex.kahuahua.ui.activity.adapter.SimpleBulletinAdapter;
import com.dorrobex.kahuahua.ui.base.BaseFragment;
import com.dorrobex.kahuahua.ui.kactivity.KHuanActivity;
import com.dorrobex.kahuahua.ui.kactivity.KWebActivity;
import com.dorrobex.kahuahua.ui.kactivity.KXinActivity;
import com.dorrobex.kahuahua.ui.kactivity.VipActivity;
import com.dorrobex.kahuahua.utils.AppUtils;
import com.dorrobex.kahuahua.utils.BulletinView;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KShowFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener ,View.OnClickListener{
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.tl_expand)
    View tl_expand;
    @BindView(R.id.tl_pay)
    View tl_pay;
    @BindView(R.id.tl_collapse)
    View tl_collapse;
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
     * Taken from R.color.blue_dark in initView; onOffsetChanged keeps its red, green and blue and
     * varies only the alpha.
     */
    private int mMaskColor;
    private SharedPreferences mSharedPreferences;
    /**
     * Read from preferences in initPresenter, falling back to an empty string when never saved.
     * getShowList puts token into the request query and uid into the posted map.
     */
    private String token;
    private String uid;
    /**
     * Number of load-more calls since the last pull-to-refresh; onLoadMore stops offering more
     * once it reaches 2.
     */
    private int times = 0;
    private int refreshTime = 0;
    /**
     * Replaced by a new adapter on every showList call; the refresh and load-more callbacks act on
     * whichever adapter is current when their delayed runnables fire.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Ad image in the header; showList loads the reply's ad picture into it, and a tap opens
     * VipActivity.
     */
    ImageView btnFuli;
    ImageView ivBankShou;
    ImageView ivBankDai;
    TextView tvSmallTitle;
    LinearLayout llSmallOne;
    ImageView ivSmallOne;
    TextView tvSmallOne;
    TextView tvSmallOneName;
    TextView tvSmallOneContent;
    LinearLayout llSmallTwo;
    ImageView ivSmallTwo;
    TextView tvSmallTwo;
    TextView tvSmallTwoName;
    TextView tvSmallTwoContent;
    TextView tvBigTitle;
    LinearLayout llBigOne;
    ImageView ivBigOne;
    TextView tvBigOne;
    TextView tvBigOneName;
    TextView tvBigOneContent;
    LinearLayout llBigTwo;
    ImageView ivBigTwo;
    TextView tvBigTwo;
    TextView tvBigTwoName;
    TextView tvBigTwoContent;
    TextView tvBankTitle;
    LinearLayout llBankOne;
    ImageView ivBankOne;
    TextView tvBankOne;
    TextView tvBankOneContent;
    LinearLayout llBankTwo;
    ImageView ivBankTwo;
    TextView tvBankTwo;
    TextView tvBankTwoContent;
    LinearLayout llBankThree;
    ImageView ivBankThree;
    TextView tvBankThree;
    TextView tvBankThreeContent;
    /**
     * Apply URLs per header slot, written by showList and read by onClick. Each stays null until a
     * reply has filled that slot, and it keeps its old value if a later reply has fewer entries.
     */
    private String smallUrlOne;
    private String smallUrlTwo;
    private String bigUrlOne;
    private String bigUrlTwo;
    private String bankUrlOne;
    private String bankUrlTwo;
    private String bankUrlThree;
    /**
     * Found inside the expanded toolbar rather than the header; showList gives it an adapter built
     * from the reply's logs.
     */
    BulletinView mBulletinView;
    LinearLayout ivpBankDai;
    LinearLayout ivpBankShou;
    /**
     * Titles paired with the URLs above, sent as the "title" extra to KWebActivity.
     */
    private String bankTitleOne;
    private String bankTitleTwo;
    private String bankTitleThree;
    private String bigTitleOne;
    private String bigTitleTwo;
    private String smallTitleOne;
    private String smallTitleTwo;

    @Override
    protected void initData() {
    }
    @Override
    public int getContentView() {
        // The fragment layout, which must contain every id the view binder looks up.
        return R.layout.fragment_khome;
    }

    @Override
    public void initView() {
        //设置头部布局
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the params built above are set by hand. The XRecyclerView
        // later takes it as a header, which is why its views are found on mainHeader and not bound
        // from the fragment layout.
        View mainHeader = View.inflate(getActivity(), R.layout.main_header, null);
        mainHeader.setLayoutParams(mParams);
        btnFuli = (ImageView) mainHeader.findViewById(R.id.btn_fuli);
        btnFuli.setOnClickListener(this);
        // The retry button; onClick answers it by calling getShowList again.
        btnConnet.setOnClickListener(this);
        tvSmallTitle = (TextView)mainHeader.findViewById(R.id.tv_small_title);
        llSmallOne = (LinearLayout)mainHeader.findViewById(R.id.ll_small_one);
        ivSmallOne = (ImageView)mainHeader.findViewById(R.id.iv_small_one);
        tvSmallOne = (TextView)mainHeader.findViewById(R.id.tv_small_one);
        tvSmallOneName = (TextView)mainHeader.findViewById(R.id.tv_small_one_name);
        tvSmallOneContent = (TextView)mainHeader.findViewById(R.id.tv_small_one_content);
        // Each row container, not its image or text, gets the click listener, so onClick can
        // switch on the row ids alone.
        llSmallOne.setOnClickListener(this);
        llSmallTwo = (LinearLayout)mainHeader.findViewById(R.id.ll_small_two);
        ivSmallTwo = (ImageView)mainHeader.findViewById(R.id.iv_small_two);
        tvSmallTwo = (TextView)mainHeader.findViewById(R.id.tv_small_two);
        tvSmallTwoName = (TextView)mainHeader.findViewById(R.id.tv_small_two_name);
        tvSmallTwoContent = (TextView)mainHeader.findViewById(R.id.tv_small_two_content);
        llSmallTwo.setOnClickListener(this);
        tvBigTitle = (TextView)mainHeader.findViewById(R.id.tv_big_title);
        llBigOne = (LinearLayout)mainHeader.findViewById(R.id.ll_big_one);
        ivBigOne = (ImageView)mainHeader.findViewById(R.id.iv_big_one);
        tvBigOne = (TextView)mainHeader.findViewById(R.id.tv_big_one);
        tvBigOneName = (TextView)mainHeader.findViewById(R.id.tv_big_one_name);
        tvBigOneContent = (TextView)mainHeader.findViewById(R.id.tv_big_one_content);
        llBigOne.setOnClickListener(this);
        llBigTwo = (LinearLayout)mainHeader.findViewById(R.id.ll_big_two);
        ivBigTwo = (ImageView)mainHeader.findViewById(R.id.iv_big_two);
        tvBigTwo = (TextView)mainHeader.findViewById(R.id.tv_big_two);
        tvBigTwoName = (TextView)mainHeader.findViewById(R.id.tv_big_two_name);
        tvBigTwoContent = (TextView)mainHeader.findViewById(R.id.tv_big_two_content);
        llBigTwo.setOnClickListener(this);
        tvBankTitle = (TextView)mainHeader.findViewById(R.id.tv_bank_title);
        llBankOne = (LinearLayout)mainHeader.findViewById(R.id.ll_bank_one);
        ivBankOne = (ImageView)mainHeader.findViewById(R.id.iv_bank_one);
        tvBankOne = (TextView)mainHeader.findViewById(R.id.tv_bank_one);
        tvBankOneContent = (TextView)mainHeader.findViewById(R.id.tv_bank_one_content);
        llBankOne.setOnClickListener(this);
        llBankTwo = (LinearLayout)mainHeader.findViewById(R.id.ll_bank_two);
        ivBankTwo = (ImageView)mainHeader.findViewById(R.id.iv_bank_two);
        tvBankTwo = (TextView)mainHeader.findViewById(R.id.tv_bank_two);
        tvBankTwoContent = (TextView)mainHeader.findViewById(R.id.tv_bank_two_content);
        llBankTwo.setOnClickListener(this);
        llBankThree = (LinearLayout)mainHeader.findViewById(R.id.ll_bank_three);
        ivBankThree = (ImageView)mainHeader.findViewById(R.id.iv_bank_three);
        tvBankThree = (TextView)mainHeader.findViewById(R.id.tv_bank_three);
        tvBankThreeContent = (TextView)mainHeader.findViewById(R.id.tv_bank_three_content);
        llBankThree.setOnClickListener(this);
        // These four shortcuts sit inside the collapsed and pay toolbars, so they are looked up on
        // those bound views. Each pair leads to the same screen in onClick.
        ivBankShou = (ImageView)tl_collapse.findViewById(R.id.iv_bankshou);
        ivBankDai = (ImageView)tl_collapse.findViewById(R.id.iv_bankdai);
        ivpBankShou = (LinearLayout)tl_pay.findViewById(R.id.ivp_bankshou);
        ivpBankDai = (LinearLayout)tl_pay.findViewById(R.id.ivp_bankdai);
        mBulletinView = (BulletinView)tl_expand.findViewById(R.id.bulletin_view);
        ivBankShou.setOnClickListener(this);
        ivBankDai.setOnClickListener(this);
        ivpBankShou.setOnClickListener(this);
        ivpBankDai.setOnClickListener(this);

        mMaskColor=getResources().getColor(R.color.blue_dark);
        // From here on, every scroll of the app bar calls onOffsetChanged.
        abl_bar.addOnOffsetChangedListener(this);
        LinearLayoutManager mLinearManager = new LinearLayoutManager(getActivity());
        mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        xinCard.setLayoutManager(mLinearManager);
        // The header scrolls with the list as its first item, above the adapter's cards.
        xinCard.addHeaderView(mainHeader);
        xinCard.setRefreshProgressStyle(22);
        xinCard.setLoadingMoreProgressStyle(7);
        xinCard.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    public void initPresenter() {
        // getShowList runs right away, so initView must already have run. Missing keys give empty
        // strings, which are then sent as they are.
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        getShowList();
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is zero when the bar is fully expanded and grows negative as it collapses, so
        // abs is the distance scrolled.
        int abs = Math.abs(offset);
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Alpha stops at 255: above it Color.argb would wrap round to a nearly clear mask.
        final int alphaPay = abs;
        // Collapsed-mask alpha falls from 200 toward 0 over the first 200 pixels, and is clamped
        // to 0 beyond that.
        final int alphaCollapse = 200-abs<0?0:200-abs;
        final int maskColorExpand = Color.argb(Math.min(alphaPay,255),Color.red(mMaskColor),Color.green(mMaskColor), Color.blue(mMaskColor));
        // The expanded and collapsed masks use doubled alpha, so they change twice as fast as the
        // pay mask.
        final int maskColor = Color.argb(Math.min(alphaPay*2,255),Color.red(mMaskColor),Color.green(mMaskColor), Color.blue(mMaskColor));
        final int maskColorCollapse = Color.argb(Math.min(alphaCollapse*2,255),Color.red(mMaskColor),Color.green(mMaskColor), Color.blue(mMaskColor));
        // The toolbars swap at half the scroll range. With totalScrollRange 300 and abs 100, the
        // expanded toolbar shows with mask alpha min(200,255)=200 and the pay mask gets 100. At
        // abs 250, the collapsed toolbar shows with alpha 0, since 200-250 clamps to 0, and the
        // pay mask gets 250.
        if (abs<=totalScrollRange/2){
            tl_expand.setVisibility(View.VISIBLE);
            tl_collapse.setVisibility(View.GONE);
            v_expand_mask.setBackgroundColor(maskColor);
        }else {
            tl_expand.setVisibility(View.GONE);
            tl_collapse.setVisibility(View.VISIBLE);
            v_collapse_mask.setBackgroundColor(maskColorCollapse);
        }
        // Set in both branches, so the pay mask darkens by one alpha step per pixel scrolled
        // whichever toolbar is showing.
        v_pay_mask.setBackgroundColor(maskColorExpand);
    }
    /**
     * Called from the request callback with the reply's strategy list and the whole reply. Each
     * call rebuilds the adapter, fills the bulletin, ad image and header slots, and registers the
     * item and loading listeners again.
     */
    public void showList(final List<ModelShowInfo.Strategy> listData, ModelShowInfo mShowinfo){
        mHomeAdapter = new HomeAdapter(listData, getActivity());
        xinCard.setAdapter(mHomeAdapter);
        mBulletinView.setAdapter(new SimpleBulletinAdapter(getActivity(),mShowinfo.getLogs()));
        mBulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {

            }
        });
        // The http scheme is prefixed here, so the ad image value is used as host and path without
        // a scheme.
        Glide.with(getActivity()).load("http://"+mShowinfo.getAdv_img()).into(btnFuli);
        if (mShowinfo.getSmall_loan().size()>=0){
            // Shows the section title and as many rows as there are entries. A size above 2
            // matches no case, so those visibilities stay as the previous call left them.
            switch (mShowinfo.getSmall_loan().size()){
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

            // Only indices 0 and 1 are read. A row whose entry has an empty name is hidden again
            // even when the switch above showed it.
            for (int i = 0; i < mShowinfo.getSmall_loan().size(); i++) {
                if (i==0){
                    if (TextUtils.isEmpty(mShowinfo.getSmall_loan().get(i).getName())){
                        llSmallOne.setVisibility(View.GONE);
                    }else {
                        llSmallOne.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(mShowinfo.getSmall_loan().get(i).getLogo()).into(ivSmallOne);
                    tvSmallOne.setText(mShowinfo.getSmall_loan().get(i).getMaxmoney());
                    tvSmallOneName.setText(mShowinfo.getSmall_loan().get(i).getName());
                    tvSmallOneContent.setText(mShowinfo.getSmall_loan().get(i).getDescription());
                    // Kept for onClick, which opens this URL in KWebActivity with the entry name
                    // as title.
                    smallUrlOne = mShowinfo.getSmall_loan().get(i).getApplyurl();
                    smallTitleOne = mShowinfo.getSmall_loan().get(i).getName();
                }if (i==1){
                    if (TextUtils.isEmpty(mShowinfo.getSmall_loan().get(i).getName())){
                        llSmallTwo.setVisibility(View.GONE);
                    }else {
                        llSmallTwo.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(mShowinfo.getSmall_loan().get(i).getLogo()).into(ivSmallTwo);
                    tvSmallTwo.setText(mShowinfo.getSmall_loan().get(i).getMaxmoney());
                    tvSmallTwoName.setText(mShowinfo.getSmall_loan().get(i).getName());
                    tvSmallTwoContent.setText(mShowinfo.getSmall_loan().get(i).getDescription());
                    smallUrlTwo = mShowinfo.getSmall_loan().get(i).getApplyurl();
                    smallTitleTwo = mShowinfo.getSmall_loan().get(i).getName();
                }
            }
        }
        if (mShowinfo.getBig_loan().size()>=0){
            switch (mShowinfo.getBig_loan().size()){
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
            // Unlike the small-loan and bank rows, these rows are not hidden when an entry's name
            // is empty; only the count switch decides their visibility.
            for (int i = 0; i < mShowinfo.getBig_loan().size(); i++) {
                if (i==0){
                    Glide.with(getActivity()).load(mShowinfo.getBig_loan().get(i).getLogo()).into(ivBigOne);
                    tvBigOne.setText(mShowinfo.getBig_loan().get(i).getMaxmoney());
                    tvBigOneName.setText(mShowinfo.getBig_loan().get(i).getName());
                    tvBigOneContent.setText(mShowinfo.getBig_loan().get(i).getDescription());
                    bigUrlOne = mShowinfo.getBig_loan().get(i).getApplyurl();
                    bigTitleOne = mShowinfo.getBig_loan().get(i).getName();
                }if (i==1){
                    Glide.with(getActivity()).load(mShowinfo.getBig_loan().get(i).getLogo()).into(ivBigTwo);
                    tvBigTwo.setText(mShowinfo.getBig_loan().get(i).getMaxmoney());
                    tvBigTwoName.setText(mShowinfo.getBig_loan().get(i).getName());
                    tvBigTwoContent.setText(mShowinfo.getBig_loan().get(i).getDescription());
                    bigUrlTwo = mShowinfo.getBig_loan().get(i).getApplyurl();
                    bigTitleTwo = mShowinfo.getBig_loan().get(i).getName();
                }
            }
        }
        if (mShowinfo.getBanks().size()>=0){
            // Banks allow up to three rows, with the same count-then-name rule as the small-loan
            // section.
            switch (mShowinfo.getBanks().size()){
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
            for (int i = 0; i < mShowinfo.getBanks().size(); i++) {
                if (i==0){
                    if (TextUtils.isEmpty(mShowinfo.getBanks().get(i).getName())){
                        llBankOne.setVisibility(View.GONE);
                    }else {
                        llBankOne.setVisibility(View.VISIBLE);
                    }
                    // Bank entries use getPict, getAppurl and the advantage text where loan
                    // entries use the logo, apply URL and description.
                    Glide.with(getActivity()).load(mShowinfo.getBanks().get(i).getPict()).into(ivBankOne);
                    tvBankOne.setText(mShowinfo.getBanks().get(i).getName());
                    tvBankOneContent.setText(mShowinfo.getBanks().get(i).getAdvantage());
                    bankUrlOne = mShowinfo.getBanks().get(i).getAppurl();
                    bankTitleOne = mShowinfo.getBanks().get(i).getName();
                }
                if (i==1){
                    if (TextUtils.isEmpty(mShowinfo.getBanks().get(i).getName())){
                        llBankTwo.setVisibility(View.GONE);
                    }else {
                        llBankTwo.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(mShowinfo.getBanks().get(i).getPict()).into(ivBankTwo);
                    tvBankTwo.setText(mShowinfo.getBanks().get(i).getName());
                    tvBankTwoContent.setText(mShowinfo.getBanks().get(i).getAdvantage());
                    bankUrlTwo = mShowinfo.getBanks().get(i).getAppurl();
                    bankTitleTwo = mShowinfo.getBanks().get(i).getName();
                }
                if (i==2){
                    if (TextUtils.isEmpty(mShowinfo.getBanks().get(i).getName())){
                        llBankThree.setVisibility(View.GONE);
                    }else {
                        llBankThree.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load(mShowinfo.getBanks().get(i).getPict()).into(ivBankThree);
                    tvBankThree.setText(mShowinfo.getBanks().get(i).getName());
                    tvBankThreeContent.setText(mShowinfo.getBanks().get(i).getAdvantage());
                    bankUrlThree = mShowinfo.getBanks().get(i).getAppurl();
                    bankTitleThree = mShowinfo.getBanks().get(i).getName();
                }            }
        }

        // List items open KWebActivity with the strategy's in_url appended to HttpUrl.KBaseUrls,
        // plus its title. Both go inside a Bundle under the "bundle" extra, the same shape onClick
        // builds for header rows.
        mHomeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), KWebActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("url", HttpUrl.KBaseUrls+listData.get(position).getIn_url());
                mBundle.putString("title",listData.get(position).getTitle());
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
            }
        });
        //XRecyclerView事件监听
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
                // Example: calls made while times is 0 and then 1 just end the load after a
                // second. The call made while it is 2 marks the list as having no more, and later
                // calls do the same until a refresh resets times.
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
                times++;
            }
        });
    }

    /**
     * The network check only switches between the list and the bottom bar; the request is sent
     * either way, and its callbacks set those views again.
     */
    public void getShowList(){
        if (!AppUtils.isNetworkAvailable(getActivity())){
            xinCard.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            collBar.setVisibility(View.GONE);
        }else {
            xinCard.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            collBar.setVisibility(View.VISIBLE);
        }
        Map<String,String> mMap = new HashMap<>();
        mMap.put("uid",uid);
        // The access token and the app version name go in the query string and uid in the posted
        // map.
        HttpUtils.post(getActivity(),HttpUrl.KURL_SHOWPAGE+"?access-token="+token+"&version="+ AppUtils.getVersionName(getActivity()), mMap, new OnHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                llBottom.setVisibility(View.GONE);
                xinCard.setVisibility(View.VISIBLE);
                // The whole reply becomes a ModelShowInfo. Its strategy list feeds the card list,
                // and the rest of it fills the header and bulletin.
                ModelShowInfo mShowinfo = JSON.parseObject(result,ModelShowInfo.class);
                showList(mShowinfo.getStrategy(),mShowinfo);
            }
            @Override
            public void onError(Exception e) {
                // On failure the list and collapsing bar are hidden and llBottom is shown in their
                // place, the same state as having no network.
                xinCard.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                collBar.setVisibility(View.GONE);
            }
            @Override
            public void onBefore() {
                // LoadManager shows a loading dialog before the request, and onAfter dismisses it
                // afterwards.
                super.onBefore();
                LoadManager.showLoad(getActivity(),"加载中...");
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
        // The intent and bundle are built up front, but only the header-row cases fill and send
        // them; the other cases start their own intents.
        Intent intent = new Intent(getContext(), KWebActivity.class);
        Bundle mBundle = new Bundle();
        switch (view.getId()){
            // Retry runs the same request as initPresenter, including the network check.
            case R.id.btn_connet:
                getShowList();
                break;
            // The collapsed-toolbar and pay-toolbar shortcuts share a case, so both lead to the
            // same screen.
            case R.id.iv_bankshou:
            case R.id.ivp_bankshou:
                startActivity(new Intent(getActivity(), KXinActivity.class));
                break;
            case R.id.iv_bankdai:
            case R.id.ivp_bankdai:
                startActivity(new Intent(getActivity(), KHuanActivity.class));
                break;
            case R.id.btn_fuli:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            // Row cases send the URL and title that showList stored for that slot; before any
            // reply has filled the slot, both are null.
            case R.id.ll_small_one:
                mBundle.putString("url", smallUrlOne);
                mBundle.putString("title",smallTitleOne);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_small_two:
                mBundle.putString("url", smallUrlTwo);
                mBundle.putString("title",smallTitleTwo);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_big_one:
                mBundle.putString("url", bigUrlOne);
                mBundle.putString("title",bigTitleOne);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_big_two:
                mBundle.putString("url", bigUrlTwo);
                mBundle.putString("title",bigTitleTwo);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_one:
                mBundle.putString("url", bankUrlOne);
                mBundle.putString("title",bankTitleOne);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_two:
                mBundle.putString("url", bankUrlTwo);
                mBundle.putString("title",bankTitleTwo);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_three:
                mBundle.putString("url", bankUrlThree);
                mBundle.putString("title",bankTitleThree);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            default:
        }
    }
}
