/*
 * Displays one card's transaction records in a pull-to-refresh list and opens a detail screen for
 * a tapped record. initView fills the header from the launching intent and calls getHuanNote,
 * which posts the user id, the card id and paging values with the stored token. A reply with rows
 * goes to initData, which installs a fresh adapter and the item and loading listeners. getHuanNote
 * reads uid and token, which initPresenter loads, so those must be set before it runs; the empty
 * layout's button calls getHuanNote again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelHuanDetail;
import com.dorrobex.kaguanjia.ui.activity.adapter.NoteCardAdapter;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the records for one card. Name, code, icon and id come from the "bundle" extra. The list
 * is fetched from the server, and llBottom replaces the list when the server returns no entries
 * or the request fails.
 */
public class NoteCardActivity extends BaseActivity{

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
    private SharedPreferences mSharedPreferences;
    private NoteCardAdapter mNoteCardAdapter;
    private String token;
    private String uid;
    private String name;
    private String code;
    private String icon;
    private String id;
    /**
     * times counts load-more pulls since the last refresh and decides when the list reports no
     * more rows; refreshTime counts refreshes and is only incremented in this class.
     */
    private int times = 0;
    private int refreshTime = 0;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        noteCard.setLayoutManager(layoutManager);
        noteCard.setRefreshProgressStyle(22);
        noteCard.setLoadingMoreProgressStyle(7);
        noteCard.setArrowImageView(R.drawable.iconfont_downgrey);

        // The launching intent must carry a "bundle" extra. Its name, code and icon are also kept
        // in fields because every detail screen opened from initData receives them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        name = bundle.getString("name");
        code = bundle.getString("code");
        icon = bundle.getString("icon");
        tvName.setText(name);
        tvCode.setText(code);
        id = bundle.getString("id");
        Glide.with(this).load(icon).into(ivBank);
        getHuanNote();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_notecard;
    }

    @Override
    public void initPresenter() {
        // token and uid default to empty strings when absent, so getHuanNote then sends empty
        // values rather than null.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        // The retry button reruns the whole fetch, which on success builds a new adapter in
        // initData.
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHuanNote();
            }
        });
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
     * 制定数据源
     */
    public void initData(final List<ModelHuanDetail.HuanDetail> listData){
        // Each successful fetch replaces the adapter and reinstalls both listeners. listData is
        // captured by the click handler, which reads rows by the adapter position it is given.
        mNoteCardAdapter =new NoteCardAdapter(listData);
        noteCard.setAdapter(mNoteCardAdapter);

        mNoteCardAdapter.setOnItemClickListener(new NoteCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status "6" opens HuanDetailsActivity and every other status opens
                // HuanDetailActivity. Both receive the same keys, where "id" is the record's id
                // rather than the card id held in the id field.
                if(listData.get(position).getStatus().equals("6")){
                    Intent intent = new Intent(NoteCardActivity.this,HuanDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo",listData.get(position).getOrderNo());
                    bundle.putString("status",listData.get(position).getStatus());
                    bundle.putString("money",listData.get(position).getMoney());
                    bundle.putString("add_time",listData.get(position).getAdd_time());
                    bundle.putString("statusdes",listData.get(position).getStatusDes());
                    bundle.putString("name",name);
                    bundle.putString("code",code);
                    bundle.putString("icon",icon);
                    bundle.putString("id",listData.get(position).getId());
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(NoteCardActivity.this,HuanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo",listData.get(position).getOrderNo());
                    bundle.putString("status",listData.get(position).getStatus());
                    bundle.putString("money",listData.get(position).getMoney());
                    bundle.putString("add_time",listData.get(position).getAdd_time());
                    bundle.putString("statusdes",listData.get(position).getStatusDes());
                    bundle.putString("name",name);
                    bundle.putString("code",code);
                    bundle.putString("icon",icon);
                    bundle.putString("id",listData.get(position).getId());
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                }

            }
        });

        noteCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh does not fetch again: it resets the load-more count and, one second
                // later, redraws the rows already held and ends the refresh animation.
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
                // Load-more never adds rows. With times at 0 and 1, the first two pulls just end
                // the loading state after one second; from the third pull on, times is 2 or more
                // and the list is marked as having no more data.
                if (times < 2){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            noteCard.loadMoreComplete();
                            mNoteCardAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            noteCard.setNoMore(true);
                            mNoteCardAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                // times is raised after the check, so the check sees only the count of earlier
                // pulls.
                times ++;

            }

        });

    }

    /**
     * 获取流水
     */
    public void getHuanNote(){
        Map<String,String> map = new HashMap<>();
        map.put("uid", uid);
        // Only this one page with offset 1 is ever requested, so the list holds just the rows of
        // this reply.
        map.put("size", "50");
        map.put("ccid", id);
        map.put("offset", "1");
        // The token travels in the access-token query parameter, while the map carries uid, size,
        // ccid and offset.
        HttpUtils.post(this,HttpUrl.KURL_HUANDETAIL + "?access-token="+token,map,new OnHttpCallBack(){
            @Override
            public void onSuccess(String json) {
                ModelHuanDetail modelHuanDetail = JSON.parseObject(json, ModelHuanDetail.class);
                // Only code "0" counts as success. Any other code toasts the server's msg and
                // leaves both views as they were, so a failed retry keeps the empty layout on
                // screen.
                if(modelHuanDetail.getCode().equals("0")){
                    if (modelHuanDetail.getRes().getList().size()>0) {
                        llBottom.setVisibility(View.GONE);
                        noteCard.setVisibility(View.VISIBLE);
                        initData(modelHuanDetail.getRes().getList());
                    }else{
                        noteCard.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }else{
                    T.showShort(NoteCardActivity.this,modelHuanDetail.getMsg());
                }
            }

            // Errors show a message and the empty layout, whose button retries.
            @Override
            public void onError(Exception e) {
                T.showShort(NoteCardActivity.this, "网络异常,请检查网络是否正常！");
                noteCard.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // onBefore and onAfter bracket the request with a loading dialog.
                LoadManager.showLoad(NoteCardActivity.this, "加载中...");
            }
            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

}
