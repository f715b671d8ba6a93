/*
 * Lists the user's credit cards and sends "add card" taps to the right screen. initPresenter reads
 * token and uid from the "data" preferences and calls getUserpic, which posts uid to the user-info
 * endpoint. On code "0", getUserpic stores the two account flags and then either installs the card
 * list through XinList or shows the empty layout. Both add rows read those flags to choose among
 * three activities. A card's button calls deleteBank, which removes the card on the server, drops
 * it from the shared list and reloads through getUserpic.
 */
package com.dorrobex.kahuahua.ui.fragment;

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
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelBase;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.dorrobex.kahuahua.ui.activity.adapter.CardXinAdapter;
import com.dorrobex.kahuahua.ui.base.BaseFragment;
import com.dorrobex.kahuahua.ui.kactivity.AddXinActivity;
import com.dorrobex.kahuahua.ui.kactivity.BangChuActivity;
import com.dorrobex.kahuahua.ui.kactivity.SubmitActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KXinFragment extends BaseFragment {

    @BindView(R.id.xin_recview)
    XRecyclerView xinCard;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom_add)
    RelativeLayout rlBottomAdd;
    @BindView(R.id.btn_null)
    Button btnNull;
    RelativeLayout rlAdd;
    private TextView tvName;
    private CardXinAdapter mCardXinAdapter;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;
    /**
     * Counts load-more pulls since the last refresh. onLoadMore checks it before counting the
     * current pull, and onRefresh resets it to 0.
     */
    private int times = 0;
    private int refreshTime = 0;
    /**
     * While false, getUserpic shows and hides a loading dialog around its request. A successful
     * delete sets it true and nothing here sets it back, so every later load runs without that
     * dialog.
     */
    private boolean status=false;
    /**
     * Both flags come from the last successful user-info response and stay null until then. The
     * value "1" is what the add handlers test for.
     */
    private String ifHasBankCard;
    private String ifHasMemberInfoAuth;

    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xin;
    }

    @Override
    public void initView() {
        // The header row is inflated without a parent and added as a list header. Its rl_add row
        // scrolls with the cards and offers the same add action as the bottom layout.
        View headView = View.inflate(getActivity(), R.layout.head_view, null);
        rlAdd = (RelativeLayout) headView.findViewById(R.id.rl_add);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvName.setText("添加信用卡");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xinCard.setLayoutManager(linearLayoutManager);
        xinCard.addHeaderView(headView);
        xinCard.setRefreshProgressStyle(22);//设置头部加载动画
        xinCard.setLoadingMoreProgressStyle(7);//设置脚部加载动画
        xinCard.setArrowImageView(R.drawable.iconfont_downgrey);//修改箭头样式
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful load do nothing, because the flag is still
                // empty. After that, auth "1" with card "1" opens AddXinActivity, auth "1" with
                // any other card value opens BangChuActivity, and any other auth value opens
                // SubmitActivity.
                if (!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if (ifHasMemberInfoAuth.equals("1")) {
                        if (ifHasBankCard.equals("1")){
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
        // Uses the same routing as the header row, so the two handlers must be changed together.
        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if (ifHasMemberInfoAuth.equals("1")) {
                        if (ifHasBankCard.equals("1")){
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
        // The empty-state button retries the user-info load.
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserpic();
            }
        });
    }

    @Override
    public void initPresenter() {
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        getUserpic();
    }

    /**
     * Called on every successful load that has cards, so each reload builds a new adapter that
     * replaces the old one. listData is the response's own list, and the delete callback below
     * captures it too.
     */
    public void XinList(final List<ModelUserInfos.MemberCreditCardList> listData) {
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
                // The reported position is shifted by two before it indexes listData, so position
                // 2 maps to the first card and position 3 to the second.
                deleteBank(position - 2, listData);
            }
        });
        xinCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                // After a one-second delay the data is requested again. getUserpic only starts the
                // request, so notifyDataSetChanged here still redraws the old list; new cards
                // appear when the response reaches XinList.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getUserpic();
                        mCardXinAdapter.notifyDataSetChanged();
                        xinCard.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // When times is 0 or 1 the pull just completes. On the third pull times is 2, and
                // the list is marked as having no more. In every case no new items are fetched.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            xinCard.loadMoreComplete();
                            mCardXinAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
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
     * The token goes in the query string and uid in the posted form. Both are read once in
     * initPresenter, so empty strings are sent if the preferences lack them.
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelUserInfos modelRzInfo = JSON.parseObject(s, ModelUserInfos.class);
                if (modelRzInfo.getCode().equals("0")) {
                    ifHasBankCard=modelRzInfo.getRes().getIfHasBankCard();
                    ifHasMemberInfoAuth =modelRzInfo.getRes().getIfHasMemberInfoAuth();
                    // A non-empty list hides the bottom add layout and shows the recycler; an
                    // empty list does the reverse.
                    if (modelRzInfo.getRes().getMemberCreditCardList().size() > 0) {
                        llBottom.setVisibility(View.GONE);
                        xinCard.setVisibility(View.VISIBLE);
                        XinList(modelRzInfo.getRes().getMemberCreditCardList());
                    } else {
                        xinCard.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code leaves the views as they were and shows the server's message.
                    com.dorrobex.kahuahua.utils.T.showShort(getActivity(), modelRzInfo.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                com.dorrobex.kahuahua.utils.T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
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
     * position must be a valid index into lists. The request carries uid, that card's id and type
     * "1".
     */
    public void deleteBank(final int position, final List<ModelUserInfos.MemberCreditCardList> lists) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", lists.get(position).getId());
        map.put("type", "1");
        HttpUtils.post(getActivity(), HttpUrl.KURL_DELETEBANK + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelBase modelBase = JSON.parseObject(s, ModelBase.class);
                if (modelBase.getCode().equals("0")) {
                    // The card is removed from the list object that XinList passed to the adapter.
                    // status is then set before getUserpic, so the reload skips its own loading
                    // dialog.
                    lists.remove(position);
                    status = true;
                    getUserpic();
                    mCardXinAdapter.notifyDataSetChanged();
                    com.dorrobex.kahuahua.utils.T.showShort(getActivity(), modelBase.getMsg());
                } else {
                    com.dorrobex.kahuahua.utils.T.showShort(getActivity(), modelBase.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                com.dorrobex.kahuahua.utils.T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // This dialog is shown for every delete, whatever the value of status.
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
