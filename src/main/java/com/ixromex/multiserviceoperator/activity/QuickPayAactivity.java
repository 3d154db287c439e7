/*
 * Shows a web payment page and turns the pages it reaches into wallet outcomes. onCreate reads the
 * top-up amount and four URLs from the launching intent, enables JavaScript and image loading, and
 * opens complete_url. The nested MyBrowser client compares each navigation with the stored URLs.
 * Reaching approve_url posts an add-money request and, on success, opens the wallet screen.
 * Reaching cancel_url or decline_url reports failure and opens the wallet screen, and any other
 * URL only loads. The URL fields are written once in onCreate and read by the client on every
 * navigation.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import java.util.HashMap;

public class QuickPayAactivity extends BaseActivity {


    @BindView(R.id.webview)
    public WebView webView;
    public String AMOUNT = "";
    public String complete_url = "";
    public String approve_url = "";
    public String cancel_url = "";
    public String decline_url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_aactivity);
        ButterKnife.bind(this, getWindow().getDecorView());
        webView.setWebViewClient(new MyBrowser());


        // Concatenating with "" means a missing TOP_UP_AMOUNT extra is stored as the text "null"
        // rather than as a null reference.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        complete_url = getIntent().getStringExtra("complete_url");
        approve_url = getIntent().getStringExtra("approve_url");
        cancel_url = getIntent().getStringExtra("cancel_url");
        decline_url = getIntent().getStringExtra("decline_url");


        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Loading starts only after the URL fields are set, because the client reads them as soon
        // as the first navigation arrives.
        webView.loadUrl(complete_url);

    }


    public class MyBrowser extends WebViewClient {
        private MyBrowser() {}

        /**
         * Every URL is loaded into the same WebView before it is matched, and each branch returns
         * true, so the WebView never handles the navigation by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            if (url.equals(approve_url)) {


                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("amount", "" + AMOUNT);
                hashMap.put("payment_method", "2");
                hashMap.put("receipt_number", "Test");
                hashMap.put("description", "Test");

                try {
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                        @Override
                        public void onResultZero(String tag, String response) {
                            Toast.makeText(QuickPayAactivity.this, "" + response, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                            Toast.makeText(QuickPayAactivity.this, "" + errorInfo, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgress(String tag, String message) {

                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(QuickPayAactivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }

                        // Only this success callback parses the response as ModelAddMoney, shows
                        // its message and replaces this screen with the wallet screen; the error
                        // and parse callbacks only show a toast and leave the page open.
                        @Override
                        public void onResultOne(String tag, String response) {

                            ModelAddMoney responseModel = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
                            Toast.makeText(QuickPayAactivity.this, "" + responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(QuickPayAactivity.this, WalletActivity.class));
                            finish();
                        }
                    }, hashMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (url.equals(cancel_url) || url.equals(decline_url)) {
                Toast.makeText(QuickPayAactivity.this, R.string.payment_fail, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(QuickPayAactivity.this, WalletActivity.class));
            } else {
                // Intermediate pages return here, so the activity stays open while the payment
                // flow continues.
                return true;

            }

            // The approve branch is excluded because its activity is finished by the success
            // callback once the request completes; if that request fails, the page stays on
            // screen.
            if (!url.equals(approve_url)) {
                finish();
            }
            return true;
        }
    }
}
