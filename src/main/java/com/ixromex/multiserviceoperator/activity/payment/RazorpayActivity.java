/*
 * Runs an in-app checkout for a wallet top-up and credits the wallet on the server when the
 * checkout reports success. onCreate reads the amount and key from the intent, prepares a WebView
 * held in static Checkout fields and calls startPayment. startPayment builds the options JSON from
 * the driver profile and session currency and opens the checkout. Because the activity implements
 * PaymentResultListener, onPaymentSuccess or onPaymentError receives the outcome. The error path
 * opens the wallet screen at once; success posts the amount with the returned string as receipt
 * and opens the wallet only after the server accepts.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import j.v.Checkout;
import j.v.PaymentResultListener;
import j.v.h3;
import j.v.l_2;
import j.v.o_2;

import org.json.JSONObject;

import java.util.HashMap;

public class RazorpayActivity extends BaseActivity implements PaymentResultListener {

    /**
     * The TOP_UP_AMOUNT extra as text. A missing extra becomes "null", which makes the later
     * parseDouble throw.
     */
    public String AMOUNT = "";
    public String SECRET_KEY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razorpay);
        AMOUNT = this.getIntent().getExtras().getString("TOP_UP_AMOUNT") + "";
        SECRET_KEY = "" + this.getIntent().getExtras().getString("secret_key");
        final Context context = getApplicationContext();
        // Preload the checkout page in a background WebView
        Checkout.l = 0L;
        Checkout.m = 0L;
        Checkout.n = false;
        // The static fields are reset and a new WebView is assigned on every onCreate, replacing
        // whatever an earlier screen left there.
        Context context2 = context.getApplicationContext();
        WebView checkoutWebView = new WebView(context2);
        Checkout.k = checkoutWebView;
        l_2.u(context2, checkoutWebView, false);
        Checkout.k.setWebViewClient(new o_2());
        Checkout.k.setWebChromeClient(new h3());
        Checkout.k.loadUrl("https://api.razorpay.com/v1/checkout/public");
        // startPayment runs only after the static WebView has been assigned and its load started.
        startPayment();
    }

    public void startPayment() {

        final Activity activity = this;

        final Checkout co = new Checkout();
        co.a = SECRET_KEY;
        try {
            JSONObject options = new JSONObject();
            // A null anywhere in the driver profile chain throws here. The catch below then shows
            // the message as a toast instead of opening the checkout.
            options.put("name", "" + getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name());
            options.put("description", "Wallet payment");
            options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
            Log.d("pppp", "currency : " + getSessionmanager().getCurrency());

            options.put("currency", getSessionmanager().getCurrency() + "");
            // The decimal amount is multiplied by 100 and rounded, and rounding absorbs binary
            // drift: "0.29" gives 28.999999999999996 before rounding and 29 after. A non-numeric
            // amount such as "null" throws NumberFormatException, which is caught below.
            long amount = Math.round(Double.parseDouble(AMOUNT + "") * 100);
            options.put("amount", amount);

            JSONObject preFill = new JSONObject();
            preFill.put("email", getSessionmanager().getDriverDetails().getData().getDriver().getEmail() + "");
            preFill.put("contact", getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + "");

            options.put("prefill", preFill);

            // The screen stays open after this call; the outcome arrives later through
            // onPaymentSuccess or onPaymentError.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        //THIS CODE WILL RUN IF THERE IS A ERROR IN THE PAYMENT
        try {
            Toast.makeText(this, "Payment error please try again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, WalletActivity.class));
            finish();
        } catch (Exception e) {
            Log.e("OnPaymentError", "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        //THIS CODE WILL RUN IF THE PAYMENT IS SUCCESSFUL
        Toast.makeText(this, "Payment successfully done! ", Toast.LENGTH_SHORT).show();
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", AMOUNT + "");
        map.put("payment_method", "1");
        // The string passed by the checkout is stored as both receipt_number and description.
        map.put("receipt_number", "" + s);
        map.put("description", "" + s);
        try {
            // Any exception thrown while sending is caught and discarded, leaving the screen open
            // with no further message.
            getApiManager()
                    .postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String apiName, String message) {
                        }

                        @Override
                        public void onResultOne(String apiName, String strResult) {

                            ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson(strResult, ModelAddMoney.class);
                            Toast.makeText(RazorpayActivity.this, modelAddMoney.getMessage() + "", Toast.LENGTH_SHORT).show();
                            // Only an accepted credit opens the wallet screen and closes this one.
                            startActivity(new Intent(RazorpayActivity.this, WalletActivity.class));
                            finish();
                        }

                        @Override
                        public void onResultZero(String apiName, String strResult) {
                            // Rejections only toast, and the screen stays open with nothing
                            // retried.
                            Toast.makeText(RazorpayActivity.this, strResult + "", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onApiParseException(String apiName, String errorMessage) {
                            Toast.makeText(RazorpayActivity.this, errorMessage + "", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String apiName, com.androidnetworking.error.ANError apiErrorInfo) {
                            Toast.makeText(RazorpayActivity.this, apiErrorInfo + "", Toast.LENGTH_SHORT).show();

                        }
                    }, map);

        } catch (Exception e) {
        }


    }
}
