/*
 * Shows a hosted card payment page in a WebView and checks every navigation for the backend's
 * outcome addresses. Addresses matching neither outcome are loaded in the same WebView, so the
 * flow stays inside the app. A success address starts a wallet credit for the amount the caller
 * passed in, while a fail address returns to the caller with the failed extra set.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import payment.callbacks.WalletCreditListener;

import java.util.HashMap;

/**
 * PayGate card page: loads the page the backend redirected to ("data"). When PayGate returns to the backend's
 * ".../paygate/success" page the amount is credited to the wallet (AddMoneyinWallet); ".../paygate/fail" gives
 * back failed=failed.
 */
public class PayGateActivity extends BaseActivity {

    public WebView webView;
    public String AMOUNT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_gate);
        webView = findViewById(R.id.webview);
        // A missing extra becomes the text "null" through the concatenation.
        AMOUNT = "" + getIntent().getStringExtra("TOP_UP_AMOUNT");

        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("" + getIntent().getStringExtra("data"));
    }

    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Substring tests, so the marker may sit anywhere in the address; neither outcome page
            // is itself loaded.
            if (url.contains("/paygate/success")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", AMOUNT + "");
                map.put("payment_method", "1");
                // Fixed receipt and description text; the screen is not finished here, the reply
                // goes to WalletCreditListener.
                map.put("receipt_number", "Test");
                map.put("description", "Test");
                getApiManager().postRequest(EndPoints.AddMoneyinWallet, new WalletCreditListener(PayGateActivity.this), map);
            } else if (url.contains("/paygate/fail")) {
                Toast.makeText(PayGateActivity.this, getString(R.string.payment_fail), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("failed", "failed");
                // The result code is RESULT_OK even on failure, so the caller has to look at the
                // failed extra to tell the cases apart.
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                view.loadUrl(url);
            }
            // Always true: the WebView never navigates by itself, every load is started or
            // withheld by this method.
            return true;
        }
    }
}
