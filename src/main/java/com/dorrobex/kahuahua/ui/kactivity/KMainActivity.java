/*
 * Runs a tabbed main screen: a view pager with pages 0 to 4 and a bottom bar of tab containers,
 * with KMainPresenter deciding which tab is highlighted and which page is shown. The presenter
 * calls back into the KMainView methods here: initTab puts every tab in its unselected look, a
 * set…Sel method highlights one, and the setViewPager methods install fragments and switch pages.
 * Bar taps and page scrolls both ask the presenter for a reset before choosing a tab. A stored
 * preference decides whether the apply and card tabs appear, and activity results go to the
 * fragment at index 4.
 */
package com.dorrobex.kahuahua.ui.kactivity;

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

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.presenter.KMainPresenter;
import com.dorrobex.kahuahua.mvp.view.KMainView;
import com.dorrobex.kahuahua.ui.activity.adapter.MainViewPagetAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.ui.fragment.MyFragement;
import com.dorrobex.kahuahua.utils.ActivityCollector;
import com.dorrobex.kahuahua.view.CustomViewPager;

import java.util.List;

public class KMainActivity extends BaseActivity implements KMainView {
    @BindView(R.id.k_Vpager)
    CustomViewPager vPager;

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

    @BindView(R.id.ll_k_home)
    RelativeLayout mllHome;
    @BindView(R.id.ll_k_apply)
    RelativeLayout mllApply;
    @BindView(R.id.ll_k_Add)
    RelativeLayout mllAdd;
    @BindView(R.id.ll_k_zhangdan)
    RelativeLayout mllZhangdan;
    @BindView(R.id.ll_k_Card)
    RelativeLayout mllCard;
    @BindView(R.id.ll_k_Me)
    RelativeLayout mllMe;

    private boolean isMid = false;
    private boolean isFullScreen = false;

    private KMainPresenter mainPresenter;

    private String credit_limits = "";
    private MyFragement meFragment;

    private String result = "";
    private String step, uid, token;
    /**
     * Starts as "1", but initPresenter replaces it with the stored preference, or with an empty
     * string if none is stored.
     */
    private String type = "1";

    private SharedPreferences mSharedPreferences;

    @Override
    public void initTab() {
        mIvHome.setImageResource(R.drawable.icon_baobiao_f);
        mIvApply.setImageResource(R.drawable.ik_uapply);
        mIvCard.setImageResource(R.drawable.ik_ucard);
        mllAdd.setVisibility(View.GONE);
        mllZhangdan.setVisibility(View.VISIBLE);
        mIvMe.setImageResource(R.drawable.icon_info_f);

        mTvHome.setTextColor(this.getResources().getColor(R.color.front_false));
        mTvApply.setTextColor(this.getResources().getColor(R.color.front_false));
        mTvCard.setTextColor(this.getResources().getColor(R.color.front_false));
        mTvMe.setTextColor(this.getResources().getColor(R.color.front_false));

    }

    @Override
    public void setHomeSel(Fragment fragment) {
        mTvHome.setTextColor(this.getResources().getColor(R.color.front_true));
        mIvHome.setImageResource(R.drawable.icon_baobiao_t);
    }

    @Override
    public void setApplySel(Fragment fragment) {
        mTvApply.setTextColor(this.getResources().getColor(R.color.front_true));
        mIvApply.setImageResource(R.drawable.ik_tapply);
    }

    /**
     * Changes no colour or icon; it only swaps the zhangdan container for the add container.
     */
    @Override
    public void setAddSel(Fragment fragment) {
        mllZhangdan.setVisibility(View.GONE);
        mllAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCardSel(Fragment fragment) {
        mTvCard.setTextColor(this.getResources().getColor(R.color.front_true));
        mIvCard.setImageResource(R.drawable.ik_tcard);
    }

    @Override
    public void setMeSel(Fragment fragment) {
        mTvMe.setTextColor(this.getResources().getColor(R.color.front_true));
        mIvMe.setImageResource(R.drawable.icon_info_t);
    }

    @Override
    public void setViewPagerCurrent(int position) {
        vPager.setCurrentItem(position, false);
    }

    @Override
    public void setViewPagerAdapter(List<Fragment> fragments) {
        // The list needs at least five entries with a MyFragement at index 4, or this throws;
        // onActivityResult relies on the fragment kept here.
        meFragment = (MyFragement) fragments.get(4);
        vPager.setAdapter(new MainViewPagetAdapter(getSupportFragmentManager(), this, fragments));
    }

    @Override
    public void setViewPagerScrollListener() {
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly while a page moves. Each call resets all tabs
                // and then highlights the tab for position, which during a drag is the leftmost
                // page in view.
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
        // Keeping up to four pages alive on each side means pages 0 to 4 all stay created while
        // switching between them.
        vPager.setOffscreenPageLimit(4);
        // mainPresenter is created in initPresenter, so that must have run before this.
        mainPresenter.initViewPager();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_kmain;
    }

    @Override
    public void initPresenter() {
        // Only a stored "value" of exactly "0" shows the apply and card tabs. A missing key yields
        // "" and hides them, as does any other value such as "1".
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        type = mSharedPreferences.getString("value", "");
        mainPresenter = new KMainPresenter(this);
        if (type.equals("0")) {
            mllApply.setVisibility(View.VISIBLE);
            mllCard.setVisibility(View.VISIBLE);

        } else {
            mllApply.setVisibility(View.GONE);
            mllCard.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_k_home, R.id.ll_k_apply, R.id.ll_k_Add,R.id.ll_k_zhangdan, R.id.ll_k_Card, R.id.ll_k_Me})
    public void onClick(View view) {
        // Resetting first means each branch only has to choose its tab. The add branch chooses
        // none and just opens BillActivity, leaving the pager where it was.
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
            case R.id.ll_k_Add:
                mllZhangdan.setVisibility(View.GONE);
                mllAdd.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, BillActivity.class));
                break;
            // After this the add container stands in place of zhangdan, so the next tap there
            // opens BillActivity, until initTab shows zhangdan again.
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

    /**
     * fragment中的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // meFragment is set only in setViewPagerAdapter, so a result that arrives before then
        // meets a null reference here.
        meFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void onSkip() {
        // Selects the apply tab as a tap on it would, but without the initTab reset first.
        mainPresenter.setChooseTab(1);
        mainPresenter.setViewPagerCurrent(1);
    }

    public void onTitle(String title) {
        mTvApply.setText(title);
    }

    public void onTitleCard(String title) {
        mTvCard.setText(title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String statuCar = intent.getStringExtra("type");
        // Only presence matters: any non-empty "type" extra switches to tab 1, and its value is
        // not read further.
        if (!TextUtils.isEmpty(statuCar)) {
            onSkip();
        }
    }

    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    private boolean mIsExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast and arms the flag, and a second press within 2000 ms calls
        // ActivityCollector.finishAll. Returning true consumes the back key either way, so the
        // default back handling never runs; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mIsExit) {
                Toast.makeText(KMainActivity.this, "再按一次,退出应用", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            } else {
                ActivityCollector.finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
