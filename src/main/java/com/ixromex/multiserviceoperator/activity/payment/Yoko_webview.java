/*
 * Fetches a card payment page as HTML from the server, shows it in a WebView and reacts to the
 * links the page follows. onCreate posts the top-up amount with a bearer token and a locale
 * header, then loads the returned markup. MyBrowser, set as the view's client, loads every link
 * itself and checks the address text. An address containing "success" credits the wallet and, on a
 * result of one, opens the wallet screen. Any other address records a failed result for the
 * caller, and the screen finishes only when the address contains "fail".
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import java.util.HashMap;

public class Yoko_webview extends BaseActivity {

    public Handler mHandler;
    @BindView(R.id.webview)
    public WebView webView;
    /**
     * Top-up amount as text. Because of the concatenation in onCreate, it is "null" when the
     * intent extra is missing.
     */
    public String AMOUNT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoko_webview);
        ButterKnife.bind(this);
        mHandler = new Handler();
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT") + "";

        // Set before any content loads, so every link the payment page follows goes through
        // MyBrowser.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        HashMap<String, String> map = new HashMap<>();
        map.put("amount", AMOUNT+"");
        map.put("for", "DRIVER");

        // request for the payment page: b adds a header, c is the request tag, a adds the body parameters
        final j.d.a.c.e_2 request = new j.d.a.c.e_2<>(getSessionmanager().getBaseUrl() + "driver/yoco-payment");
        // Token and locale are read from the session once, when the screen is created.
        request.b("Authorization", "Bearer " + getSessionmanager().getAccessToken() + "");
        request.b("locale", getSessionmanager().getLocale() + "");
        request.c="YOCO";
        request.a(map);


        // the response is the payment page as HTML
        new j.d.a.c<>(request).f(new com.androidnetworking.interfaces.StringRequestListener() {
            @Override
            public void onResponse(String response) {
                // With a null base URL, WebView uses about:blank as the page's address, so
                // relative links in the returned markup do not resolve against the payment server.
                webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
            }

            @Override
            public void onError(com.androidnetworking.error.ANError error) {
                Toast.makeText(Yoko_webview.this, error + "", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Client for the payment WebView. The private constructor still lets the enclosing activity
     * create it.
     */
    public class MyBrowser extends WebViewClient {
        private MyBrowser() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.d("URL: ", url);
            if (url.contains("success")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", AMOUNT+"");
                // Uses payment method code 2, where TingWebActivity and ZaadPaymentActivity send
                // 1. Receipt and description are fixed strings.
                map.put("payment_method", "2");
                map.put("receipt_number", "Test");
                map.put("description", "Test");

                try {
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {


                        @Override
                        public void onProgress(String url, String message) {

                        }

                        @Override
                        public void onResultOne(String url, String json) {

                            ModelAddMoney model = MainApplication.getgson().fromJson(json, ModelAddMoney.class);

                            Toast.makeText(Yoko_webview.this, model.getMessage() + "", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(Yoko_webview.this, WalletActivity.class));
                            finish();
                        }

                        @Override
                        public void onResultZero(String url, String json) {
                            Toast.makeText(Yoko_webview.this, json + "", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onApiParseException(String url, String message) {
                            Toast.makeText(Yoko_webview.this, message + "", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String url, com.androidnetworking.error.ANError error) {
                            Toast.makeText(Yoko_webview.this, error + "", Toast.LENGTH_SHORT).show();

                        }
                    }, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Every address without "success" overwrites the result with RESULT_OK plus a
                // failed extra, even when the screen stays open. The caller receives that result
                // only after a later finish.
                Intent intent = new Intent();
                intent.putExtra("failed", "failed");
                setResult(RESULT_OK, intent);
                if (url.contains("fail")) {
                    finish();
                }
            }

            return true;
        }
    }


}
