/*
 * Shows the user's savings cards in a pull-to-refresh list, or an empty-state panel when there are
 * none. initPresenter reads token and uid from the "data" preferences and calls getUserpic, which
 * posts them to the user-info endpoint. On success, getUserpic stores the real-name-auth flag and
 * either hands the card list to ChuList or shows llBottom. The add buttons use that stored flag to
 * choose between AddChuActivity and SubmitActivity, and deleteBank removes a card on the server
 * and then reloads through getUserpic. The status and isdelete flags decide whether getUserpic
 * shows a loading spinner.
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
import com.dorrobex.kahuahua.ui.activity.adapter.CardChuAdapter;
import com.dorrobex.kahuahua.ui.base.BaseFragment;
import com.dorrobex.kahuahua.ui.kactivity.AddChuActivity;
import com.dorrobex.kahuahua.ui.kactivity.SubmitActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KChuFragment extends BaseFragment {

    @BindView(R.id.chu_recview)
    XRecyclerView chuCard;
    @BindView(R.id.ll_bottom)
    LinearLayout  llBottom;
    @BindView(R.id.rl_bottom_add)
    RelativeLayout rlBottomAdd;
    @BindView(R.id.btn_null)
    Button        btnNull;


    private SharedPreferences mSharedPreferences;

    private String token;
    private String uid;
    /**
     * Counts load-more calls since the last refresh; onRefresh sets it back to 0.
     */
    private int times=0;
    private int refreshTime = 0;
    /**
     * Stays false for the first load from initPresenter, so that load shows no spinner. The retry
     * button and pull-to-refresh set it to true, and nothing here sets it back.
     */
    private boolean status = false;  //判断网络请求加载转圈
    private boolean isdelete = false;  //判断是否是删除后刷新数据
    /**
     * Null until getUserpic succeeds. "1" means a real-name record exists, and any other value
     * means it does not.
     */
    private String ifHasMemberInfoAuth;  //是否有实名认证记录1是 0否
    private CardChuAdapter mCardChuAdapter;
    RelativeLayout rlAdd;
    private TextView      tvName;



    @Override
    public int getContentView() {
        return R.layout.fragment_chu;
    }

    @Override
    public void initView() {
        // The header is inflated with no parent and added through addHeaderView, so it scrolls
        // together with the cards.
        View header = View.inflate(getActivity(), R.layout.head_view, null);
        rlAdd = (RelativeLayout) header.findViewById(R.id.rl_add);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvName.setText("添加储蓄卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chuCard.setLayoutManager(layoutManager);
        chuCard.addHeaderView(header);
        chuCard.setRefreshProgressStyle(22);
        chuCard.setLoadingMoreProgressStyle(7);
        chuCard.setArrowImageView(R.drawable.iconfont_downgrey);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the flag is null or "" (before the first successful getUserpic), the tap
                // does nothing. "1" opens AddChuActivity, and any other value opens
                // SubmitActivity.
                if(!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if(ifHasMemberInfoAuth.equals("1")) {
                        startActivity(new Intent(getActivity(), AddChuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }
            }
        });

        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same routing as the header's add row, for the button on the empty-state
                // panel.
                if(!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if(ifHasMemberInfoAuth.equals("1")) {
                        startActivity(new Intent(getActivity(), AddChuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }
            }
        });


        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this load as user-started, so getUserpic shows the spinner.
                status=true;
                getUserpic();
            }
        });



    }

    @Override
    protected void initData() {

    }


    @Override
    public void initPresenter() {
        // token and uid fall back to "" when missing and are read only here. Both are sent with
        // every request this fragment makes.
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        getUserpic();
    }

    /**
     * Called on every successful load that has cards, so each reload builds a new adapter and
     * attaches both listeners again. name is the real name, or "" when the auth flag is not "1".
     */
    public void ChuList(final List<ModelUserInfos.MemberBankCardList> listData, String name){
        mCardChuAdapter=new CardChuAdapter(listData,getActivity(),name);
        chuCard.setAdapter(mCardChuAdapter);
        mCardChuAdapter.setOnBtnClickListener(new CardChuAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View view, int positon) {
                // The adapter's position is shifted down by two before it indexes listData, so a
                // click reported at position 2 deletes the first card.
                deleteBank(positon-2,listData);
            }
        });
        chuCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                // The reload is issued after a one-second delay. refreshComplete and
                // notifyDataSetChanged run right after the request is sent, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status=true;
                        getUserpic();
                        mCardChuAdapter.notifyDataSetChanged();
                        chuCard.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // When times is 0 or 1, the call only ends the loading indicator; from the third
                // call on, setNoMore(true) is applied. times is incremented after this check, so
                // the first call sees 0.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chuCard.loadMoreComplete();
                            mCardChuAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chuCard.setNoMore(true);
                            mCardChuAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                times++;
            }
        });
    }


    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(getActivity(), HttpUrl.KURL_USERINFO + "?access-token="+token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ModelUserInfos modelRzInfo = JSON.parseObject(json, ModelUserInfos.class);
                // Only code "0" counts as success. Any other code shows the server's msg and
                // leaves the view as it is.
                if (modelRzInfo.getCode().equals("0")) {
                    ifHasMemberInfoAuth=modelRzInfo.getRes().getIfHasMemberInfoAuth();
                    String realName="";
                    if(ifHasMemberInfoAuth.equals("1")){
                        realName=modelRzInfo.getRes().getMemberInfo().getReal_name();
                    }
                    // A non-empty card list shows the list and hides llBottom, and an empty list
                    // does the reverse.
                    if (modelRzInfo.getRes().getMemberBankCardList().size() > 0) {
                        llBottom.setVisibility(View.GONE);
                        chuCard.setVisibility(View.VISIBLE);
                        ChuList(modelRzInfo.getRes().getMemberBankCardList(),realName);
                    } else {
                        chuCard.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    T.showShort(getActivity(), modelRzInfo.getMsg());
                }
            }

            // A network error only shows a message, and the view stays as it was.
            @Override
            public void onError(Exception e) {
                T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // isdelete holds only for the reload that follows a delete; onAfter clears it.
                if(status&&!isdelete) {
                    LoadManager.showLoad(getActivity(), "加载中...");
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if(status&&!isdelete) {
                    LoadManager.dismissLoad();
                }
                isdelete=false;
            }
        });
    }


    /**
     * position indexes lists directly; the caller has already shifted it.
     */
    public void deleteBank(final int position,final List<ModelUserInfos.MemberBankCardList> lists) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", lists.get(position).getId());
        map.put("type", "2");
        HttpUtils.post(getActivity(), HttpUrl.KURL_DELETEBANK + "?access-token="+token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ModelBase modelBase = JSON.parseObject(json, ModelBase.class);
                if (modelBase.getCode().equals("0")) {
                    // The card is removed from the local list first. Setting isdelete makes the
                    // reload that follows run without its own loading spinner, since this request
                    // already shows "删除中...".
                    lists.remove(position);
                    isdelete=true;
                    getUserpic();
                    mCardChuAdapter.notifyDataSetChanged();
                    // The server's message is shown on both success and failure.
                    T.showShort(getActivity(),modelBase.getMsg());
                } else {
                    T.showShort(getActivity(),modelBase.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(getActivity(), "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The delete spinner is shown whatever the value of status, unlike the loading
                // spinner in getUserpic.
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
