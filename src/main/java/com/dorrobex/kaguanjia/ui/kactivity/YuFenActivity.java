/*
 * Shows a forecast of expected income, repayments due and money left before a date, combining
 * intent extras with a list fetched from the server. initPresenter loads uid and token from the
 * "data" preferences, and listLife, called from initView, posts uid to the life-list URL with the
 * token as access-token. When the response status is "true", the body is parsed into ModelLife and
 * its msg list goes to dataInfo, which fills the text views. The back and finish buttons both
 * close the screen.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelLife;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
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
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_finish)
    TextView tvFinish;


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


    /**
     * Read once in initPresenter; uid and token are empty strings when their keys are absent.
     */
    private SharedPreferences mSharedPreferences;
    private String uid;
    private String token;

    @Override
    public void initView() {
        listLife();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_fenxi;
    }

    @Override
    public void initPresenter() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        uid = mSharedPreferences.getString("uid", "");
        token = mSharedPreferences.getString("token", "");

    }


    /**
     * Both bound ids lead to the same action, so one handler serves the two views.
     */
    @OnClick({R.id.fl_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }


    /**
     * Uses uid and token as initPresenter set them; if it has not run yet, both are still null and
     * the URL carries the text null.
     */
    public void listLife() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.post(HttpUrl.KURL_LIFE_LIST + "?access-token=" + token)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The status is checked with org.json before the full parse, so a body
                            // lacking "status" throws JSONException, which is caught below, and no
                            // view is filled.
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("status").equals("true")) {
                                // Only the msg list of the parsed model is used.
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
     * Reads the extras shou, huan and time. shou and huan must be integer strings, or
     * Integer.parseInt throws NumberFormatException, which the JSONException catch in listLife
     * does not handle.
     */
    public void dataInfo(List<ModelLife.InfoData> list) {
        String shou = getIntent().getStringExtra("shou");
        String huan = getIntent().getStringExtra("huan");
        int sh = Integer.parseInt(shou);
        int hh = Integer.parseInt(huan);
        int sum = sh + hh;
        String time = getIntent().getStringExtra("time");
        // time is inserted as given, so a missing extra shows as the text null.
        tvNameTwo.setText(time + "日预期的收入" + sum + "元");
        tvContentTwo.setText("手中可还账单" + hh + "元" + "\n" + "用款日前预计收入" + sh + "元");
        // Money is summed as a float, so labels read like "200.0". Example: shou "300" and huan
        // "200" give sum 500. Entries of 120.5 and 79.5 then give sums 200.0 and available 300.0.
        float sums = 0;
        String content = "";
        // An empty list leaves sums at 0 and content empty, so available equals sum. Each getMoney
        // value must parse as a float.
        for (int i = 0; i < list.size(); i++) {
            sums += Float.parseFloat(list.get(i).getMoney());
            // content gets one line per entry (date, title and amount due), with a newline also
            // after the last entry.
            content += list.get(i).getDate() + "  " + list.get(i).getTitle() + "待还" + list.get(i).getMoney() + "元" + "\n";
        }
        tvNameOne.setText(time + "日预期还款" + sums + "元");
        tvContentOne.setText(content);

        // The int sum is widened to float; when repayments exceed expected money the result is
        // negative and is shown with its minus sign.
        float available = sum - sums;

        tvNameThree.setText(time + "日前可用" + available + "元");
        // tvNum repeats the available figure without the date text.
        tvNum.setText(available + "元");
    }
}
