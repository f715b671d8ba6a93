/*
 * Shows the details of one order passed in through the intent's "bundle" extra and lets the user
 * either leave or open a cancel confirmation. The binder fills the view fields before initView
 * reads the bundle and writes each value into its view. Clicks on the back frame and on btnQuxiao
 * both reach onClick, which dispatches by view id.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.view.DetailDialog;
import com.bumptech.glide.Glide;

public class HuanDetailActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_statusdes)
    TextView tvStatusdes;
    private DetailDialog mDetailDialog;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // getBundleExtra returns null when the intent has no "bundle" extra, and the calls below
        // then throw a NullPointerException. Bundle.getString yields null for a missing key, which
        // the concatenations show as the text "null".
        Bundle bd = getIntent().getBundleExtra("bundle");
        tvName.setText(bd.getString("name"));
        tvCode.setText(bd.getString("code"));
        // Glide loads the icon into ivBank asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(bd.getString("icon")).into(ivBank);
        tvTime.setText("订单时间：" + bd.getString("add_time"));
        tvNo.setText("订单编号：" + bd.getString("orderNo"));
        tvMoney.setText(bd.getString("money"));
        tvStatusdes.setText("(" + bd.getString("statusdes") + ")");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_huandetail;
    }


    @OnClick({R.id.fl_back, R.id.btn_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_quxiao:
                // The message warns that a cancelled plan can't be restored and asks whether to
                // cancel, and the newline splits it over two lines.
                setAttestDialogMsg("取消计划后将不可恢复\n是否取消?");
                break;
        }
    }

    /**
     * Builds a new DetailDialog on every call and keeps it in mDetailDialog, which the listeners
     * below use to dismiss it. The yes handler and the no handler both only dismiss the dialog.
     */
    public void setAttestDialogMsg(String msg) {
        mDetailDialog = new DetailDialog(HuanDetailActivity.this);
        mDetailDialog.setMsg(msg);
        mDetailDialog.setYesOnclickListener(new DetailDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mDetailDialog.dismiss();
            }
        });
        mDetailDialog.setNoOnclickListener(new DetailDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mDetailDialog.dismiss();
            }
        });
        mDetailDialog.show();
    }

}
