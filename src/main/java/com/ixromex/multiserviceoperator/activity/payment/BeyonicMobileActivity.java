/*
 * Takes a phone number for a mobile money top-up, sends it with the amount passed in by the caller
 * to the online payment endpoint, and then follows the resulting transaction. A successful reply
 * stores the transaction id in id, opens a dialog and schedules the first status check.
 * BeyonicStatusListener reads AMOUNT, id, ha and mRunnable back from this activity and calls
 * callStatusapi again while the transaction is undecided, which is why those fields are public.
 * Closing the dialog finishes the screen, and onDestroy then drops the check waiting in the
 * handler.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelMakePayment;

import payment.callbacks.BeyonicPaymentRunnable;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

/**
 * Beyonic mobile money top-up: the driver's number goes with the amount to MakePaymentOnline (payment option 19);
 * the transaction's status is then asked every three seconds (BeyonicPaymentRunnable, BeyonicStatusListener).
 */
public class BeyonicMobileActivity extends BaseActivity {

    public EditText customer_id;
    public Button submit_customer_id;
    /**
     * Transaction id from the payment reply; empty until then, and later sent as both receipt
     * number and description of the wallet credit.
     */
    public String id = "";
    public String AMOUNT;
    public Runnable mRunnable;
    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * activity, and the scheduled checks run on that thread.
     */
    public final Handler ha = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beyonic_mobile);
        customer_id = findViewById(R.id.customer_id);
        submit_customer_id = findViewById(R.id.submit_customer_id);
        // A missing extra arrives as null and becomes the text "null" through the concatenation.
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT") + "";

        submit_customer_id.setOnClickListener(v -> {
            String num = customer_id.getText().toString();
            // Only an empty field is refused; any other text, spaces included, goes into the
            // request as typed.
            if (num.equals("")) {
                Toast.makeText(BeyonicMobileActivity.this, "Enter number", Toast.LENGTH_SHORT).show();
            } else {
                callBeyonic(num);
            }
        });
    }

    public void callBeyonic(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", AMOUNT);
        map.put("payment_phone_number", number);
        // Fixed method and option ids, sent as strings like every other value in the map.
        map.put("payment_method_id", "4");
        map.put("payment_option_id", "19");
        map.put("calling_from", "DRIVER");

        getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String msg) {

            }

            @Override
            public void onResultOne(String tag, String responseString) {
                ModelMakePayment modelMakePayment = MainApplication.getgson().fromJson("" + responseString, ModelMakePayment.class);
                // Kept in the field because the status checks and the later wallet credit read it
                // from here.
                id = modelMakePayment.getData().getTransaction_id();
                Toast.makeText(BeyonicMobileActivity.this, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                showDialog();
                // The first check is posted only after a successful reply; the error callbacks
                // below just show a toast and leave the screen open for another try.
                callStatusapi();
            }

            @Override
            public void onResultZero(String tag, String msg) {
                Toast.makeText(BeyonicMobileActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String tag, String msg) {
                Toast.makeText(BeyonicMobileActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String tag, ANError error) {
                Toast.makeText(BeyonicMobileActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        }, map);
    }

    // Schedules the next payment status check in three seconds
    public void callStatusapi() {
        mRunnable = new BeyonicPaymentRunnable(this);
        ha.postDelayed(mRunnable, 3000);
    }

    @Override
    public void onDestroy() {
        // Drops the check currently waiting in the handler so it does not run after the screen is
        // gone.
        ha.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_billbox);
        // Touches outside do not close the dialog; its cancel button also finishes the activity,
        // which through onDestroy stops the checks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.cancel_).setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });
        dialog.show();
    }
}
