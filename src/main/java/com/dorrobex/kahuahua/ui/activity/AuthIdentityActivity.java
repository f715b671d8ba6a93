/*
 * Shows the member's four verification steps as a two-column grid of rings and opens a step's
 * screen when its cell is tapped. The token and uid are read from the "data" preferences once, in
 * initPresenter. initView builds the grid over a list that the screen owns and draws placeholder
 * rows. Each onResume then posts to the infostep URL, and show() rebuilds the rows in place from
 * the reply. NAMES, STEPS and the done array in show() are parallel by index, so all three must
 * keep the same order.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelAttest;
import com.dorrobex.kahuahua.mvp.model.ModelStep;
import com.dorrobex.kahuahua.ui.activity.adapter.MyAdapter;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份认证: the four verification steps, each with a ring at 100% when the server's infostep marks it
 * done (else 0%); a row opens its step. Reloaded on every return to the screen.
 */
public class AuthIdentityActivity extends BaseActivity {
    /**
     * Index i is both the label of cell i and, in STEPS, the screen that a tap on that cell opens;
     * show() loops over NAMES.length.
     */
    private static final String[] NAMES = {"实名认证", "运营商认证", "金融信息认证", "芝麻信息认证"};
    private static final Class<?>[] STEPS = {AttestIdentityActivity.class, AttestPhoneActivity.class,
            AttestInfoActivity.class, AttestCreditActivity.class};

    /**
     * The adapter holds this same list, so show() clears and refills it rather than replacing it,
     * and then notifies the adapter.
     */
    private final List<ModelAttest> attests = new ArrayList<>();
    private MyAdapter adapter;
    private String token;
    private String uid;

    @Override
    public int getContentView() {
        return R.layout.activity_auth_identity;
    }

    @Override
    public void initPresenter() {
        // Both values fall back to "", so a user with no stored login sends an empty uid and
        // token, and the server's reply decides the outcome.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_attest);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Each cell is given half the screen width to match the grid's two columns.
        adapter = new MyAdapter(attests, getResources().getDisplayMetrics().widthPixels / 2);
        // The position is used directly as an index into STEPS, so only positions 0 to 3 are
        // valid.
        adapter.setOnItemClickListener(position -> startActivity(new Intent(this, STEPS[position])));
        rv.setAdapter(adapter);
        // Draws the four rows at once from an InfoStep the server has not filled, so the grid is
        // not empty while the first getStep is running.
        show(new ModelStep.InfoStep());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a step completed in its own screen shows as done
        // without a manual refresh.
        getStep();
    }

    /** Steps in the order MeFragment walks them: info_img, credit_check, info_person, credit_validate. */
    private void show(ModelStep.InfoStep steps) {
        // Maps each step flag to the cell of the same index; for example, credit_check "1" turns
        // cell 1 (运营商认证) to the done icon at 100.
        String[] done = {steps.getInfo_img(), steps.getCredit_check(), steps.getInfo_person(), steps.getCredit_validate()};
        attests.clear();
        for (int i = 0; i < NAMES.length; i++) {
            // Only the exact text "1" counts as done; null, "0" or any other value gives the other
            // icon and 0.
            boolean ok = "1".equals(done[i]);
            attests.add(new ModelAttest(NAMES[i], ok ? R.drawable.ik_t_attest : R.drawable.ik_f_attest, ok ? 100 : 0));
        }
        adapter.notifyDataSetChanged();
    }

    public void getStep() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.URL_INFOSTEP + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                ModelStep modelStep = JSON.parseObject(s, ModelStep.class);
                // A reply whose code is "0" but whose steps are missing falls to the message
                // toast, and the rows keep what they last showed.
                if ("0".equals(modelStep.getCode()) && modelStep.getSteps() != null) {
                    show(modelStep.getSteps());
                } else {
                    T.showShort(AuthIdentityActivity.this, modelStep.getMsg());
                }
            }

            // A network failure is silent, and the grid keeps its last state.
            @Override
            public void onError(Exception e) {
            }
        });
    }
}
