/*
 * Hosts a card payment page given in the "web_view" extra and decides the outcome from the
 * addresses the WebView starts loading. onCreate copies the success_url, fail_url, TOP_UP_AMOUNT
 * and from extras into fields that MyBrowser reads. onPageStarted compares each started address
 * with those fields. Depending on from, it reports a saved card, credits the wallet through the
 * server and opens the wallet, or reports failure. shouldOverrideUrlLoading keeps navigation
 * inside the same WebView, and onReceivedSslError shows certificate problems to the user but
 * cancels the load either way.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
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

public class PeachPaymentWebviewActivity extends BaseActivity {

    public WebView webView;
    /**
     * These fields hold the extras as text, and a missing extra becomes the string "null". With no
     * success_url, only addresses containing "null" count as success.
     */
    public String success_url = "";
    public String fail_url = "";
    public String AMOUNT = "";
    /**
     * Selects what success means: "save" ends the screen at once and "checkout" credits the wallet
     * first. Any other value, including "null", ignores the success address.
     */
    public String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peach_payment_webview);
        webView = (WebView) findViewById(R.id.webview);
        success_url = "" + this.getIntent().getStringExtra("success_url");
        fail_url = "" + this.getIntent().getStringExtra("fail_url");
        AMOUNT = "" + this.getIntent().getExtras().getString("TOP_UP_AMOUNT");
        from = "" + this.getIntent().getExtras().getString("from");
        // The client is installed before the first load so that onPageStarted sees every page,
        // including the first.
        webView.setWebViewClient(new MyBrowser());
        String data = getIntent().getStringExtra("web_view");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(data);
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.e("Url", url + "");
            // The combined test is true exactly when the address equals the constant failure
            // address, which ends the screen with a "failed" extra; every other address is simply
            // loaded.
            if (!url.equals("https://rides.example/mainv22/public/api/paypal/success")
                    && url.equals("https://rides.example/mainv22/public/api/paypal/fail")) {
                Intent intent = new Intent();
                intent.putExtra("failed", "failed");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }


            // Returning true after loading the address in this view keeps every link inside this
            // WebView.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(PeachPaymentWebviewActivity.this);
            String message = "SSL Certificate error.";
            // Only four primary error codes get a specific text, and any other code keeps the
            // generic message. Example: SSL_EXPIRED produces "The certificate has expired. The
            // page cannot be loaded securely."
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " The page cannot be loaded securely.";

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // Both buttons cancel the handler, so a page with a certificate error never loads
            // whichever button is pressed; the dialog only informs the user.
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("Url", url + "");
            // Matching uses contains, so the success address may carry extra query text. An empty
            // success_url extra would match every started page. Success is tested first, so an
            // address containing both fragments counts as success.
            if (url.contains(success_url + "")) {
                if (!from.equals("save")) {
                    if (from.equals("checkout")) {

                        Intent i = new Intent();
                        i.putExtra("STATUS", "SUCCESS");
                        // The result is set before the wallet request. The caller therefore
                        // receives STATUS SUCCESS even if the request later fails and the user
                        // leaves with back.
                        setResult(Activity.RESULT_OK, i);
                        HashMap<String, String> map = new HashMap<>();
                        // Same constant payment_method, receipt and description values as the
                        // other wallet credits; only the amount comes from the intent.
                        map.put("amount", AMOUNT + "");
                        map.put("payment_method", "1");
                        map.put("receipt_number", "Test");
                        map.put("description", "Test");
                        try {
                            getApiManager()
                                    .postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                        @Override
                                        public void onProgress(String apiName, String message) {
                                        }

                                        @Override
                                        public void onResultOne(String apiName, String strResult) {

                                            ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson(strResult, ModelAddMoney.class);
                                            Toast.makeText(PeachPaymentWebviewActivity.this, modelAddMoney.getMessage() + "", Toast.LENGTH_SHORT).show();
                                            // On acceptance the wallet screen opens and this
                                            // screen finishes, returning the STATUS SUCCESS result
                                            // set above.
                                            startActivity(new Intent(PeachPaymentWebviewActivity.this, WalletActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void onResultZero(String apiName, String strResult) {
                                            // Rejections only show a message, and the screen stays
                                            // on the success page.
                                            Toast.makeText(PeachPaymentWebviewActivity.this, strResult + "", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onApiParseException(String apiName, String errorMessage) {
                                            Toast.makeText(PeachPaymentWebviewActivity.this, errorMessage + "", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(String apiName, com.androidnetworking.error.ANError apiErrorInfo) {
                                            Toast.makeText(PeachPaymentWebviewActivity.this, apiErrorInfo + "", Toast.LENGTH_SHORT).show();

                                        }
                                    }, map);

                        } catch (Exception e) {
                            // If sending throws, the error is only printed and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }

                } else {
                    Intent i = new Intent();
                    i.putExtra("STATUS", "SUCCESS");
                    // Saving a card needs no server call here: the result is set and the screen
                    // closes as soon as the success address starts loading.
                    setResult(Activity.RESULT_OK, i);
                    Toast.makeText(PeachPaymentWebviewActivity.this, "Card Saved Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (url.contains(fail_url + "")) {
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                // STATUS FAILED still comes with RESULT_OK, so callers must read the STATUS extra
                // rather than the result code.
                setResult(Activity.RESULT_OK, intent);
                Toast.makeText(PeachPaymentWebviewActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
                finish();
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only logs the finished address; outcome decisions are all made in onPageStarted.
            Log.e("Url", url + "");
        }
    }

}
