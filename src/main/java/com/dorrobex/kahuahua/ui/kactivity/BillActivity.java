/*
 * Records bill entries and lists existing ones. getKinds fills kindIds and the spinner in step, so
 * save can map the spinner position to a category id. listLife refills bills, the list the adapter
 * was built with, and then notifies it. Tapping a row asks for confirmation before calling delete.
 * A successful delete posts an event and reloads the list, while a successful save posts an event
 * and closes. The chosen date lives both in mDate and as text in tvDate, and save sends the text.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelLife;
import com.dorrobex.kahuahua.mvp.model.ResEvent;
import com.dorrobex.kahuahua.ui.activity.adapter.LifeTableAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;
import com.dorrobex.kahuahua.view.SelfDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 记一笔: adds a life bill (KURL_ADD_LIFE) of a category from KURL_PRODUCT, with amount, date
 * (yyyy-MM-dd) and content. When it is saved the bill report reloads (ResEvent "update") and the page
 * closes. Below the form, the user's bills, life and loan kinds (KURL_JIZHANG_BILL, LifeTableAdapter):
 * tapping one asks whether to delete it (KURL_DELETE_LIFE), and a deletion reloads the report
 * (ResEvent "delete").
 * 分析 opens YuFenActivity with the day ("time"), the income expected before it ("shou") and the money
 * in hand ("huan").
 */
public class BillActivity extends BaseActivity implements View.OnClickListener {

    private Spinner spKind;
    private EditText edtMoney;
    private EditText edtContent;
    private TextView tvDate;
    /**
     * Holds the chosen day; it starts at today and is the picker's starting value each time the
     * picker opens.
     */
    private final Calendar mDate = Calendar.getInstance();
    /**
     * Parallel to the spinner's titles: kindIds.get(i) is the id of spinner item i.
     */
    private final List<String> kindIds = new ArrayList<>();
    /**
     * Final and filled in place by listLife, then the adapter that was given this list is
     * notified.
     */
    private final List<ModelLife.InfoData> bills = new ArrayList<>();
    private LifeTableAdapter lifeAdapter;
    private String uid;
    private String token;

    @Override
    public int getContentView() {
        return R.layout.activity_bill;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = sp.getString("uid", "");
        token = sp.getString("token", "");
    }

