/*
 * Reads token and uid from the "data" preferences once at creation, then on every resume chains
 * two POSTs: the loan list, whose first entry feeds the sign-step request, whose step number feeds
 * show. show records the borrow's id in bid, rebuilds the shared rows list in place and notifies
 * the adapter, and the click listener puts bid on the intents it starts. If either request returns
 * a code other than "0", the server's msg is toasted and the rows keep what they showed before.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelProgress;
import com.dorrobex.kahuahua.mvp.model.ModelRepay;
import com.dorrobex.kahuahua.ui.activity.adapter.ProgressAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进度查询: the progress of the user's newest borrow (URL_GETLOANLIST), from its signing step
 * (URL_GETSIGNSTEP: "3" after the loan is confirmed, "4" and on after the photo, "5" sent to review)
 * and its borrow_status. The bank card row opens BangDingActivity and the confirm row
 * IReconfrimActivity, both with the borrow's "bid". Reloaded on every return to the screen.
 */
public class ProgressActivity extends BaseActivity {
    /**
     * Adapter positions of the bank card and confirm rows; they match the order show adds rows in,
     * with the application itself at 0, so reordering show means changing these.
     */
    private static final int ROW_BANK = 1, ROW_CONFIRM = 2;

    /**
     * The one list the adapter was given: show clears and refills it rather than replacing it, so
     * the adapter keeps reading the same instance.
     */
    private final List<ModelProgress> rows = new ArrayList<>();
    private ProgressAdapter adapter;
    private View tvEmpty;
    private String token;
    private String uid;
    /**
     * Set in show before any row is added, so a click on a row always has the shown borrow's id.
     */
    private String bid;

    @Override
    public int getContentView() {
        return R.layout.activity_progress;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_progress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProgressAdapter(rows);
        // Only the bank card and confirm rows react; a tap on any other row does nothing.
        adapter.setOnItemClickListener(position -> {
            if (position == ROW_BANK || position == ROW_CONFIRM) {
                Intent intent = new Intent(this, position == ROW_BANK ? BangDingActivity.class : IReconfrimActivity.class);
                intent.putExtra("bid", bid);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView means that coming back from BangDingActivity or
        // IReconfrimActivity shows the step reached there.
        getLoanList();
    }

    /**
     * A new map on each call, so getSignStep can add "bid" without it leaking into the loan-list
     * request.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return map;
    }

    /** The server lists the newest borrow first. */
    public void getLoanList() {
        HttpUtils.post(this, HttpUrl.URL_GETLOANLIST + "?access-token=" + token, params(), new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelRepay modelRepay = JSON.parseObject(s, ModelRepay.class);
                if (!"0".equals(modelRepay.getCode())) {
                    T.showShort(ProgressActivity.this, modelRepay.getMsg());
                } else if (modelRepay.getRes() == null || modelRepay.getRes().isEmpty()) {
                    // No borrow at all: only the empty hint is shown; rows are not cleared here.
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Only the first entry, the newest borrow, is followed up; older ones are
                    // ignored.
                    getSignStep(modelRepay.getRes().get(0));
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void getSignStep(final ModelRepay.RepayList borrow) {
        Map<String, String> map = params();
        map.put("bid", borrow.getId());
        HttpUtils.post(this, HttpUrl.URL_GETSIGNSTEP + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject job = JSON.parseObject(s);
                if ("0".equals(job.getString("code"))) {
                    // fastjson's getIntValue yields 0 when "step" is absent, which leaves every
                    // step-based row pending.
                    show(borrow, job.getJSONObject("res").getIntValue("step"));
                } else {
                    T.showShort(ProgressActivity.this, job.getString("msg"));
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void show(ModelRepay.RepayList borrow, int step) {
        bid = borrow.getId();
        // add_time is in seconds and Date takes milliseconds, e.g. 1500000000 becomes
        // 1500000000000.
        Date at = new Date(borrow.getAdd_time() * 1000);
        String status = borrow.getBorrow_status();
        rows.clear();
        // The application row always has the done icon and is the only row with a date and time.
        rows.add(new ModelProgress(new SimpleDateFormat("MM-dd").format(at), new SimpleDateFormat("HH:mm").format(at),
                "提交申请", "借款" + borrow.getBorrow_money() + "元，期限" + borrow.getQixian() + "天", R.drawable.ik_t_attest));
        // This row and the confirm row both test step >= 3, so they turn done together.
        rows.add(row("绑定银行卡", step >= 3, "收款银行卡已确认", "点击查看收款银行卡"));
        rows.add(row("确认借款", step >= 3, "借款已确认", "点击确认借款"));
        rows.add(row("拍照签约", step >= 4, "签约照片已提交", "确认借款后拍照签约"));
        // Done for any status but "0". Its text: "1" gives 审核中, "3" gives 已结清, and any other
        // non-"0" value, e.g. "2", gives 已放款.
        rows.add(row("审核放款", !"0".equals(status), "1".equals(status) ? "审核中" : "3".equals(status) ? "已结清" : "已放款", "签约完成后进入审核"));
        tvEmpty.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows after the first carry empty date and time; done picks both the text and the ik_t or
     * ik_f icon.
     */
    private static ModelProgress row(String name, boolean done, String doneText, String todoText) {
        return new ModelProgress("", "", name, done ? doneText : todoText, done ? R.drawable.ik_t_attest : R.drawable.ik_f_attest);
    }
}
