/*
 * Shows a hosted payment page in a WebView and records a wallet top-up with the server when the
 * page reaches the caller's success address. onCreate reads the amount, start address, success and
 * fail prefixes and transaction id from the launching intent, then loads the page. MyBrowser
 * checks every address the WebView is asked to open or starts loading. A success-prefixed address
 * posts the top-up to the add-money endpoint and opens WalletActivity on a success reply. A
 * fail-prefixed address shows a toast and opens WalletActivity directly.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.androidnetworking.error.ANError;
import app.common.text.helpers.TextBuilderHelper;

import java.util.HashMap;

public class PayBoxActivity extends BaseActivity {
    @BindView(R.id.webview)
    public WebView webView;
    /**
     * The top-up amount as text, filled in onCreate from the TOP_UP_AMOUNT extra and later sent
     * under the key amount.
     */
    public String AMOUNT = "";
    public Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_box);
        ButterKnife.bind(this, getWindow().getDecorView());
        mHandler = new Handler();
        // getExtras returns null when the intent carries no extras, and then this line throws, so
        // callers must launch this screen with extras.
        AMOUNT = TextBuilderHelper.newBuilder("").append(getIntent().getExtras().getString("TOP_UP_AMOUNT")).toString();

        // The client is installed before loadUrl, so the very first page load is already observed.
        webView.setWebViewClient(new MyBrowser());
        String url = getIntent().getStringExtra("url");
        // Adding an empty string in front turns a missing extra into the text "null" instead of a
        // null reference. The startsWith checks in MyBrowser therefore always get a non-null
        // argument.
        successurl = "" + getIntent().getStringExtra("success_url");
        failurl = "" + getIntent().getStringExtra("fail_url");
        // Not prefixed, so this stays null when the extra is absent; it is sent as receipt_number.
        transactionid = getIntent().getStringExtra("transaction_id");

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(url); // Load from URL

    }
    /**
     * Compared with startsWith against each reported address, so any address that begins with one
     * of them matches, whatever path or query follows.
     */
    public String successurl;
    public String failurl;
    public String transactionid;

    /**
     * Used by both callbacks below, so the same success and fail tests run when a navigation is
     * requested and when a page starts loading.
     */
    public class MyBrowser extends WebViewClient {

        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The address is loaded explicitly and every branch returns true, so the WebView never
            // handles the navigation by itself. The toast shows each requested address.
            view.loadUrl(url);
            Toast.makeText(PayBoxActivity.this, "" + url, Toast.LENGTH_SHORT).show();
            if (url.startsWith(successurl)) {


                HashMap<String, String> hashMap = new HashMap<>();
                // The amount goes through the helper rather than a plain put. The other fields are
                // fixed values plus the transaction id from the intent.
                TextBuilderHelper.putAmount(TextBuilderHelper.newBuilder(""), AMOUNT, hashMap, "amount");
                hashMap.put("payment_method", "1");
                hashMap.put("receipt_number", transactionid);
                hashMap.put("description", "Test");
                try {
                    // The request is asynchronous, and the try only covers starting it. An
                    // exception while queuing closes the screen; later failures reach the listener
                    // and are shown as toasts.
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                        @Override
                        public void onApiParseException(String requestTag, String error) {
                            Toast.makeText(PayBoxActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String requestTag, ANError error) {
                            Toast.makeText(PayBoxActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgress(String requestTag, String state) {
                        }

                        @Override
                        public void onResultOne(String requestTag, String response) {
                            ModelAddMoney mAddmoney = (ModelAddMoney) TextBuilderHelper.parse("", response, MainApplication.getgson(), ModelAddMoney.class);

                            Toast.makeText(PayBoxActivity.this, TextBuilderHelper.newBuilder("").append(mAddmoney.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                            // On a success reply the server's message is shown, and the wallet
                            // screen replaces this one.
                            startActivity(new Intent(PayBoxActivity.this, WalletActivity.class));
                            finish();

                        }

                        @Override
                        public void onResultZero(String requestTag, String message) {
                            Toast.makeText(PayBoxActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }

            } else if (url.startsWith(failurl)) {

                    // A fail address skips the server entirely and goes back to the wallet screen
                    // after the failure toast.
                    Toast.makeText(PayBoxActivity.this, R.string.payment_fail, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(PayBoxActivity.this,WalletActivity.class));
                    finish();
            }else{
                return true;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Logs each finished address at error level for tracing.
            Log.e("Url", url + "");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("Url", url + "");
            // Applies the same success and fail handling as shouldOverrideUrlLoading to every page
            // that starts loading. That includes the first loadUrl from onCreate and the explicit
            // loads made in that callback.
            if (url.startsWith(successurl)) {
                HashMap<String, String> hashMap = new HashMap<>();
                TextBuilderHelper.putAmount(TextBuilderHelper.newBuilder(""), AMOUNT, hashMap, "amount");
                hashMap.put("payment_method", "1");
                hashMap.put("receipt_number", transactionid);
                hashMap.put("description", "Test");
                try {
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                        @Override
                        public void onApiParseException(String requestTag, String error) {
                            Toast.makeText(PayBoxActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String requestTag, ANError error) {
                            Toast.makeText(PayBoxActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgress(String requestTag, String state) {
                        }

                        @Override
                        public void onResultOne(String requestTag, String response) {
                            ModelAddMoney mAddmoney = (ModelAddMoney) TextBuilderHelper.parse("", response, MainApplication.getgson(), ModelAddMoney.class);

                            Toast.makeText(PayBoxActivity.this, TextBuilderHelper.newBuilder("").append(mAddmoney.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(PayBoxActivity.this, WalletActivity.class));
                            finish();

                        }

                        @Override
                        public void onResultZero(String requestTag, String message) {
                            Toast.makeText(PayBoxActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
           }else if (url.startsWith(failurl)) {
                Toast.makeText(PayBoxActivity.this, R.string.payment_fail, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(PayBoxActivity.this,WalletActivity.class));
                finish();
            }
        }
    }

}
