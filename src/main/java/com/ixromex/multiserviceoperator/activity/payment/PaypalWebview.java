/*
 * Shows a web payment page whose address arrives in the "data" extra and watches every link that
 * page follows. MyBrowser loads each followed address in the same WebView. When it reaches the
 * constant success address, it posts the top-up amount to the wallet endpoint and, once the server
 * accepts, opens the wallet screen and closes. The constant failure address instead returns a
 * "failed" extra to the caller. onCreate reads the amount into AMOUNT, which the client shares, so
 * onCreate must run before any link is handled.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class PaypalWebview extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webView;

    /**
     * Holds the TOP_UP_AMOUNT extra as text. If the extra is missing, the concatenation yields the
     * string "null" rather than a null reference, and that text is what gets posted.
     */
    public String AMOUNT="";

    public Handler mHandler;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_paypal_webview2);
        ButterKnife.bind(this, getWindow().getDecorView());
        mHandler = new Handler();
        // getExtras() must be non-null here, so this screen has to be started with extras or
        // onCreate throws.
        AMOUNT=""+ this.getIntent().getExtras().getString("TOP_UP_AMOUNT");

        // Installed before loadUrl so that every navigation the loaded page triggers reaches
        // MyBrowser.
        webView.setWebViewClient(new MyBrowser());
        String data = getIntent().getStringExtra("data");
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
            Toast.makeText(PaypalWebview.this, url + "", Toast.LENGTH_SHORT).show();
            // Only an exact match counts: a success address with extra query text or a trailing
            // slash falls through and is just loaded.
            if (url.equals("https://rides.example/mainv22/public/api/paypal/success")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", AMOUNT+"");
                // payment_method "1" and the "Test" receipt and description are constant values
                // sent with every credit.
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
                                    Toast.makeText(PaypalWebview.this, modelAddMoney.getMessage()+"", Toast.LENGTH_SHORT).show();
                                    // RESULT_OK without data marks success for the caller. The
                                    // failure path adds a "failed" extra so the caller can tell
                                    // the two apart.
                                    setResult(Activity.RESULT_OK);
                                    startActivity(new Intent(PaypalWebview.this, WalletActivity.class));
                                    finish();
                                }

                                @Override
                                public void onResultZero(String apiName, String strResult) {
                                    // A rejected or failed request leaves the screen open on the
                                    // success page, and nothing retries it.
                                    Toast.makeText(PaypalWebview.this, strResult + "", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onApiParseException(String apiName, String errorMessage) {
                                    Toast.makeText(PaypalWebview.this, errorMessage + "", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(String apiName, com.androidnetworking.error.ANError apiErrorInfo) {
                                    Toast.makeText(PaypalWebview.this, apiErrorInfo + "", Toast.LENGTH_SHORT).show();

                                }
                            }, map);

                } catch (Exception e) {
                    e.printStackTrace();
                    // If sending throws before any callback, the screen closes without setting a
                    // result, so the caller receives RESULT_CANCELED.
                    finish();
                }
            } else if (url.equals("https://rides.example/mainv22/public/api/paypal/fail")) {
                Intent intent = new Intent();
                // The "failed" extra comes with RESULT_OK, so callers must check the extra rather
                // than the result code.
                intent.putExtra("failed", "failed");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }


            return true;
        }
    }

}
