/*
 * Shows the repayment records for one credit card and opens a detail screen for a tapped record.
 * initView reads name, code, icon and id from the intent's "bundle" extra, fills the card header
 * and calls getHuanNote. getHuanNote posts uid, the card id as ccid, size 50 and offset 1, with
 * the stored token. A code of "0" with records hands the list to initData. An empty list hides the
 * list and shows llBottom, whose button repeats the request. initPresenter sets uid and token, so
 * it has to run before the first request. It also uses btnNull, so the views must already be bound
 * when it runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelHuanDetail;
import com.dorrobex.kahuahua.ui.activity.adapter.NoteCardAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * =============================================================
 * Description：信用卡名称详情
 * =============================================================
 */

public class NoteCardActivity extends BaseActivity {


    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.notecard_recview)
    XRecyclerView noteCard;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_null)
    Button btnNull;


    /**
     * Card values from the launching bundle. They fill the header and are passed on to every
     * detail screen, and id is sent as ccid.
     */
    private String code;
    private String name;
    private String icon;
    private String id;
    private String token;
    private SharedPreferences mSharedPreferences;
    private NoteCardAdapter mNoteCardAdapter;
    private String uid;

    //加载更多的次数
    private int times = 0;
    //下拉刷新的次数
    private int refreshTime = 0;


    @Override
    public int getContentView() {
        return R.layout.activity_notecard;
    }

    @Override
    public void initPresenter() {
        // Both values default to an empty string when the key is absent. token is appended to the
        // request URL and uid goes into the request body.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");

        // btnNull sits in the empty-state panel llBottom, so a tap there repeats the whole request
        // with the same parameters.
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHuanNote();
            }
        });

    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直排序
        noteCard.setLayoutManager(layoutManager);
        //设置刷新和加载更多的动画样式
        noteCard.setRefreshProgressStyle(22);
        noteCard.setLoadingMoreProgressStyle(7);
        noteCard.setArrowImageView(R.drawable.iconfont_downgrey);

        // The launching screen must put a Bundle under "bundle"; otherwise getBundleExtra returns
        // null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        name = bundle.getString("name");
        code = bundle.getString("code");
        icon = bundle.getString("icon");
        tvName.setText(name);
        tvCode.setText(code);
        id = bundle.getString("id");
        // Glide loads the icon URL asynchronously and sets the image on ivBank when it is ready.
        Glide.with(this).load(icon).into(ivBank);
        getHuanNote();
    }

    /*信用卡详情*/
    public void getHuanNote() {
        // offset is fixed at 1 and size at 50, so at most one page of 50 records is asked for.
        // Nothing in this class requests a later page.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("size", "50");
        map.put("ccid", id);
        map.put("offset", "1");
        HttpUtils.post(this, HttpUrl.KURL_HUANDETAIL + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelHuanDetail modelHuanDetail = JSON.parseObject(s, ModelHuanDetail.class);
                // Code "0" means success. Any other code leaves the views unchanged and shows the
                // server's msg as a toast.
                if (modelHuanDetail.getCode().equals("0")) {
                    // For example, an empty list hides noteCard and shows llBottom with the retry
                    // button, while three records show the list and build a new adapter from them.
                    if (modelHuanDetail.getRes().getList().size() > 0) {
                        llBottom.setVisibility(View.GONE);
                        noteCard.setVisibility(View.VISIBLE);
                        initData(modelHuanDetail.getRes().getList());
                    } else {
                        noteCard.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    T.showShort(NoteCardActivity.this, modelHuanDetail.getMsg());
                }
            }

            // A failed request is ignored here. No message appears and the views keep their
            // earlier state.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading dialog opened here is closed in onAfter.
                LoadManager.showLoad(NoteCardActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }


    /*界面显示*/
    public void initData(final List<ModelHuanDetail.HuanDetail> listData) {
        // Each successful request builds a fresh adapter around its own list and replaces any
        // earlier one. The click and loading listeners below capture this same list.
        mNoteCardAdapter = new NoteCardAdapter(listData);
        noteCard.setAdapter(mNoteCardAdapter);
        //item点击事件初始化
        mNoteCardAdapter.setOnItemClickListener(new NoteCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status "6" opens HuanDetailsActivity and any other status opens
                // HuanDetailActivity. Both receive the same bundle keys.
                if(listData.get(position).getStatus().equals("6")){
                    Intent intent = new Intent(NoteCardActivity.this, HuanDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", listData.get(position).getOrderNo());
                    bundle.putString("status", listData.get(position).getStatus());
                    bundle.putString("money", listData.get(position).getMoney());
                    bundle.putString("add_time", listData.get(position).getAdd_time());
                    bundle.putString("statusdes", listData.get(position).getStatusDes());
                    bundle.putString("name", name);
                    bundle.putString("code", code);
                    bundle.putString("icon", icon);
                    // Here "id" carries the record's own id, not the card id this screen sent as
                    // ccid.
                    bundle.putString("id", listData.get(position).getId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(NoteCardActivity.this, HuanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", listData.get(position).getOrderNo());
                    bundle.putString("status", listData.get(position).getStatus());
                    bundle.putString("money", listData.get(position).getMoney());
                    bundle.putString("add_time", listData.get(position).getAdd_time());
                    bundle.putString("statusdes", listData.get(position).getStatusDes());
                    bundle.putString("name", name);
                    bundle.putString("code", code);
                    bundle.putString("icon", icon);
                    bundle.putString("id", listData.get(position).getId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });

        // Neither refresh nor load more fetches data. Each waits 1000 ms, re-notifies the same
        // adapter and ends the XRecyclerView animation.
        noteCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting times restarts the load-more count, so after a refresh two more pulls
                // end normally again.
                refreshTime++;
                times = 0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mNoteCardAdapter.notifyDataSetChanged();
                        noteCard.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // times counts pulls since the last refresh and is read before the increment
                // below. The first pull sees 0 and the second sees 1, and both just end loading.
                // The third sees 2 and marks the list as having no more.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            noteCard.loadMoreComplete();
                            mNoteCardAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            noteCard.setNoMore(true);
                            mNoteCardAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                times++;
            }
        });
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        // Only fl_back is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

}
