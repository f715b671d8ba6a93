/*
 * Shows the signed-in user's credit cards in a pull-to-refresh list and lets them add a card or
 * open an existing one. initView reads token and uid from the "data" preferences, then getUserpic
 * posts a user-info request. A successful response with cards shows the list and passes the cards
 * to xinData, which builds the adapter and its click handlers. An empty list or a failed request
 * hides the list and shows the bottom layout instead. Item taps open NoteCardActivity or
 * HuanApplyActivity with the card's fields in a bundle, and both add rows open AddXinActivity.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelAddCard;
import com.dorrobex.kaguanjia.mvp.model.ModelUserInfos;
import com.dorrobex.kaguanjia.ui.activity.adapter.AddCardAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加信用卡
 */
public class AddCardActivity extends BaseActivity {

    /**
     * Bound fields must not be private, because the view binder assigns them directly on the
     * activity.
     */
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.addcard_recview)
    XRecyclerView addCard;
    /**
     * rlAdd and mTextView live in the inflated list header, not the bound layout, so initView
     * looks them up by hand.
     */
    RelativeLayout rlAdd;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom_add)
    RelativeLayout rlBottomAdd;
    @BindView(R.id.btn_null)
    Button btnNull;
    TextView mTextView;

    private SharedPreferences mSharedPreferences;
    /**
     * Both values default to an empty string when absent, and they are then sent as is.
     */
    private String token;
    private String uid;
    private AddCardAdapter mAddCardAdapter;
    private ArrayList<ModelAddCard> listData = new ArrayList<>();
    /**
     * Counts load-more calls since the last refresh. From 0 it completes loading and becomes 1,
     * completes again and becomes 2, and the third call sets no-more.
     */
    private int times = 0;
    private int refreshTime = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_addcard;
    }

    @Override
    public void initView() {
        //添加信用卡头部（使用布局，实现点击事件）
        View view = View.inflate(this, R.layout.head_view, null);
        // The header is inflated with no parent and added to the XRecyclerView, so it scrolls as
        // the list's first row.
        rlAdd = (RelativeLayout) view.findViewById(R.id.rl_add);
        mTextView = (TextView) view.findViewById(R.id.tv_name);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        addCard.setLayoutManager(manager);
        addCard.addHeaderView(view);
        //刷新时候的样式
        addCard.setRefreshProgressStyle(22);
        addCard.setLoadingMoreProgressStyle(7);
        addCard.setArrowImageView(R.drawable.iconfont_downgrey);
        // token and uid must be loaded before getUserpic below, since the request reads both
        // fields.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        mTextView.setText("添加信用卡");
        //获取数据列表，据此判断是否显示无卡页面
        getUserpic();

        //监听事件（进行页面跳转）
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this, AddXinActivity.class);
                startActivity(intent);
            }
        });
        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this, AddXinActivity.class);
                startActivity(intent);
            }
        });
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping btnNull sends the same user-info request again, as a retry.
                getUserpic();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        // Only the back button is wired here; any other id falls through and is ignored.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    /**
     * 显示信用卡列表
     *
     * @param listData
     */
    public void xinData(final List<ModelUserInfos.MemberCreditCardList> listData) {
        // Each call builds a new adapter over the given list and replaces the previous one, so the
        // listeners below are attached again every time. The parameter hides the listData field.
        mAddCardAdapter = new AddCardAdapter(listData, AddCardActivity.this);
        addCard.setAdapter(mAddCardAdapter);
        mAddCardAdapter.setOnItemClickListener(new AddCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到标记账单界面
                Intent intent = new Intent(AddCardActivity.this, NoteCardActivity.class);
                //添加信用卡名称，卡号，卡头像，id
                Bundle bundle = new Bundle();
                // position indexes straight into the list this adapter was built from, so each
                // bundle describes the tapped card.
                bundle.putString("name", listData.get(position).getBank_name());
                bundle.putString("code", listData.get(position).getHidebank_num());
                bundle.putString("id", listData.get(position).getId());
                bundle.putString("icon", listData.get(position).getSrc());

                intent.putExtra("bundle", bundle);

                startActivity(intent);
            }
        });
        mAddCardAdapter.setOnBtnClickListener(new AddCardAdapter.OnBtnClickListener() {
            //跳转到申请界面
            @Override
            public void onClick(View v, int position) {
                // This bundle carries the same keys as the item tap, plus the full card number
                // under "qcode".
                Intent intent = new Intent(AddCardActivity.this, HuanApplyActivity.class);
                //添加信用卡名称，卡号，完整卡号，id，卡头像数据
                Bundle bundle = new Bundle();
                bundle.putString("name", listData.get(position).getBank_name());
                bundle.putString("code", listData.get(position).getHidebank_num());
                bundle.putString("qcode", listData.get(position).getBank_num());
                bundle.putString("id", listData.get(position).getId());
                bundle.putString("icon", listData.get(position).getSrc());

                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        //加载数据
        addCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets times, so load-more can complete twice more before no-more is
                // set.
                refreshTime++;
                times = 0;
                // After a one-second delay the request is only sent; the list is replaced later,
                // in xinData, once a successful response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserpic();
                        mAddCardAdapter.notifyDataSetChanged();
                        addCard.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // No further page is fetched; load-more only ends the loading state, and it does
                // so for the first two calls.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCard.loadMoreComplete();
                            mAddCardAdapter.notifyDataSetChanged();//刷新
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // From the third call on, the list shows its no-more state until the
                            // next refresh.
                            addCard.setNoMore(true);
                            //刷新
                            mAddCardAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                // The count is taken before this increment, so the value checked above is the
                // number of earlier calls.
                times++;
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        // uid goes in the form body, while the token rides in the URL as the access-token query
        // parameter.
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The loading dialog is shown before the request and dismissed in onAfter.
                LoadManager.showLoad(AddCardActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }

            @Override
            public void onSuccess(String response) {
                ModelUserInfos modelRzInfo = JSON.parseObject(response, ModelUserInfos.class);
                // A code other than "0" shows the server's message and leaves the current views as
                // they are.
                if (!modelRzInfo.getCode().equals("0")) {
                    T.showShort(AddCardActivity.this, modelRzInfo.getMsg());
                    return;
                }
                // A non-empty card list hides llBottom and shows the list; an empty one does the
                // reverse.
                if (modelRzInfo.getRes().getMemberCreditCardList().size() > 0) {//如果有数据时
                    llBottom.setVisibility(View.GONE);
                    addCard.setVisibility(View.VISIBLE);
                    xinData(modelRzInfo.getRes().getMemberCreditCardList());
                } else {   //如果没有数据时
                    addCard.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(AddCardActivity.this, "网络异常,请检查网络是否正常！");
                // A failed request leaves the screen in the same state as having no cards.
                addCard.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

}
