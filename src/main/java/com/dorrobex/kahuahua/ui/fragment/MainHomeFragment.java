/*
 * Shows the user's debt summary as a month bill chart and a pie chart. initPresenter registers
 * with EventBus, reads token and uid from the "data" preferences and calls listLife, which posts
 * uid to the bill endpoint. A "true" status hides the two placeholder layouts and passes the loan
 * and life lists to XinList, which totals them and fills both charts. The "无信息" message instead
 * shows the placeholders with a zero total. ResEvent messages "update" and "delete" rerun
 * listLife, and onDestroy unregisters from the bus.
 */
package com.dorrobex.kahuahua.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelBill;
import com.dorrobex.kahuahua.mvp.model.ResEvent;
import com.dorrobex.kahuahua.ui.base.BaseFragment;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.view.MonthBillView;
import com.dorrobex.kahuahua.view.PieChartLine;
import com.dorrobex.kahuahua.view.PieData;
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
    @BindView(R.id.month_bill_view)
    MonthBillView mMonthBillView;
    @BindView(R.id.mPieChart)
    PieChartLine mPieChart;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;

    /**
     * Passed as the second argument of every PieChartLine.setData call here.
     */
    public static final int COUNT = 1;

    /**
     * Replaced with a new list on each XinList call, so slices never pile up across reloads.
     */
    private List<PieData> pieData;

    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");
        uid = mSharedPreferences.getString("uid", "");
        listLife();
    }

    public void listLife() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        OkGo.post(HttpUrl.KURL_JIZHANG_BILL + "?access-token=" + token).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // status is compared as a string. A response without status or msg
                            // throws JSONException, which is only printed. Any other status with a
                            // different msg changes no view.
                            if (obj.getString("status").equals("true")) {
                                ModelBill modelBill = JSON.parseObject(s, ModelBill.class);
                                rlTop.setVisibility(View.GONE);
                                rlBottom.setVisibility(View.GONE);
                                mMonthBillView.setVisibility(View.VISIBLE);
                                mPieChart.setVisibility(View.VISIBLE);
                                // The money strings in both lists must parse as floats, because
                                // XinList sums them with Float.parseFloat.
                                XinList(modelBill.getMsg().getLoan(), modelBill.getMsg().getLife());
                            } else if (obj.getString("msg").equals("无信息")) {
                                mMonthBillView.setVisibility(View.GONE);
                                mPieChart.setVisibility(View.GONE);
                                rlTop.setVisibility(View.VISIBLE);
                                rlBottom.setVisibility(View.VISIBLE);
                                // The zero total uses the same "¥:" format that XinList writes.
                                tvMoney.setText("¥:0");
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
     * month is 1 to 12 and the five entries wrap around the year. In January the array is
     * {12,1,2,3,4}; in November it is {10,11,12,1,2}.
     */
    public void XinList(List<ModelBill.LoanInfo> loanData, List<ModelBill.LifeInfo> lifeData) {
        // The month row comes from the device's current date, not from the bill data.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        float[] mBillValues;
        String[] name;
        float[] money;
        // The order is previous month, current month, then the next three months.
        int[] mMonthArray = {
                (month + 10) % 12 + 1,
                month,
                month % 12 + 1,
                (month + 1) % 12 + 1,
                (month + 2) % 12 + 1
        };
        tvTop.setText("未来几个月的预估负债情况");
        tvBottom.setText("当前负债情况");
        pieData = new ArrayList<>();
        // At most one of the three branches runs. When both lists are empty none runs, and the
        // charts keep whatever they last showed.
        if (loanData.size() > 0 && lifeData.size() > 0) {
            float loanMoney = 0;
            float lifeMoney = 0;
            for (int i = 0; i < loanData.size(); i++) {
                loanMoney = loanMoney + Float.parseFloat(loanData.get(i).getMoney());
            }
            for (int i = 0; i < lifeData.size(); i++) {
                lifeMoney = lifeMoney + Float.parseFloat(lifeData.get(i).getMoney());
            }
            float sumMoney = loanMoney + lifeMoney;
            // The month view receives two values: 0 and the total.
            mBillValues = new float[]{0, sumMoney};
            name = new String[]{"生活账单", "网贷账单"};
            money = new float[]{lifeMoney, loanMoney};
            tvMoney.setText("¥:" + sumMoney);
            for (int i = 0; i < name.length; i++) {
                // Slice sizes are percentages of the total. Life 300 and loan 100 give a sum of
                // 400, so the life slice is 75 and the loan slice 25. Labels use the float
                // amounts, such as "生活账单 ¥300.0".
                pieData.add(new PieData(name[i] + " ¥" + money[i], money[i] * 100 / sumMoney));
            }
            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);
            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }
        // With loans only, each loan gets its own slice, labelled with its title and raw money
        // string. Loans of 50 and 150 give slices of 25 and 75.
        if (loanData.size() > 0 && lifeData.size() == 0) {
            float loanMoney = 0;
            for (int i = 0; i < loanData.size(); i++) {
                loanMoney = loanMoney + Float.parseFloat(loanData.get(i).getMoney());
            }
            mBillValues = new float[]{0, loanMoney};
            tvMoney.setText("¥:" + loanMoney);
            for (int i = 0; i < loanData.size(); i++) {
                pieData.add(new PieData(loanData.get(i).getTitle() + " ¥" + loanData.get(i).getMoney(), (Float.parseFloat(loanData.get(i).getMoney()) * 100 / loanMoney)));
            }
            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);
            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }
        // With life bills only, each life entry gets its own slice, computed the same way.
        if (loanData.size() == 0 && lifeData.size() > 0) {
            float lifeMoney = 0;
            for (int i = 0; i < lifeData.size(); i++) {
                lifeMoney = lifeMoney + Float.parseFloat(lifeData.get(i).getMoney());
            }
            mBillValues = new float[]{0, lifeMoney};
            tvMoney.setText("¥:" + lifeMoney);
            for (int i = 0; i < lifeData.size(); i++) {
                pieData.add(new PieData(lifeData.get(i).getTitle() + " ¥" + lifeData.get(i).getMoney(), (Float.parseFloat(lifeData.get(i).getMoney()) * 100 / lifeMoney)));
            }
            mMonthBillView.setMonthArray(mMonthArray);
            mMonthBillView.setBillValues(mBillValues);
            mMonthBillView.postInvalidate();
            mPieChart.setData(pieData, COUNT);
        }
    }

    /**
     * Delivered on the main thread, so the views can be touched whatever thread posted the event.
     * Both "update" and "delete" trigger the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResEvent messageEvent) {
        if (messageEvent.getMessage().equals("update")) {
            listLife();
        }
        if (messageEvent.getMessage().equals("delete")) {
            listLife();
        }
    }

    /**
     * Unregistering here pairs with the register call in initPresenter. Without it, the bus would
     * keep holding the destroyed fragment and delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
