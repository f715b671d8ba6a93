/*
 * Shows the details of one transfer record. initView reads the "bid" extra and passes it to
 * getShouNote, which posts it with the user id and stored token. On a code "0" reply, getShouNote
 * hands the parsed model to dataInfo to fill the text views. initPresenter loads the uid and token
 * that getShouNote sends, and the back button finishes the screen.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelShouDetail;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.HttpUtils;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.OnHttpCallBack;
import com.dorrobex.kaguanjia.utils.T;

import java.util.HashMap;
import java.util.Map;

public class ShouDetailActivity extends BaseActivity{

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shou_money)
    TextView tvShouMoney;
    @BindView(R.id.tv_dao_money)
    TextView tvDaoMoney;
    @BindView(R.id.tv_shou_code)
    TextView tvShouCode;
    @BindView(R.id.tv_dao_code)
    TextView tvDaoCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;

    @Override
    public void initView() {
        // A missing "bid" extra makes bid null, and that null is still put into the request map.
        getShouNote(getIntent().getStringExtra("bid"));

    }

    @Override
    public int getContentView() {
        return R.layout.activity_shoudetail;
    }

    @Override
    public void initPresenter() {
        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Both values default to empty strings when the preferences hold none.
        token = mSharedPreferences.getString("token","");
        uid = mSharedPreferences.getString("uid","");
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        // Only the back view is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.fl_back:
               finish();
                break;
        }
    }

    public void getShouNote(String bid){
        Map<String,String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bid", bid);
        // The token travels in the URL's access-token parameter; uid and bid go in the map.
        HttpUtils.post(this,HttpUrl.KURL_SHOUDETAIL + "?access-token="+token,map,new OnHttpCallBack(){
            @Override
            public void onSuccess(String json){
                // As in NoteCardActivity, a code of "0" is success. Any other code shows the
                // server's msg, since dataInfo needs a filled res.
                ModelShouDetail modelShouDetail =JSON.parseObject(json, ModelShouDetail.class);
                if(modelShouDetail.getCode().equals("0")){
                    dataInfo(modelShouDetail);
                }else{
                    T.showShort(ShouDetailActivity.this,modelShouDetail.getMsg());
                }
            }
            // Errors show a network message, and the text views keep whatever the layout gave
            // them.
            @Override
            public void onError(Exception e) {
                T.showShort(ShouDetailActivity.this, "网络异常,请检查网络是否正常！");
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The loading dialog opens before the request and closes in onAfter.
                LoadManager.showLoad(ShouDetailActivity.this, "加载中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * Copies res into the views in one pass. money and fbnamedesc fill the shou money and code
     * views, daozhangmoney and tbnamedesc fill the dao pair, and orderNo, title and add_time fill
     * the rest.
     */
    public void dataInfo(ModelShouDetail modelShouDetail){
        tvNo.setText(modelShouDetail.getRes().getOrderNo());
        tvName.setText(modelShouDetail.getRes().getTitle());
        tvShouMoney.setText(modelShouDetail.getRes().getMoney());
        tvShouCode.setText(modelShouDetail.getRes().getFbnamedesc());
        tvDaoMoney.setText(modelShouDetail.getRes().getDaozhangmoney());
        tvDaoCode.setText(modelShouDetail.getRes().getTbnamedesc());
        tvTime.setText(modelShouDetail.getRes().getAdd_time());
    }
}
