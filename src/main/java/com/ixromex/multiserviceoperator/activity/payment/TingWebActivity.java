/*
 * Shows a hosted payment page in a WebView and watches each page the view starts to load. The
 * page, success and failure addresses, the amount and the transaction id all come from the
 * launching intent's extras, which TinggActivity fills. When a navigation begins at exactly the
 * success address, one API call credits the amount to the wallet. On a result of one, the wallet
 * screen opens and this screen finishes. Reaching the failure address opens the wallet screen
 * without any call.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import java.util.HashMap;

public class TingWebActivity extends BaseActivity {
    public WebView webView;
    /**
     * Filled once in onCreate from the intent extras and read later by the page callbacks. The
     * callbacks' own url parameter shadows the url field.
     */
    public String furl,curl,amount,url,webdata,transactionid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ting_web);
        webView=findViewById(R.id.webviewx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference, so the equals checks below cannot throw. For example, an absent
        // surl makes curl "null", which no real page address matches.
        url=getIntent().getExtras().getString("url")+"";
        curl=getIntent().getExtras().getString("surl")+"";
        furl=getIntent().getExtras().getString("furl")+"";
        amount=getIntent().getExtras().getString("amount")+"";
        // Not concatenated, so this stays null when the extra is absent and goes into the receipt
        // number as it is.
        transactionid=getIntent().getExtras().getString("transaction_id");
        
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webView, url);

            }
            // Runs as each navigation begins, before its content arrives. Addresses are compared
            // with String.equals, so they must match character for character: a trailing slash or
            // an added query parameter counts as a different address.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###",url);

                if (url.equals(curl)) {

                    // Wallet credit request: the amount from the intent, payment method code 1 and
                    // the gateway's transaction id as the receipt number.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("amount",amount+"");
                    map.put("payment_method", "1");
                    map.put("receipt_number", transactionid);
                    map.put("description", "Test");

                    try {
                        getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                            @Override
                            public void onProgress(String url, String message) {

                            }

                            @Override
                            public void onResultOne(String url, String json) {

                                // Only a result of one leaves the page. The other callbacks show a
                                // toast and keep the payment page open.
                                ModelAddMoney model = MainApplication.getgson().fromJson(json, ModelAddMoney.class);

                                Toast.makeText(TingWebActivity.this, model.getMessage() + "", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(TingWebActivity.this, WalletActivity.class));
                                finish();
                            }

                            @Override
                            public void onResultZero(String url, String json) {
                                Toast.makeText(TingWebActivity.this, json + "", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onApiParseException(String url, String message) {
                                Toast.makeText(TingWebActivity.this, message + "", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String url, com.androidnetworking.error.ANError error) {
                                Toast.makeText(TingWebActivity.this, error + "", Toast.LENGTH_SHORT).show();

                            }
                        }, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Checked separately from the success branch, so if both addresses were equal,
                // both branches would run for the same navigation.
                if(url.equals(furl)){
                    startActivity(new Intent(TingWebActivity.this, WalletActivity.class));
                    finish();
                }
            }
        });



    }
}
