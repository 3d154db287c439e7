/*
 * Runs a card top-up through a hosted payment page in a WebView and credits the wallet once the
 * payment is confirmed. onCreate posts the amount and the session currency to the NGENIUS
 * endpoint, loads the returned payment_url and keeps the returned reference in ref. At the same
 * time, statusCheck runs callapi every 5000 ms; callapi posts ref to NGENIUSstatus and schedules
 * another check on each unsuccessful callback. The first result-one status reply credits
 * AddMoneyinWallet with AMOUNT under ref, then opens WalletActivity. The destroyed flag and
 * onDestroy end the checking loop when the activity goes away.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;
import com.ixromex.multiserviceoperator.models.NgeniusUrl;

import java.util.HashMap;

public class NginusActivity extends BaseActivity {

    private static final String TAG = "NgeniusActivity";
    public WebView webView;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    /**
     * ref holds the payment reference from the NGENIUS reply and is sent with every status check.
     * AMOUNT is the top-up amount text read in onCreate.
     */
    public String ref="",AMOUNT,webdata;
    private final Handler handler = new Handler();
    /**
     * Becomes true in onDestroy and stays true.
     */
    private boolean destroyed;

    /**
     * Asks the server for the status of payment ref. A result-one reply counts as paid without its
     * body being read. Every other outcome schedules the next check 5000 ms later.
     */
    public void callapi() {

        final HashMap map = new HashMap();
        map.put("type", "DRIVER");
        map.put("reference", ref);
        try {

            getApiManager().postRequest(EndPoints.NGENIUSstatus, new OnApiCallListeners() {
                @Override
                public void onProgress(String url, String message) {

                }

                @Override
                public void onResultOne(String url, String response) {

                    // This inner map shadows the status request's map and carries the wallet
                    // credit: the full AMOUNT, payment method 1, and ref as both the receipt and
                    // the description.
                    final HashMap map = new HashMap();
                    map.put("amount", "" + AMOUNT);
                    map.put("payment_method", "" + 1);
                    map.put("receipt_number", "" + ref);
                    map.put("description", ""+ref);
                    try {
                        // The wallet request is made once. If it fails, only a toast appears and
                        // checking does not restart, because this branch never calls statusCheck.
                        getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                            @Override
                            public void onProgress(String url, String message) {

                            }

                            @Override
                            public void onResultOne(String url, String response) {


                            ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);

                            Toast.makeText(NginusActivity.this, ""+new StringBuilder().append("")
                                            .append(modelAddMoney.getMessage()).toString()
                                    , Toast.LENGTH_SHORT).show();

                            // The wallet screen opens and then this activity finishes; its
                            // onDestroy drops any queued check.
                            startActivity(new Intent(NginusActivity.this, WalletActivity.class));
                            finish();



                            }

                            @Override
                            public void onResultZero(String url, String message) {
                                Toast.makeText(NginusActivity.this, ""+message
                                        ,Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onApiParseException(String table, String response) {
                                Toast.makeText(NginusActivity.this, ""+response
                                        ,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                                Toast.makeText(NginusActivity.this, ""+kioskErrorInfo
                                        ,Toast.LENGTH_SHORT).show();

                            }

                        }, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onResultZero(String url, String message) {

                    // A result-zero reply is treated as not yet paid and leads to another check.
                    statusCheck();



                }

                @Override
                public void onApiParseException(String table, String response) {
                    Toast.makeText(NginusActivity.this, ""+response
                            ,Toast.LENGTH_SHORT).show();
                    // Parse and network failures also retry after a toast, so a single failed
                    // request does not end the checking loop.
                    statusCheck();
                }

                @Override
                public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                    Toast.makeText(NginusActivity.this, ""+kioskErrorInfo
                            ,Toast.LENGTH_SHORT).show();
                    statusCheck();

                }

            }, map);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nginus);
        sessionManager=new SessionManager(NginusActivity.this);

        webView = findViewById(R.id.webviewx);
       // JavaScript and DOM storage are enabled for the hosted page that is later loaded from
       // payment_url.
       webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        progressDialog = new ProgressDialog(NginusActivity.this);
        // getExtras() must be non-null here, so this activity has to be started with a
        // TOP_UP_AMOUNT extra bundle.
        AMOUNT = new StringBuilder().append("").append(getIntent().getExtras().getString("TOP_UP_AMOUNT")).toString();

        progressDialog.setMessage("Loading");
        HashMap map = new HashMap();
        map.put("type", "DRIVER");
        // The request carries type DRIVER, the amount text and the currency stored in the session.
        map.put("amount",AMOUNT);
        map.put("currency",sessionManager.getCurrency());

        try {
            getApiManager().postRequest(EndPoints.NGENIUS, new OnApiCallListeners() {
                @Override
                public void onProgress(String url, String message) {

                }

                @Override
                public void onResultOne(String url, String response) {


                    NgeniusUrl ngeniusUrl= MainApplication.getgson().fromJson("" + response, NgeniusUrl.class);


                    // The page load and the saving of ref happen together. Status checks made
                    // before this reply arrives still send the initial ref.
                    webView.loadUrl(ngeniusUrl.data.payment_url);
                    ref = ngeniusUrl.data.reference;


                }

                @Override
                public void onResultZero(String url, String message) {
                    // A failed NGENIUS request only shows a toast; the status checks started below
                    // keep running regardless.
                    Toast.makeText(NginusActivity.this, ""+message
                            ,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiParseException(String table, String response) {
                    Toast.makeText(NginusActivity.this, ""+response
                            ,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                    Toast.makeText(NginusActivity.this, ""+kioskErrorInfo
                            ,Toast.LENGTH_SHORT).show();
                }

            }, map);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checking starts right away, without waiting for the payment page reply above.
        statusCheck();

    }

    /**
     * Queues a single callapi run 5000 ms later on this activity's handler. The loop continues
     * only because callapi's failure paths call this method again.
     */
    public  void statusCheck(){

        // Skips scheduling after onDestroy, so a status reply that arrives late cannot restart the
        // loop.
        if (destroyed) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callapi();

            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Passing null removes every pending callback and message on this handler, which drops any
        // queued status check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
