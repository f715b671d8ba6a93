/*
 * Shows a forecast screen that totals a list of amounts fetched from the server against two
 * integer amounts passed in the launching intent. initPresenter reads uid and token from the
 * "data" preferences. initView starts listLife, which posts uid to the life-list endpoint with the
 * token in the query string. On a "true" status, listLife passes the parsed list to dataInfo,
 * which fills three name/content rows from that list and the extras "shou", "huan" and "time", and
 * shows the remainder in tvNum.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelLife;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.T;
import com.fang.dashview.DashView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YuFenActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_line)
    DashView tvLine;
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    private String uid;
    private String token;
    private SharedPreferences mSharedPreferences;

    @Override
    public void initView() {
        // Relies on initPresenter having already filled uid and token; before that, both fields
        // are null.
        listLife();

    }

    @Override
    public int getContentView() {
        return R.layout.activity_fenxi;
    }

    @Override
    public void initPresenter() {
        // Missing keys fall back to empty strings, so without saved values the request still goes
        // out with an empty uid and token.
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = mSharedPreferences.getString("uid", "");
        token = mSharedPreferences.getString("token", "");
    }

    @OnClick({R.id.fl_back, R.id.tv_finish})
    public void onClick(View view) {
        // The back frame and the finish text both close the screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    public void listLife() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The token travels in the URL query and uid goes in the POST body; tag(this) labels the
        // request with this activity so it can be cancelled by that tag.
        OkGo.post(HttpUrl.KURL_LIFE_LIST + "?access-token=" + token)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A body without a status field throws JSONException, which is only
                            // printed; any status other than the string "true" skips dataInfo and
                            // leaves the rows unfilled.
                            if (jsonObject.getString("status").equals("true")) {
                                // The same body is parsed a second time with fastjson to map it
                                // onto ModelLife, whose msg holds the item list.
                                ModelLife modelLife = JSON.parseObject(s, ModelLife.class);
                                dataInfo(modelLife.getMsg());

                            } else if (jsonObject.getString("msg").equals("无信息")) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only passes a fixed message to T.showShort; the views
                        // keep whatever they held before.
                        T.showShort(YuFenActivity.this, "网络异常,请检查网络是否正常！");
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

    public void dataInfo(List<ModelLife.InfoData> data) {

        // The extras "shou" and "huan" must hold integer strings; Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        int shou = Integer.parseInt(getIntent().getStringExtra("shou"));
        int huan = Integer.parseInt(getIntent().getStringExtra("huan"));
        int num = shou + huan;
        String time = getIntent().getStringExtra("time");
        tvNameTwo.setText(time + "日预期的收入" + num + "元");
        tvContentTwo.setText("手中可还账单" + huan + "元" + "\n" + "用款日前预计收入" + shou + "元");
        float money = 0;
        String content = "";
        // Each item adds its money, parsed as a float, to the total and appends one line of date,
        // title and amount. With an empty list the loop is skipped, money stays 0.0 and the
        // content text is empty.
        for (int i = 0; i < data.size(); i++) {
            money += Float.parseFloat(data.get(i).getMoney());
            content = content + data.get(i).getDate() + "  " + data.get(i).getTitle() + "待还" + data.get(i).getMoney() + "元" + "\n";
        }
        tvNameOne.setText(time + "日预期还款" + money + "元");
        tvContentOne.setText(content);
        // Example: shou 300 and huan 200 give num 500; items of 120.5 and 79.5 give money 200.0,
        // so available is 300.0 and shows as "300.0元".
        float available = num - money;
        // The result is a float because num is promoted. For example, num 500 with an empty list
        // shows 500.0, and a total above num gives a negative value.
        tvNameThree.setText(time + "日前可用" + available + "元");
        tvNum.setText(available + "元");
    }
}
