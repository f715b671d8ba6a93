/*
 * Shows one order's details, taken from the Intent's "bundle" extra, and lets the user leave or
 * open a confirmation dialog. initView copies the name, code, icon, time, order number, amount and
 * status into the bound views, so the binder must have filled those fields first. onClick finishes
 * the activity for the back frame and shows the dialog for the btn_quxiao button.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.view.DetailDialog;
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

    @Override
    public void initView() {
        // All values are read from the Bundle stored under "bundle", not from direct Intent
        // extras.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        tvName.setText(bundle.getString("name"));
        tvCode.setText(bundle.getString("code"));
        // Glide loads the icon from the given string into ivBank asynchronously, tied to this
        // activity.
        Glide.with(this).load(bundle.getString("icon")).into(ivBank);
        // A missing key gives null, which string concatenation turns into the word null; for
        // example, an absent statusdes displays "(null)".
        tvTime.setText("订单时间：" + bundle.getString("add_time"));
        tvNo.setText("订单编号：" + bundle.getString("orderNo"));
        tvMoney.setText(bundle.getString("money"));
        tvStatusdes.setText("(" + bundle.getString("statusdes") + ")");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_huandetail;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * The binder routes both ids here through a debounced listener, and the view id picks the
     * action.
     */
    @OnClick({R.id.fl_back, R.id.btn_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_quxiao:
                setAttestDialogMsg("取消计划后将不可恢复\n是否取消?");
                break;
            default:
                break;
        }
    }

    /**
     * Every call to setAttestDialogMsg replaces this field, and both listeners dismiss whichever
     * dialog the field holds at the moment of the click.
     */
    private DetailDialog mDetailDialog;

    //确认提示框，两个按钮都只关闭对话框
    public void setAttestDialogMsg(String text) {
        mDetailDialog = new DetailDialog(this);
        mDetailDialog.setMsg(text);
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
