/*
 * Loads the user's borrow records once, when the screen is built, and splits them into three
 * RecyclerView sections. The token and uid come from the "data" preferences in initPresenter.
 * getLoanList posts them and shows a loading indicator around the request. On a reply with code
 * "0", each record is converted by one() and routed by borrow_status; section() then shows or
 * hides each block and attaches a fresh adapter.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelRepay;
import com.dorrobex.kahuahua.mvp.model.ModelRepayOne;
import com.dorrobex.kahuahua.ui.activity.adapter.RepayAdapter;
import com.dorrobex.kahuahua.ui.activity.adapter.RepayedAdapter;
import com.dorrobex.kahuahua.ui.activity.adapter.RepayingAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 借款记录: the user's borrows (URL_GETLOANLIST) in three sections by borrow_status: 申请中 ("0"
 * signing, "1" under review), 借款成功 ("2") and 已结清 ("3"); a section with no borrow is hidden.
 */
public class LoanActivity extends BaseActivity {
    /**
     * Read with "" as the fallback, so a user with no stored login sends empty values.
     */
    private String token;
    private String uid;

    @Override
    public int getContentView() {
        return R.layout.activity_loan;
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
        // Called only here, so the list is not refreshed when the user returns to this screen.
        getLoanList();
    }

    public void getLoanList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.URL_GETLOANLIST + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
                // Paired with dismissLoad in onAfter, which closes the indicator after success or
                // error.
                LoadManager.showLoad(LoanActivity.this, "正在加载中...");
            }

            @Override
            public void onSuccess(String s) {
                ModelRepay modelRepay = JSON.parseObject(s, ModelRepay.class);
                // On an error code the sections keep whatever visibility the layout gives them,
                // and only the message is shown.
                if (!"0".equals(modelRepay.getCode())) {
                    T.showShort(LoanActivity.this, modelRepay.getMsg());
                    return;
                }
                // Each list feeds one adapter: repaying for 申请中, repay for 借款成功, repayed for 已结清.
                ArrayList<ModelRepayOne> repaying = new ArrayList<>(), repay = new ArrayList<>(), repayed = new ArrayList<>();
                // A missing res is treated as no records, which leaves all three lists empty.
                if (modelRepay.getRes() != null) for (ModelRepay.RepayList r : modelRepay.getRes()) {
                    String status = r.getBorrow_status();
                    ("3".equals(status) ? repayed : "2".equals(status) ? repay : repaying).add(one(r));
                }
                // The empty notice appears only when all three lists are empty; for example, one
                // settled record alone hides it.
                findViewById(R.id.tv_empty).setVisibility(repaying.size() + repay.size() + repayed.size() == 0 ? View.VISIBLE : View.GONE);
                // Each call creates a new adapter and layout manager, so a later reload would
                // replace the sections rather than append to them.
                section(R.id.ll_repaying, R.id.rv_repaying, new RepayingAdapter(repaying), repaying.size());
                section(R.id.ll_repay, R.id.rv_repay, new RepayAdapter(repay), repay.size());
                section(R.id.ll_repayed, R.id.rv_repayed, new RepayedAdapter(repayed), repayed.size());
            }

            @Override
            public void onError(Exception e) {
            }

            // Runs after the reply or the error, so the loading indicator never stays up.
            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    /** The record as the adapters show it: add_time (seconds) as a date, the term in days. */
    private static ModelRepayOne one(ModelRepay.RepayList r) {
        ModelRepayOne one = new ModelRepayOne();
        // Multiplies by 1000 because Date takes milliseconds and add_time is in seconds; the date
        // is formatted in the device's default time zone.
        one.setAdd_time(new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.getAdd_time() * 1000)));
        one.setShenhe_money(r.getShenhe_money());
        one.setDeath_time(r.getDeath_time());
        one.setPay_date(r.getPay_date());
        // Appends the day unit, so a qixian of 30 is shown as "30天".
        one.setQixian(r.getQixian() + "天");
        return one;
    }

    /**
     * Hides the section block when count is 0, but still binds the list, so every list always has
     * an adapter.
     */
    private void section(int sectionId, int listId, RecyclerView.Adapter<?> adapter, int count) {
        findViewById(sectionId).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        RecyclerView rv = findViewById(listId);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling, which leaves scroll gestures to the
        // containing view.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }
}
