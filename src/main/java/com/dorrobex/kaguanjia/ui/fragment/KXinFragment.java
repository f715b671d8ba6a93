/*
 * Shows the user's credit card list and routes the add-card buttons according to account state.
 * initPresenter reads token and uid from the "data" preferences and calls getUserpic, which posts
 * them to the user-info endpoint. On success it stores the auth and bank-card flags, then either
 * builds the list through XinList or shows the empty-state layout. XinList installs a fresh
 * adapter with delete, refresh and load-more handlers. A delete goes through deleteBank and then
 * reloads through getUserpic. The two flags and status are shared between these network callbacks
 * and the click listeners set up in initView.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelBase;
import com.dorrobex.kaguanjia.mvp.model.ModelUserInfos;
import com.dorrobex.kaguanjia.ui.activity.adapter.CardXinAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseFragment;
import com.dorrobex.kaguanjia.ui.kactivity.AddXinActivity;
import com.dorrobex.kaguanjia.ui.kactivity.BangChuActivity;
import com.dorrobex.kaguanjia.ui.kactivity.SubmitActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KXinFragment extends BaseFragment {


    @BindView(R.id.xin_recview)
    XRecyclerView xinCard;
    /**
     * Not bound by ButterKnife: this row lives in the header view inflated in initView, not in the
     * fragment layout.
     */
    RelativeLayout rlAdd;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom_add)
    RelativeLayout rlBottomAdd;
    @BindView(R.id.btn_null)
    Button btnNull;

    private TextView tvName;
    private CardXinAdapter mCardXinAdapter;

    /**
     * onRefresh resets times to 0. From the third pull after that, onLoadMore reports that there
     * are no more items.
     */
    private int times = 0//用来控制上拉加载的次数
            , refreshTime = 0;//刷新的次数

    private SharedPreferences mSharedPreferences;
    private String token, uid;
    /**
     * While false, getUserpic shows and dismisses the loading dialog. Only deleteBank assigns it,
     * setting it to true after a successful delete, so every later reload in this fragment runs
     * without the dialog.
     */
    private boolean status = false;

    /**
     * Both flags are null until a successful getUserpic fills them. The add-card listeners do
     * nothing while ifHasMemberInfoAuth is empty.
     */
    private String ifHasBankCard, ifHasMemberInfoAuth;


    @Override
    public int getContentView() {
        return R.layout.fragment_xin;
    }

    @Override
    public void initView() {
        // The header holds the add-card row and is passed to addHeaderView below, so it becomes
        // part of the recycler's rows above the cards.
        View mView = View.inflate(getActivity(), R.layout.head_view, null);
        rlAdd = (RelativeLayout) mView.findViewById(R.id.rl_add);
        tvName = (TextView) mView.findViewById(R.id.tv_name);
        tvName.setText("添加信用卡");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xinCard.setLayoutManager(layoutManager);
        xinCard.addHeaderView(mView);
        xinCard.setRefreshProgressStyle(22);//设置下拉刷新Progress
        xinCard.setLoadingMoreProgressStyle(7);//设置上拉加载更多Progress
        xinCard.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉刷新箭头
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing: info auth "1" with bank card "1" opens AddXinActivity; auth "1" with
                // any other card value opens BangChuActivity; any other non-empty auth value opens
                // SubmitActivity.
                if (!TextUtils.isEmpty(ifHasMemberInfoAuth)) {
                    if (ifHasMemberInfoAuth.equals("1")) {
                        if (ifHasBankCard.equals("1")) {
                            startActivity(new Intent(getActivity(), AddXinActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), BangChuActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }
            }
        });
        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the header row, for the add button in the layout shown when the
                // card list is empty.
                if (!TextUtils.isEmpty(ifHasMemberInfoAuth)) {
                    if (ifHasMemberInfoAuth.equals("1")) {
                        if (ifHasBankCard.equals("1")) {
                            startActivity(new Intent(getActivity(), AddXinActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), BangChuActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }

            }
        });
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the user-info request. A success with cards swaps the empty layout for
                // the list.
                getUserpic();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // token and uid must be read before getUserpic, because both go into its request. A
        // missing key yields an empty string rather than null.
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);


        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");


        getUserpic();


    }


    public void XinList(final List<ModelUserInfos.MemberCreditCardList> listData) {

        // Every successful load that has cards builds a new adapter and registers all listeners
        // again, so the handlers below always capture the latest listData.
        mCardXinAdapter = new CardXinAdapter(listData, getActivity());

        xinCard.setAdapter(mCardXinAdapter);
        mCardXinAdapter.setOnItemClickListener(new CardXinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
        mCardXinAdapter.setOnBtnClickListener(new CardXinAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The click position is shifted down by 2 before it indexes listData, so position
                // 2 deletes listData.get(0).
                deleteBank(position - 2, listData);

            }
        });
        xinCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                // After a 1 s delay this only starts a new request, then redraws the current
                // adapter and calls refreshComplete straight away. The new data arrives later,
                // when getUserpic's response calls XinList again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getUserpic();

                        mCardXinAdapter.notifyDataSetChanged();
                        xinCard.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // times is checked before it is incremented, so the first two pulls see 0 and 1
                // and just end after 1 s. The third and later pulls call setNoMore(true).
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            xinCard.loadMoreComplete();
                            mCardXinAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            xinCard.setNoMore(true);
                            mCardXinAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                times++;
            }
        });
    }


    /**
     * On code "0" this stores both flags and shows either the card list or the empty layout. Any
     * other code shows the server message, and a request error a network message.
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        // uid goes in the form body and the token goes in the query string as access-token. Both
        // are empty strings if the preferences held none.
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(final String s) {
                ModelUserInfos modelRzInfo = JSON.parseObject(s, ModelUserInfos.class);
                // With any code other than "0", the flags and the views stay as they were.
                if (modelRzInfo.getCode().equals("0")) {
                    ifHasBankCard = modelRzInfo.getRes().getIfHasBankCard();
                    ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();


                    // A non-empty card list shows the recycler. An empty one hides it and shows
                    // llBottom instead.
                    if (modelRzInfo.getRes().getMemberCreditCardList().size() > 0) {

                        llBottom.setVisibility(View.GONE);
                        xinCard.setVisibility(View.VISIBLE);
                        XinList(modelRzInfo.getRes().getMemberCreditCardList());
                    } else {
                        xinCard.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);

                    }

                } else {
                    T.showShort(getActivity(), modelRzInfo.getMsg());
                }

            }

            @Override
            public void onError(Exception e) {
                T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();

                // Only the loading dialog depends on status; the request and its handling are the
                // same either way.
                if (!status) {
                    LoadManager.showLoad(getActivity(), "加载中...");
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (!status) {
                    LoadManager.dismissLoad();
                }
            }
        });
    }


    /**
     * position must already be an index into lists. The request carries that card's id, with type
     * fixed at "1".
     */
    public void deleteBank(final int position, final List<ModelUserInfos.MemberCreditCardList> lists) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", lists.get(position).getId());
        map.put("type", "1");
        HttpUtils.post(getActivity(), HttpUrl.KURL_DELETEBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(final String s) {
                ModelBase modelBase = JSON.parseObject(s, ModelBase.class);
                if (modelBase.getCode().equals("0")) {

                    // The card is removed locally first and then the whole list is fetched again.
                    // notifyDataSetChanged acts on whichever adapter is current at this moment.
                    lists.remove(position);
                    status = true;
                    getUserpic();
                    mCardXinAdapter.notifyDataSetChanged();
                    T.showShort(getActivity(), modelBase.getMsg());
                } else {
                    T.showShort(getActivity(), modelBase.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(getActivity(), "删除中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }
}
