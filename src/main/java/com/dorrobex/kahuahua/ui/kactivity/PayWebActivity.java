package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Intent;
import android.view.View;

import com.dorrobex.kahuahua.R;

/**
 * 信用卡取现: the cash-out page (KURL_XINPAY with the user, both cards and the amount in the query) in
 * the same web screen as KWebActivity, with the way to the cash-out records (ShouNoteActivity).
 */
public class PayWebActivity extends KWebActivity {

    @Override
    public void initView() {
        super.initView();
        View jilu = findViewById(R.id.fl_jilu);
        jilu.setVisibility(View.VISIBLE);
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayWebActivity.this, ShouNoteActivity.class));
            }
        });
    }
}
