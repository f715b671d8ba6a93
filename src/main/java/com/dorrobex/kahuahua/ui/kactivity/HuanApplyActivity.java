/*
 * Takes a repay amount for one credit card and hands off to a web page. initView reads the card's
 * id, name, code and icon from the "bundle" extra. The next button builds the page address from
 * uid, token, that id and the amount, then opens it in KWebActivity under a new "bundle" holding
 * url and title. No request is sent from this screen itself.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.T;

/**
 * 申请代还 for the credit card in Bundle "bundle" (name, code, id, icon): the amount is typed, then the
 * card site's repay page (KURL_XINFU) opens in KWebActivity, where the repayment is confirmed. The
 * savings card charged is the server's choice (the user's first).
 */
public class HuanApplyActivity extends BaseActivity implements View.OnClickListener {
    private EditText edtMoney;
    private String token, uid, id;

    @Override
    public int getContentView() {
        return R.layout.activity_huanapply;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The id is kept for the next button; the "bundle" extra must be present, because
        // getString is called on it directly.
        id = bundle.getString("id");
        ((TextView) findViewById(R.id.tv_bank_name)).setText(bundle.getString("name"));
        ((TextView) findViewById(R.id.tv_bank_code)).setText(bundle.getString("code"));
        Glide.with(this).load(bundle.getString("icon")).into((ImageView) findViewById(R.id.iv_bank));
        edtMoney = (EditText) findViewById(R.id.edt_money);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_next:
                String money = edtMoney.getText().toString().trim();
                // Only emptiness is checked; the amount goes into the address exactly as typed.
                if (TextUtils.isEmpty(money)) {
                    T.showShort(this, "请输入代还金额");
                    break;
                }
                Intent intent = new Intent(this, KWebActivity.class);
                Bundle web = new Bundle();
                // The values are joined as plain text; for example, uid 7 and money 100 give
                // ...?uid=7&access-token=...&ccid=...&money=100.
                web.putString("url", HttpUrl.KURL_XINFU + "?uid=" + uid + "&access-token=" + token + "&ccid=" + id + "&money=" + money);
                web.putString("title", "信用卡代还");
                intent.putExtra("bundle", web);
                startActivity(intent);
                break;
        }
    }
}
