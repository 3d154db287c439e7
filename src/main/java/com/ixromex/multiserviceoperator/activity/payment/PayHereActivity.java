/*
 * Opens a hosted checkout by posting a form built from the caller's extras to the page at "url",
 * then checks each navigation against the return and cancel addresses the caller supplied. The
 * amount and order id for the wallet credit come from the same intent, read again when the return
 * address is reached. Any address matching neither prefix is loaded in place, so the checkout
 * stays inside the app.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import payment.callbacks.WalletCreditListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * PayHere checkout: posts the checkout form (the 16 extras from PayHereCard) to the PayHere page ("url"). Coming
 * back on "return_url" credits the amount to the wallet (AddMoneyinWallet); "cancel_url" closes with a failure.
 */
public class PayHereActivity extends BaseActivity {

    /**
     * Fifteen form fields, each read from the intent extra of the same name; their order here is
     * their order in the posted body.
     */
    private static final String[] FIELDS = {"merchant_id", "return_url", "cancel_url", "notify_url", "order_id", "items",
            "currency", "amount", "first_name", "last_name", "email", "phone", "address", "city", "country"};

    public WebView webView;
    public String AMOUNT = "";
    public String return_url = "";
    public String cancel_url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_here);
        webView = findViewById(R.id.webview);
        AMOUNT = "" + getIntent().getStringExtra("amount");
        return_url = "" + getIntent().getStringExtra("return_url");
        cancel_url = "" + getIntent().getStringExtra("cancel_url");

        StringBuilder form = new StringBuilder();
        for (String field : FIELDS) {
            // A separator goes before every pair but the first, so the body has no leading or
            // trailing '&'.
            if (form.length() > 0) {
                form.append('&');
            }
            // Values are percent-encoded: amount "10.50" and first_name "Ann Lee" give
            // amount=10.50&first_name=Ann%20Lee. A missing extra is sent as the text null.
            form.append(field).append('=').append(Uri.encode("" + getIntent().getStringExtra(field)));
        }
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The form travels as UTF-8 bytes in the body of a POST, not as a query string.
        webView.postUrl("" + getIntent().getStringExtra("url"), form.toString().getBytes(StandardCharsets.UTF_8));
    }

    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The length test keeps an empty prefix from matching, since every address starts with
            // the empty string.
            if (return_url.length() > 0 && url.startsWith(return_url)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", AMOUNT + "");
                map.put("payment_method", "1");
                map.put("receipt_number", "" + getIntent().getStringExtra("order_id"));
                // The order id serves as both receipt number and description of the credit.
                map.put("description", "" + getIntent().getStringExtra("order_id"));
                getApiManager().postRequest(EndPoints.AddMoneyinWallet, new WalletCreditListener(PayHereActivity.this), map);
            } else if (cancel_url.length() > 0 && url.startsWith(cancel_url)) {
                Toast.makeText(PayHereActivity.this, getString(R.string.payment_fail), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                view.loadUrl(url);
            }
            // Always true, so every navigation goes through the checks above.
            return true;
        }
    }
}
