/*
 * Fetches the user's cash-out records once, when the screen opens. The stored uid and token go
 * into a POST, and the reply is mapped straight into ModelShouNote. A success code sets up three
 * things: a ShouNoteAdapter over the returned list, a click handler on each row, and the
 * visibility of the bottom panel. Any other code only shows the server message. uid and token must
 * be read before initView starts the request.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShouNote;
import com.dorrobex.kahuahua.ui.activity.adapter.ShouNoteAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款记录: the user's cash-outs (KURL_SHOUNOTE, ModelShouNote), reached from the cash-out page
 * (PayWebActivity). A row opens ShouDetailActivity with its id as "bid".
 */
public class ShouNoteActivity extends BaseActivity {

    private XRecyclerView shouNote;
    private String uid;
    private String token;

    @Override
    public int getContentView() {
        return R.layout.activity_shounote;
    }

    @Override
    public void initPresenter() {
        // Missing keys give "", and the request is still sent with those empty values.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = sp.getString("uid", "");
        token = sp.getString("token", "");
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shouNote = (XRecyclerView) findViewById(R.id.shounote_recview);
        // A RecyclerView lays out nothing until it has a layout manager, so one is set here, ahead
        // of the adapter that arrives later in onSuccess.
        shouNote.setLayoutManager(new LinearLayoutManager(this));
        getShouNote();
    }

    private void getShouNote() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_SHOUNOTE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelShouNote modelShouNote = JSON.parseObject(s, ModelShouNote.class);
                // Any value other than "0", null included, shows getMsg as a toast. The list then
                // keeps no adapter, and ll_bottom keeps its layout visibility.
                if (!"0".equals(modelShouNote.getCode())) {
                    T.showShort(ShouNoteActivity.this, modelShouNote.getMsg());
                    return;
                }
                // Declared final so the click listener can read it. The positions passed to
                // onItemClick are looked up in this same list.
                final List<ModelShouNote.ShouNote> listData = modelShouNote.getRes().getList();
                // ll_bottom shows only when zero records come back, and is hidden when there is at
                // least one.
                findViewById(R.id.ll_bottom).setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                ShouNoteAdapter adapter = new ShouNoteAdapter(listData);
                adapter.setOnItemClickListener(new ShouNoteAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(new Intent(ShouNoteActivity.this, ShouDetailActivity.class)
                                .putExtra("bid", listData.get(position).getId()));
                    }
                });
                shouNote.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onBefore() {
                // Dismissed in onAfter, which runs after success and after error alike.
                LoadManager.showLoad(ShouNoteActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                LoadManager.dismissLoad();
            }
        });
    }
}
