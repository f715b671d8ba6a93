/*
 * Hosts the app's five-page main screen: a CustomViewPager of fragments above a bottom bar of tab
 * containers. KMainPresenter drives it through the KMainView callbacks. initPresenter creates the
 * presenter and decides which tabs are shown, and initView asks it to fill the pager. On each tab
 * click or page scroll, the presenter resets all tabs with initTab and then highlights one with a
 * set*Sel method. Activity results go to the fragment at index 4, a non-empty "type" extra on a
 * new intent jumps to page 1, and Back must be pressed twice within two seconds to close all
 * activities.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.presenter.KMainPresenter;
import com.dorrobex.kaguanjia.mvp.view.KMainView;
import com.dorrobex.kaguanjia.ui.activity.adapter.MainViewPagetAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.ui.fragment.MyFragement;
import com.dorrobex.kaguanjia.utils.ActivityCollector;
import com.dorrobex.kaguanjia.view.CustomViewPager;

import java.util.List;

public class KMainActivity extends BaseActivity implements KMainView {

    @BindView(R.id.k_Vpager)
    CustomViewPager vPager;
    @BindView(R.id.ll_k_home)
    RelativeLayout mllHome;
    @BindView(R.id.ll_k_apply)
    RelativeLayout mllApply;
    @BindView(R.id.ll_k_Add)
    RelativeLayout mllAdd;
    @BindView(R.id.ll_k_Card)
    RelativeLayout mllCard;
    @BindView(R.id.ll_k_Me)
    RelativeLayout mllMe;
    @BindView(R.id.tv_k_home)
    TextView mTvHome;
    @BindView(R.id.tv_k_apply)
    TextView mTvApply;
    @BindView(R.id.tv_k_Card)
    TextView mTvCard;
    @BindView(R.id.tv_k_me)
    TextView mTvMe;
    @BindView(R.id.iv_k_home)
    ImageView mIvHome;
    @BindView(R.id.iv_k_apply)
    ImageView mIvApply;
    @BindView(R.id.iv_k_Card)
    ImageView mIvCard;
    @BindView(R.id.iv_k_me)
    ImageView mIvMe;
    @BindView(R.id.ll_k_zhangdan)
    RelativeLayout mllZhangdan;

    private boolean isMid = false;
    private KMainPresenter mainPresenter;
    private SharedPreferences mSharedPreferences;
    private boolean isFullScreen = false;

    private String credit_limits = "";

    private String result = "";
    private String uid;
    private String token;
    private String step;
    /**
     * The "1" is replaced in initPresenter by the stored preference, and the stored value alone
     * decides whether the apply and card tabs are shown.
     */
    private String type = "1";
    /**
     * True only during the two seconds after a first Back press.
     */
    private boolean mIsExit;//退出

    /**
     * Puts every tab in its unselected look, using the front_false colour and the unselected
     * icons. It also resets the centre slot so that the zhangdan container is shown and Add is
     * hidden. Callers follow it with a single set*Sel call, so skipping it would leave the
     * previous tab highlighted too.
     */
    @Override
    public void initTab() {
        mIvHome.setImageResource(R.drawable.icon_baobiao_f);
        mIvApply.setImageResource(R.drawable.ik_uapply);
        mIvCard.setImageResource(R.drawable.ik_ucard);
        mllAdd.setVisibility(View.GONE);
        mllZhangdan.setVisibility(View.VISIBLE);
        mIvMe.setImageResource(R.drawable.icon_info_f);

        mTvHome.setTextColor(getResources().getColor(R.color.front_false));
        mTvApply.setTextColor(getResources().getColor(R.color.front_false));
        mTvCard.setTextColor(getResources().getColor(R.color.front_false));
        mTvMe.setTextColor(getResources().getColor(R.color.front_false));
    }

    @Override
    public void setHomeSel(Fragment fragment) {
        mTvHome.setTextColor(getResources().getColor(R.color.front_true));
        mIvHome.setImageResource(R.drawable.icon_baobiao_t);
    }

    @Override
    public void setApplySel(Fragment fragment) {
        mTvApply.setTextColor(getResources().getColor(R.color.front_true));
        mIvApply.setImageResource(R.drawable.ik_tapply);
    }

    @Override
    public void setAddSel(Fragment fragment) {
        mllZhangdan.setVisibility(View.GONE);
        mllAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCardSel(Fragment fragment) {
        mTvCard.setTextColor(getResources().getColor(R.color.front_true));
        mIvCard.setImageResource(R.drawable.ik_tcard);
    }

    @Override
    public void setMeSel(Fragment fragment) {
        mTvMe.setTextColor(getResources().getColor(R.color.front_true));
        mIvMe.setImageResource(R.drawable.icon_info_t);
    }

    @Override
    public void setViewPagerCurrent(int position) {
        vPager.setCurrentItem(position, false);
    }

    @Override
    public void setViewPagerAdapter(List<Fragment> fragments) {
        // Requires at least five fragments. Index 4 is kept so onActivityResult can forward to it,
        // and meFragment stays null until this runs.
        meFragment = (MyFragement) fragments.get(4);
        vPager.setAdapter(new MainViewPagetAdapter(getSupportFragmentManager(), this, fragments));
    }

    @Override
    public void setViewPagerScrollListener() {
        // onPageScrolled fires many times during a swipe, and each call resets the bar and
        // highlights the tab for position, which is the page at the left edge of the current
        // offset.
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mainPresenter.initTab();
                mainPresenter.setChooseTabWithViewPager(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        // A limit of 4 keeps up to four pages on each side alive, so all five pages stay created
        // and keep their state while switching.
        vPager.setOffscreenPageLimit(4);
        mainPresenter.initViewPager();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_kmain;
    }

    @Override
    public void initPresenter() {
        /**
         * type为"0"时显示申请和卡片标签，否则隐藏
         */
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // With nothing stored, the default "" is not "0", so the apply and card tabs are hidden.
        // The view fields used below must already be bound when this runs.
        type = mSharedPreferences.getString("value","");

        mainPresenter = new KMainPresenter(this);
        if (type.equals("0")){
            mllApply.setVisibility(View.VISIBLE);
            mllCard.setVisibility(View.VISIBLE);
        }else {
            mllApply.setVisibility(View.GONE);
            mllCard.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_k_home, R.id.ll_k_apply, R.id.ll_k_Add, R.id.ll_k_zhangdan, R.id.ll_k_Card, R.id.ll_k_Me})
    public void onClick(View view) {
        // The reset comes first so that the case below leaves only the chosen tab highlighted.
        mainPresenter.initTab();
        switch (view.getId()) {
            case R.id.ll_k_home:
                mainPresenter.setChooseTab(0);
                mainPresenter.setViewPagerCurrent(0);
                break;
            case R.id.ll_k_apply:
                mainPresenter.setChooseTab(1);
                mainPresenter.setViewPagerCurrent(1);
                break;
            // initTab has just hidden Add and shown zhangdan, so this swaps them back, keeping Add
            // visible, then opens BillActivity without changing the page. For example, tapping
            // zhangdan shows page 2 with Add in the centre, and tapping Add then opens the bill
            // screen.
            case R.id.ll_k_Add:
                mllZhangdan.setVisibility(View.GONE);
                mllAdd.setVisibility(View.VISIBLE);
                startActivity(new Intent(KMainActivity.this, BillActivity.class));
                break;
            // The first tap on zhangdan selects page 2 and puts Add in its place, so the centre
            // slot acts as a two-step control.
            case R.id.ll_k_zhangdan:
                mllZhangdan.setVisibility(View.GONE);
                mllAdd.setVisibility(View.VISIBLE);
                mainPresenter.setChooseTab(2);
                mainPresenter.setViewPagerCurrent(2);
                break;
            case R.id.ll_k_Card:
                mainPresenter.setChooseTab(3);
                mainPresenter.setViewPagerCurrent(3);
                break;
            case R.id.ll_k_Me:
                mainPresenter.setChooseTab(4);
                mainPresenter.setViewPagerCurrent(4);
                break;
            default:
                break;
        }
    }

    private MyFragement meFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the fragment stored by setViewPagerAdapter.
        meFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Selects page 1 and highlights its tab. onNewIntent uses it, and it is public so it can be
     * called from outside the activity.
     */
    public void onSkip() {
        mainPresenter.setChooseTab(1);
        mainPresenter.setViewPagerCurrent(1);
    }

    /**
     * Relabels the apply tab, and onTitleCard does the same for the card tab.
     */
    public void onTitle(String title) {
        mTvApply.setText(title);
    }

    public void onTitleCard(String title) {
        mTvCard.setText(title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-empty "type" value switches to page 1, while a missing or empty extra leaves the
        // page unchanged. This path runs only when an existing instance receives a new intent.
        String statuCar = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(statuCar)) {
            onSkip();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true in both branches, so the system never finishes this activity on its
        // own.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                ActivityCollector.finishAll();//退出app
            } else {
                Toast.makeText(this, "再按一次,退出应用", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The runnable clears the flag after 2000 ms. A second Back within that window
                // calls finishAll, while a later one shows the toast again and restarts the
                // window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
        } else {
            // Keys other than Back fall through to the default handling and its return value.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
