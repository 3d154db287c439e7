package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

/**
 * KPAY card page: loads the payment page ("url") and, when the page goes on to "redirect_url", hands RESULT_OK back
 * to KPAYActivity (request 112), which then credits the wallet. Leaving the page otherwise gives RESULT_CANCELED.
 */
public class KPAYwebviewActivity extends BaseActivity {

    public WebView webView;
    public String redirect_url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpay_webview);
        webView = findViewById(R.id.webview);
        redirect_url = "" + getIntent().getStringExtra("redirect_url");
        setResult(Activity.RESULT_CANCELED);

        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("" + getIntent().getStringExtra("url"));
    }

    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (redirect_url.length() > 0 && url.startsWith(redirect_url)) {
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }
}
