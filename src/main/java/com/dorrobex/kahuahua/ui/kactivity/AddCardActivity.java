/*
 * Shows the user's credit cards in a pull-to-refresh list and lets them add a card or act on one.
 * initView wires the header and buttons and reads token and uid from the "data" preferences, then
 * calls getUserpic. getUserpic posts uid to the user-info endpoint with the token in the query
 * string. A non-empty card list in the reply shows the list and goes to xinData, which builds a
 * fresh adapter and attaches the item, button and loading listeners. An empty list hides the list
 * and shows the bottom panel, whose retry button repeats the request.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelAddCard;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.dorrobex.kahuahua.ui.activity.adapter.AddCardAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCardActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.addcard_recview)
    XRecyclerView addCard;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom_add)
    RelativeLayout rlBottomAdd;
    @BindView(R.id.btn_null)
    Button btnNull;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;
    private AddCardAdapter mAddCardAdapter;
    private ArrayList<ModelAddCard> listData = new ArrayList<>();
    private int times = 0;
    RelativeLayout rlAdd;
    TextView mTextView;
    private int refreshTime = 0;

    @Override
    public void initView() {
        // The header layout is inflated without a parent and added to the list, so its add row and
        // title are looked up from the header itself rather than from the activity.
        View headView = View.inflate(this,R.layout.head_view,null);
        rlAdd=(RelativeLayout) headView.findViewById(R.id.rl_add);
        mTextView=(TextView) headView.findViewById(R.id.tv_name);
        // 这里用线性显示 类似于listview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addCard.setLayoutManager(layoutManager);
        addCard.addHeaderView(headView);
        addCard.setRefreshProgressStyle(22);
        addCard.setLoadingMoreProgressStyle(7);
        addCard.setArrowImageView(R.drawable.iconfont_downgrey);
        // token and uid fall back to empty strings when absent; they must be read before
        // getUserpic below, which sends both.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        mTextView.setText("添加信用卡");
        getUserpic();

        // The header row and the bottom add button open the same screen, so a card can be added
        // whether the list or the empty panel is showing.
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddCardActivity.this, AddXinActivity.class));
            }
        });
        rlBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddCardActivity.this, AddXinActivity.class));
            }
        });
        // btnNull sits in the empty panel and only repeats the request.
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getUserpic();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_addcard;
    }

    @Override
    public void initPresenter() {

    }


    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }
    /**
     * Runs after every successful non-empty fetch, so each refresh replaces the adapter and
     * registers all listeners again. The listeners read from the listData parameter, which hides
     * the field of the same name, so positions index the list just received.
     */
    public void xinData(final List<ModelUserInfos.MemberCreditCardList> listData) {
        mAddCardAdapter = new AddCardAdapter(listData, AddCardActivity.this);
        addCard.setAdapter(mAddCardAdapter);
        mAddCardAdapter.setOnItemClickListener(new AddCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent=new Intent(AddCardActivity.this,NoteCardActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("name",listData.get(position).getBank_name());
                bundle.putString("code",listData.get(position).getHidebank_num());
                bundle.putString("id",listData.get(position).getId());
                bundle.putString("icon",listData.get(position).getSrc());
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });

        mAddCardAdapter.setOnBtnClickListener(new AddCardAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(AddCardActivity.this,HuanApplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", listData.get(position).getBank_name());
                bundle.putString("code", listData.get(position).getHidebank_num());
                // Unlike the item click, the button click also passes the getBank_num value under
                // qcode.
                bundle.putString("qcode", listData.get(position).getBank_num());
                bundle.putString("id", listData.get(position).getId());
                bundle.putString("icon", listData.get(position).getSrc());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // This is set only here, so pull-to-refresh and load-more become active once a non-empty
        // list has arrived.
        addCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                // After a one-second delay the request starts again. It finishes asynchronously,
                // so the notify and refreshComplete below act on the adapter in place at that
                // moment, and the new list replaces that adapter when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        getUserpic();
                        mAddCardAdapter.notifyDataSetChanged();
                        addCard.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // times counts load-more calls since the last refresh. Calls made with times 0 and
                // 1 only end the spinner, and the third call (times 2) marks the list as having no
                // more items. Neither branch fetches new items.
                if (times < 2) {

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            addCard.loadMoreComplete();
                            mAddCardAdapter.notifyDataSetChanged();

                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            addCard.setNoMore(true);
                            mAddCardAdapter.notifyDataSetChanged();

                        }
                    }, 1000);

                }
                // The count goes up at once, not inside the delayed task, so rapid calls are
                // counted even before their tasks run.
                times++;
            }
        });

    }

    public void getUserpic() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {

                ModelUserInfos modelRzInfo = JSON.parseObject(s, ModelUserInfos.class);
                // The list size decides which of the two views is shown; the other is hidden so
                // only one is visible at a time.
                if (modelRzInfo.getRes().getMemberCreditCardList().size() > 0) {
                    llBottom.setVisibility(View.GONE);
                    addCard.setVisibility(View.VISIBLE);
                    xinData(modelRzInfo.getRes().getMemberCreditCardList());
                } else {
                    addCard.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Exception e) {

            }

            // A loading dialog is shown before the request and dismissed again in onAfter; onError
            // does nothing else with a failure.
            @Override
            public void onBefore() {
                super.onBefore();
                LoadManager.showLoad(AddCardActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

}
