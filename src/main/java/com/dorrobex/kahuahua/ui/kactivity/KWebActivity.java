package com.dorrobex.kahuahua.ui.kactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;

/**
 * 网页: shows the Bundle "bundle"'s "title" in the title bar and loads its "url" in a WebView. The url
 * may be null (an unfilled slot of the home page): then only the title shows.
 */
public class KWebActivity extends BaseActivity {

    protected Bundle mBundle;

    @Override
    public int getContentView() {
        return R.layout.activity_kweb;
    }

    @Override
    public void initPresenter() {
        mBundle = getIntent().getBundleExtra("bundle");
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mBundle.getString("title"));
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links and form posts stay in this page instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = mBundle.getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
