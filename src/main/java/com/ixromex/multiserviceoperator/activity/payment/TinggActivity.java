/*
 * Asks the user for a phone number and starts an online payment for the top-up amount passed in
 * the intent, then hands the gateway's reply to TingWebActivity. Tapping submit with a non-empty
 * number calls callTingg, which posts the amount, the phone number and fixed payment ids. The
 * shared progress dialog is shown in onProgress and hidden in every other callback. The reply is
 * parsed into the nested ModelMakePayment and Data classes. Their page, success and failure
 * addresses and transaction id become the extras the web screen reads.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

public class TinggActivity extends BaseActivity {

    /**
     * Top-up amount from the intent. getStringExtra gives null when the extra is absent, and that
     * null is then put into the request map unchanged.
     */
    public String amount = "";
    public String pid = "";
    public Button submit_customer_id;
    public ProgressDialog progressDialog;
    public EditText edt_ph_number;
    public String id = "";

    public final Handler ha = new Handler();
    public Runnable mRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingg);

        submit_customer_id = findViewById(R.id.submit_customer_id);
        edt_ph_number = findViewById(R.id.customer_id);


        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        pid = getIntent().getStringExtra("payment_option");


        // Created once and reused by every request. It is not cancelable, so the back key does not
        // dismiss it while a call is running.
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getResources().getString(R.string.loading));

        progressDialog.setCancelable(false);


        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = edt_ph_number.getText().toString();

                // Only an exactly empty field is rejected; a field holding only spaces passes and
                // is sent.
                if (number.equals("")) {
                    Toast.makeText(TinggActivity.this, "Enter number", Toast.LENGTH_SHORT).show();
                } else {
                    callTingg(number);
                }

            }
        });
    }


    /**
     * Builds the payment request and posts it. The listener drives the loading dialog and, on a
     * result of one, opens the web payment step.
     */
    private void callTingg(String number) {


        HashMap<String, String> map = new HashMap<>();
        map.put("amount", this.amount);
        map.put("phone", number + "");
        // Method id, option id and caller type are fixed strings here; none of them comes from the
        // intent.
        map.put("payment_method_id", "4");
        map.put("payment_option_id", "69");
        map.put("calling_from", "DRIVER");


        getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
            @Override
            public void onProgress(String url, String message) {

                // The dialog appears only once the API manager reports progress, not when the
                // button is tapped.
                progressDialog.show();

            }

            @Override
            public void onResultOne(String url, String json) {
                ModelMakePayment modelEdahabPayment = MainApplication.getgson().fromJson(json, ModelMakePayment.class);

                try {

                    // These extra keys must match those TingWebActivity reads: surl carries
                    // success_url and furl carries fail_url. If a reply has no data, getData()
                    // returns null and the call throws inside the try. The exception is dropped,
                    // no page opens, and the dialog is still hidden below.
                    startActivity(new Intent(TinggActivity.this, TingWebActivity.class)
                            .putExtra("url",modelEdahabPayment.getData().getUrl())
                            .putExtra("surl",modelEdahabPayment.getData().getSuccess_url())
                            .putExtra("amount",amount)
                            .putExtra("transaction_id",modelEdahabPayment.getData().getTransaction_id())
                            .putExtra("furl",modelEdahabPayment.getData().getFail_url()));

                } catch (Exception e) {

                }

                progressDialog.hide();


            }

            @Override
            public void onResultZero(String url, String json) {
                progressDialog.hide();
            }

            @Override
            public void onApiParseException(String url, String message) {
                progressDialog.hide();
            }

            @Override
            public void onError(String url, com.androidnetworking.error.ANError error) {
                progressDialog.hide();

            }
        }, map);
    }

    /**
     * Gson target for the payment reply. Gson maps fields by name by default, so each field name,
     * including the snake_case ones, must equal its JSON key.
     */
    public class ModelMakePayment {

        public String result;

        public String message;

        public String version;

        public Data data;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Payment details in the reply. Only url, success_url, fail_url and transaction_id are
         * read, all of them in onResultOne above.
         */
        public class Data {
            public String fail_url;

            public String transaction_id;

            public String success_url;

            public String status;

            public String url;

            public String getFail_url() {
                return fail_url;
            }

            public void setFail_url(String fail_url) {
                this.fail_url = fail_url;
            }

            public String getTransaction_id() {
                return transaction_id;
            }

            public void setTransaction_id(String transaction_id) {
                this.transaction_id = transaction_id;
            }

            public String getSuccess_url() {
                return success_url;
            }

            public void setSuccess_url(String success_url) {
                this.success_url = success_url;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