    @Override
    public void initView() {
        spKind = (Spinner) findViewById(R.id.sp_kind);
        edtMoney = (EditText) findViewById(R.id.edt_money);
        edtContent = (EditText) findViewById(R.id.edt_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
        // Puts today's date into tvDate before anything reads it, because save sends this text
        // rather than mDate.
        showDate();
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_fenxi).setOnClickListener(this);
        tvDate.setOnClickListener(this);
        getKinds();
        RecyclerView rvLife = (RecyclerView) findViewById(R.id.rv_life);
        rvLife.setLayoutManager(new LinearLayoutManager(this));
        lifeAdapter = new LifeTableAdapter(bills, this);
        lifeAdapter.setOnItemClickListener(new LifeTableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes bills because the adapter was built over this same list.
                askDelete(bills.get(position));
            }
        });
        rvLife.setAdapter(lifeAdapter);
        listLife();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // The picker's month is zero-based like Calendar's, so it goes in
                        // unchanged; month 2 is the third month and shows as 03.
                        mDate.set(year, month, day);
                        showDate();
                    }
                }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_fenxi:
                fenxi();
                break;
        }
    }

    private void fenxi() {
        // The three fields are read when the button is tapped; only emptiness is checked.
        String time = ((EditText) findViewById(R.id.edt_time)).getText().toString().trim();
        String shou = ((EditText) findViewById(R.id.edt_shou)).getText().toString().trim();
        String huan = ((EditText) findViewById(R.id.edt_huan)).getText().toString().trim();
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(shou) || TextUtils.isEmpty(huan)) {
            T.showShort(this, "请填写用款日、预计收入和手中可还金额");
            return;
        }
        // All three are passed on as the trimmed strings; nothing is parsed or converted on this
        // screen.
        startActivity(new Intent(this, YuFenActivity.class).putExtra("shou", shou).putExtra("huan", huan).putExtra("time", time));
    }

    private void showDate() {
        // This text, not mDate, is what save sends as the date, so this format, with zero-padded
        // month and day, is what the server receives.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mDate.getTime()));
    }

    /** The categories: {status:"true", msg:[{id, title}]}. */
    private void getKinds() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_PRODUCT + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject json = JSON.parseObject(s);
                // If status is anything other than "true", kindIds stays empty and the spinner
                // gets no adapter, so save then sends an empty product_id.
                if (!"true".equals(json.getString("status"))) {
                    return;
                }
                JSONArray list = json.getJSONArray("msg");
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Ids and titles are added in the same loop, so both lists keep the same
                    // order; kindIds is never cleared, and it is filled once from initView.
                    kindIds.add(list.getJSONObject(i).getString("id"));
                    titles.add(list.getJSONObject(i).getString("title"));
                }
                spKind.setAdapter(new ArrayAdapter<>(BillActivity.this, android.R.layout.simple_spinner_dropdown_item, titles));
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /** The server checks the amount and the date and answers {status, msg}. */
    private void save() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The emptiness check avoids indexing an empty list; otherwise the spinner position picks
        // the matching id.
        map.put("product_id", kindIds.isEmpty() ? "" : kindIds.get(spKind.getSelectedItemPosition()));
        map.put("money", edtMoney.getText().toString().trim());
        map.put("date", tvDate.getText().toString());
        map.put("content", edtContent.getText().toString().trim());
        HttpUtils.post(this, HttpUrl.KURL_ADD_LIFE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject json = JSON.parseObject(s);
                T.showShort(BillActivity.this, json.getString("msg"));
                // Posting the event before finish lets the report know to reload; on failure the
                // form stays open with the message shown.
                if ("true".equals(json.getString("status"))) {
                    EventBus.getDefault().post(new ResEvent("update"));
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(BillActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                LoadManager.showLoad(BillActivity.this, "正在保存...");
            }

            @Override
            public void onAfter() {
                LoadManager.dismissLoad();
            }
        });
    }

    /** Every bill: {status:"true", msg:{life:[..], loan:[..]}}, each {id, title, money, date, title_id, content}; else {status:"false", msg}. */
    private void listLife() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_JIZHANG_BILL + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // Cleared before the status check, so a failed answer empties the table instead of
                // leaving old rows.
                bills.clear();
                JSONObject json = JSON.parseObject(s);
                if ("true".equals(json.getString("status"))) {
                    // Life entries are added first and loan entries after, so row positions follow
                    // that order.
                    for (String kind : new String[]{"life", "loan"})
                        bills.addAll(json.getJSONObject("msg").getJSONArray(kind).toJavaList(ModelLife.InfoData.class));
                }
                // Called on both paths, so the table always reflects bills after the clear.
                lifeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void askDelete(final ModelLife.InfoData bill) {
        // The message shows date, title and amount, so the user can tell which bill is about to
        // go.
        final SelfDialog dialog = new SelfDialog(this, bill.getDate() + "  " + bill.getTitle() + "  " + bill.getMoney() + "元");
        dialog.setTitle("删除这笔账单?");
        dialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog closes before the request starts; the bill was captured as a final
                // parameter when its row was tapped.
                dialog.dismiss();
                // Deletion goes by the bill's id rather than its row position, so a list that was
                // reloaded in the meantime cannot change which bill is removed.
                delete(bill.getId());
            }
        });
        dialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The server answers {status, msg}. */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        HttpUtils.post(this, HttpUrl.KURL_DELETE_LIFE + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                JSONObject json = JSON.parseObject(s);
                T.showShort(BillActivity.this, json.getString("msg"));
                if ("true".equals(json.getString("status"))) {
                    // After the event, listLife fetches the table again instead of removing the
                    // row locally.
                    EventBus.getDefault().post(new ResEvent("delete"));
                    listLife();
                }
            }

            @Override
            public void onError(Exception e) {
                T.showShort(BillActivity.this, "网络异常,请检查网络是否正常！");
            }
        });
    }
}
