package com.dorrobex.kahuahua.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.kactivity.KWebActivity;

/**
 * 协议: the agreement page of the Bundle "bundle" ("url", "title") in the web screen, with a bottom
 * button labelled "btntext" that closes the page, shown only when that text is not empty.
 */
public class IContractActivity extends KWebActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_icontract;
    }

    @Override
    public void initView() {
        super.initView();
        String text = mBundle.getString("btntext");
        if (!TextUtils.isEmpty(text)) {
            Button button = (Button) findViewById(R.id.btn_ok);
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
