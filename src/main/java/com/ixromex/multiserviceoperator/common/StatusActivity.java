/*
 * Checks a payment's status and, on success, credits the wallet before returning to
 * WalletActivity. onCreate posts to EndPoints.CHECK_STATUS with the transaction id held by the
 * session. If the parsed payment_status is true, the onResultOne callback posts the session amount
 * to EndPoints.AddMoneyinWallet with payment_method "1". Every path through the callbacks, success
 * or failure, ends by opening WalletActivity and finishing, through showMessageAndGoToWallet or
 * the same two steps inline. The outcome is only shown as a toast.
 */
package com.ixromex.multiserviceoperator.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;

import java.util.HashMap;

public class StatusActivity extends BaseActivity {

    private final String TAG = "AddMoneyToWalletActivity";
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        Intent intent = getIntent();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        String action = intent.getAction();
        Uri data = intent.getData();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("calling_from", "DRIVER");
        // Together with calling_from "DRIVER", these values are sent unchanged on every launch;
        // only transaction_id varies.
        parms.put("payment_option_id", "60");
        // The transaction id comes from the session via getid(), not from the intent, so it must
        // be stored there before this activity starts.
        parms.put("transaction_id", getSessionmanager().getid());

        try {
            getApiManager().postRequest(EndPoints.CHECK_STATUS, new OnApiCallListeners() {
                @Override
                public void onResultOne(String callTag, String jsonData) {
                    // Gson fills SampayStatus from the response; the branch below reads only
                    // data.payment_status.
                    SampayStatus sampayStatus = MainApplication.getgson().fromJson("" + jsonData, SampayStatus.class);
                        if (sampayStatus.data.payment_status) {
                            Toast.makeText(StatusActivity.this, "success", Toast.LENGTH_SHORT).show();
                            HashMap<String, String> parms = new HashMap<>();
                            // The credited amount is read from the session via getA(); the ""
                            // prefix turns a null into the text "null".
                            parms.put("amount", ""+getSessionmanager().getA());
                            parms.put("payment_method", "1");
                            parms.put("receipt_number", "Test");
                            parms.put("description", "Test");
                            getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                @Override
                                public void onResultOne(String callTag, String jsonData) {
                                    // A successful credit returns to the wallet without a toast
                                    // beyond the earlier "success".
                                    startActivity(new Intent(StatusActivity.this, WalletActivity.class));
                                    finish();
                                }

                                @Override
                                public void onResultZero(String callTag, String jsonData) {
                                    showMessageAndGoToWallet("Wallet credit failed");
                                }

                                @Override
                                public void onError(String callTag, com.androidnetworking.error.ANError error) {
                                    showMessageAndGoToWallet("Wallet credit failed");
                                }

                                @Override
                                public void onProgress(String callTag, String percentage) {

                                }

                                @Override
                                public void onApiParseException(String callTag, String exceptionMessage) {
                                    showMessageAndGoToWallet("Wallet credit failed");
                                }
                            }, parms);
                        } else {
                            // An unpaid status skips the wallet credit and returns to the wallet
                            // directly.
                            Toast.makeText(StatusActivity.this, "failed", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(StatusActivity.this, WalletActivity.class));
                            finish();

                        }
                }


                @Override
                public void onResultZero(String callTag, String jsonData) {
                    // Any failure of the status check itself sends the user to the wallet with a
                    // plain "failed" toast.
                    showMessageAndGoToWallet("failed");
                }

                @Override
                public void onError(String callTag, com.androidnetworking.error.ANError error) {
                    showMessageAndGoToWallet("failed");
                }

                // Left empty here, so no loading indicator appears while either request runs.
                @Override
                public void onProgress(String callTag, String percentage) {

                }

                @Override
                public void onApiParseException(String callTag, String exceptionMessage) {
                    showMessageAndGoToWallet("failed");
                }
            }, parms);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared end step for failure callbacks: toast, open WalletActivity, then finish so this
     * screen leaves the back stack.
     */
    private void showMessageAndGoToWallet(String message) {
        Toast.makeText(StatusActivity.this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(StatusActivity.this, WalletActivity.class));
        finish();
    }

    /**
     * Response shape for the status check; Gson maps JSON keys of the same names, with data
     * holding the payment_status flag.
     */
    public class SampayStatus {
        public String message;
        public String result;
        public String version;
        public Data data;

        public class Data {
            public boolean payment_status;
        }
    }
}
