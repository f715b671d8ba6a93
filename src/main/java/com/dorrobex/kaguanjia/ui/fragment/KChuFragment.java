/*
 * Shows the user's saved debit cards in a pull-to-refresh list with an add-card header, and lets
 * the user delete a card. initPresenter reads the token and uid from preferences and calls
 * getUserpic. Its response decides between the list and the empty bottom panel and, when cards
 * exist, rebuilds the adapter through ChuList. Deleting a card goes through deleteBank, which on
 * success reloads through getUserpic again. The status and isdelete flags, shared across these
 * calls, decide whether a reload shows the loading dialog.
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
import com.dorrobex.kaguanjia.ui.activity.adapter.CardChuAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseFragment;
import com.dorrobex.kaguanjia.ui.kactivity.AddChuActivity;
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

/**
 * 功能描述：储蓄卡页面
 *
 */
public class KChuFragment extends BaseFragment {
    @BindView(R.id.chu_recview)
     XRecyclerView chuCard;
     /**
      * Counts onLoadMore calls since the last refresh; it decides when the list reports that no
      * more items exist.
      */
     private int  times=0;
     private  int  refreshTime=0;
     private TextView tvName;

     @BindView(R.id.ll_bottom)
     LinearLayout llBottom;
     @BindView(R.id.rl_bottom_add)
     RelativeLayout rlBottomAdd;
     @BindView(R.id.btn_null)
          Button btnNull;
     private CardChuAdapter mCardChuAdapter;
     private SharedPreferences mSharedPreferences;
     private String token;
     private String uid;
     /**
      * Null until the first successful load, so both add buttons do nothing before then; "1" opens
      * AddChuActivity and any other value opens SubmitActivity.
      */
     private String ifHasMemberInfoAuth;
    /**
     * False for the first load from initPresenter, so that load shows no loading dialog; set true
     * once the user taps btnNull or pulls to refresh.
     */
    private  boolean status=false;
    RelativeLayout rlAdd;
    /**
     * Set true after a successful delete and never reset in this class, so from then on reloads
     * run without the loading dialog.
     */
    private  boolean isdelete=false;
    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_chu;
    }

    @Override
    public void initView() {
        // The header row is added to the list itself, so it scrolls together with the cards.
        View headView = View.inflate(getActivity(), R.layout.head_view, null);
        rlAdd = (RelativeLayout) headView.findViewById(R.id.rl_add);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvName.setText("添加储蓄卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chuCard.setLayoutManager(layoutManager);
        chuCard.addHeaderView(headView);
        chuCard.setRefreshProgressStyle(22);
        chuCard.setLoadingMoreProgressStyle(7);
        chuCard.setArrowImageView(R.drawable.iconfont_downgrey);

        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if(ifHasMemberInfoAuth.equals("1")){
                        startActivity(new Intent(getActivity(),AddChuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }
            }
        });

        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(ifHasMemberInfoAuth)){
                    if(ifHasMemberInfoAuth.equals("1")){
                        startActivity(new Intent(getActivity(),AddChuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), SubmitActivity.class));
                    }
                }
            }
        });

        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the reload as user-started so getUserpic shows the loading dialog.
                status=true;
                getUserpic();
            }
        });

    }

    @Override
    public void initPresenter() {
       //获取sharepreference里面的token和uid值
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys give empty strings, which are still sent as the uid and token.
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        getUserpic();
    }

    public  void ChuList(final List<ModelUserInfos.MemberBankCardList> listData, String name){

        // Called on every load that returns cards, so each call replaces the adapter and the
        // loading listener with new ones tied to the latest list.
        mCardChuAdapter = new CardChuAdapter(listData,getActivity(),name);
        chuCard.setAdapter(mCardChuAdapter);
        // The callback's list is the one given to this adapter; a click reported at position 2
        // deletes the card at index 0.
        mCardChuAdapter.setOnBtnClickListener(new CardChuAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // 位置减去列表头部占用的两项
                deleteBank(position-2,listData);
            }
        });

        chuCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                // After one second the reload is started and the spinner is stopped at once,
                // without waiting for the network reply; the reply later rebuilds the list through
                // ChuList.
                new Handler().postDelayed(new Runnable() {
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
                // With times reset to 0 by a refresh, the first two load-more calls just finish
                // the footer; the third and later set no-more, since this list never loads a
                // further page.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            chuCard.loadMoreComplete();
                            mCardChuAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    //1s后标记没有更多数据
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

    /**
     * 获取卡信息
     */
    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The token goes in the query string and the uid in the form body; the reply is parsed as
        // ModelUserInfos, and a code other than "0" shows its msg instead.
        HttpUtils.post(getActivity(), HttpUrl.KURL_USERINFO+"?access-token="+token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                String name="";
                ModelUserInfos modelRzInfo = JSON.parseObject(s, ModelUserInfos.class);
                if (modelRzInfo.getCode().equals("0")) {
                    ifHasMemberInfoAuth = modelRzInfo.getRes().getIfHasMemberInfoAuth();
                    // The real name is read only for an authenticated member; otherwise name stays
                    // empty and the adapter gets an empty string.
                    if(ifHasMemberInfoAuth.equals("1")){
                        name=modelRzInfo.getRes().getMemberInfo().getReal_name();
                    }

                   // A non-empty card list hides the bottom add panel and shows the list; an empty
                   // one does the reverse and leaves the previous adapter in place.
                   if(modelRzInfo.getRes().getMemberBankCardList().size()>0){
                       llBottom.setVisibility(View.GONE);
                       chuCard.setVisibility(View.VISIBLE);
                       ChuList(modelRzInfo.getRes().getMemberBankCardList(),name);
                   }else{
                       chuCard.setVisibility(View.GONE);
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
               // The dialog shows only for user-started reloads and only if no delete has
               // happened; onAfter checks the same flags to pair its dismiss with this show.
               if(status&&!isdelete){
                   LoadManager.showLoad(getActivity(), "加载中...");
               }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if(status&&!isdelete){
                    LoadManager.dismissLoad();
                }

            }
        });
    }

    /**
     * 删除银行卡
     */
    public void deleteBank(final int position, final List<ModelUserInfos.MemberBankCardList> listData) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // position must already be a list index, not an adapter position; type "2" is sent with
        // every delete from this screen.
        map.put("id", listData.get(position).getId());
        map.put("type", "2");
        HttpUtils.post(getActivity(), HttpUrl.KURL_DELETEBANK+ "?access-token="+token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelBase modelBase = JSON.parseObject(s, ModelBase.class);
                if (modelBase.getCode().equals("0")) {
                       // The local list is trimmed and redrawn right away, while getUserpic
                       // fetches the server's list, which then replaces the adapter if any cards
                       // remain.
                       listData.remove(position);
                       isdelete=true;
                       getUserpic();
                       mCardChuAdapter.notifyDataSetChanged();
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
                // Unlike reloads, deletes always show their own dialog, closed in onAfter.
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
