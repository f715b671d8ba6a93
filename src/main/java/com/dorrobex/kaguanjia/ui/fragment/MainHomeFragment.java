/*
 * Home screen that summarizes the user's bills. initPresenter registers the fragment on the
 * default EventBus, reads token and uid from the "data" preferences and calls listLife. listLife
 * posts to the bill endpoint through OkGo. A "true" status shows the month and pie charts and
 * fills them through XinList; the message "无信息" shows the two placeholder layouts instead. onEvent
 * runs listLife again for "update" and "delete" events. onDestroy unregisters from the bus.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelBill;
import com.dorrobex.kaguanjia.mvp.model.ResEvent;
import com.dorrobex.kaguanjia.ui.base.BaseFragment;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.view.MonthBillView;
import com.dorrobex.kaguanjia.view.PieChartLine;
import com.dorrobex.kaguanjia.view.PieData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends BaseFragment {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.month_bill_view)
    MonthBillView mMonthBillView;
    public static final int COUNT = 1;
    @BindView(R.id.mPieChart)
    PieChartLine mPieChart;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    private SharedPreferences mSharedPreferences;
    private String token, uid;

    @Override
    public int getContentView() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initView() {



    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Registration must happen before any ResEvent is posted for onEvent to receive it. It is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");

        listLife();
    }


    public void listLife() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        // The request is tagged with this fragment. The token travels in the query string as
        // access-token and uid as a form parameter.
        OkGo.post(HttpUrl.KURL_JIZHANG_BILL + "?access-token=" + token).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject obj = new JSONObject(s);
                    // status is read as a string and compared with "true". A missing status or msg
                    // key throws JSONException, which is only printed, so the views stay
                    // unchanged.
                    if (obj.getString("status").equals("true")) {
                        ModelBill modelBill = JSON.parseObject(s, ModelBill.class);
                        rlTop.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        mMonthBillView.setVisibility(View.VISIBLE);
                        mPieChart.setVisibility(View.VISIBLE);
                        XinList(modelBill.getMsg().getLoan(), modelBill.getMsg().getLife());
                    } else {
                        // Only this exact message switches to the placeholder layouts. Any other
                        // failure message leaves the current views as they are.
                        if (obj.getString("msg").equals("无信息")) {
                            mMonthBillView.setVisibility(View.GONE);
                            mPieChart.setVisibility(View.GONE);
                            rlTop.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.VISIBLE);

                        }

                    }
                } catch (JSONException e) {
                   e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        });
    }

    /**
     * Rebuilt from scratch on each XinList call, so slices from an earlier load never carry over.
     */
    private List<PieData> pieData;

    /**
     * Fills the labels, the month chart and the pie chart from the two bill lists. When at least
     * one list has entries, exactly one of the three blocks below runs. With both lists empty,
     * only the two headings are set and the charts keep whatever they showed before.
     */
    public void XinList(List<ModelBill.LoanInfo> loanData, List<ModelBill.LifeInfo> lifeData) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;//月份+1
        // Previous month through three months ahead, wrapped into 1 to 12. March gives
        // {2,3,4,5,6}, January gives {12,1,2,3,4} and December gives {11,12,1,2,3}.
        int[] mMonthArray = {(month + 10) % 12 + 1, month, month % 12 + 1, (month + 1) % 12 + 1, (month + 2) % 12 + 1};

        tvTop.setText("未来几个月的预估负债情况");
        tvBottom.setText("当前负债情况");

        // Amounts arrive as strings and are summed as floats. A value that parseFloat can't read
        // throws NumberFormatException out of the success callback.
        float lifeMoney = 0, loanMoney = 0, sumMoney;
        pieData = new ArrayList<>();
        // Both lists present: two slices, the life total against the loan total, each as a
        // percentage of the sum. For example, life 300 and loan 100 give sumMoney 400 and slices
        // of 75 and 25.
        if (loanData.size() > 0 && lifeData.size() > 0) {
            for (int i = 0; i < loanData.size(); i++) {
                loanMoney += Float.parseFloat(loanData.get(i).getMoney());

            }
            for (int i = 0; i < lifeData.size(); i++) {
                lifeMoney += Float.parseFloat(lifeData.get(i).getMoney());

            }
            sumMoney = lifeMoney + loanMoney;
            // The month chart receives a pair with 0 first and the combined total second.
            float[] mBillValues = {0, sumMoney};

            String[] name = {"生活账单", "网贷账单"};
            float[] money = {lifeMoney, loanMoney};
            tvMoney.setText("¥:" + sumMoney);
            for (int i = 0; i < name.length; i++) {
                pieData.add(new PieData(name[i] + " ¥" + money[i], money[i] * 100 / sumMoney));
            }

            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);

            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }
        // Only loans: one slice per loan entry, labelled with its title and raw amount. For
        // example, loans of 60 and 40 give a total of 100 and slices of 60 and 40 percent.
        if (loanData.size() > 0 && lifeData.size() == 0) {
            for (int i = 0; i < loanData.size(); i++) {
                loanMoney += Float.parseFloat(loanData.get(i).getMoney());

            }

            sumMoney = loanMoney;
            float[] mBillValues = {0, sumMoney};
            tvMoney.setText("¥:" + sumMoney);
            for (int i = 0; i < loanData.size(); i++) {
                pieData.add(new PieData(loanData.get(i).getTitle() + " ¥" + loanData.get(i).getMoney(), Float.parseFloat(loanData.get(i).getMoney()) * 100 / sumMoney));
            }

            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);

            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }
        // Only life bills: the same per-entry slices as the loan-only case, built from lifeData.
        if (loanData.size() == 0 && lifeData.size() > 0) {
            for (int i = 0; i < lifeData.size(); i++) {
                lifeMoney += Float.parseFloat(lifeData.get(i).getMoney());

            }
            sumMoney = lifeMoney;
            float[] mBillValues = {0, sumMoney};

            tvMoney.setText("¥:" + sumMoney);
            for (int i = 0; i < lifeData.size(); i++) {
                pieData.add(new PieData(lifeData.get(i).getTitle() + " ¥" + lifeData.get(i).getMoney(), Float.parseFloat(lifeData.get(i).getMoney()) * 100 / sumMoney));
            }

            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);

            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResEvent messageEvent) {
        // Both messages trigger the same full reload. Any other message is ignored.
        if (messageEvent.getMessage().equals("update")) {
            listLife();

        }
        if (messageEvent.getMessage().equals("delete")) {
            listLife();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initPresenter, so the fragment receives no more events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
