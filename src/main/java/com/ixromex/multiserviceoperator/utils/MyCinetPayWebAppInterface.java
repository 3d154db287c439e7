/*
 * JavaScript bridge for a CinetPay checkout page shown in a WebView. The page reads the payment
 * parameters through the getters and then calls onResponse or onError. Both callbacks act on the
 * static MyCinetPayActivity.activity: a failure shows a toast and closes it, while ACCEPTED
 * credits the wallet through AddMoneyinWallet and then opens WalletActivity.
 */
package com.ixromex.multiserviceoperator.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.payment.MyCinetPayActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The bridge ("Android") between the CinetPay checkout page and the app: the page reads the payment's parameters
 * from here and reports its outcome; an accepted payment is credited to the wallet (AddMoneyinWallet), like the
 * other gateways do.
 */
public class MyCinetPayWebAppInterface {
    /**
     * The parameters given to the page. They are public and mutable, and the getters return
     * whatever values they hold when the page calls them.
     */
    public Context context;
    public String api_key;
    public int site_id;
    public String notify_url;
    public String trans_id;
    public int amount;
    public String currency;
    public String designation;
    public String custom;
    public boolean should_check_payment;

    public MyCinetPayWebAppInterface(Context context, String api_key, int site_id, String notify_url, String trans_id,
                                     int amount, String currency, String designation, String custom, boolean should_check_payment) {
        this.context = context;
        this.api_key = api_key;
        this.site_id = site_id;
        this.notify_url = notify_url;
        this.trans_id = trans_id;
        this.amount = amount;
        this.currency = currency;
        this.designation = designation;
        this.custom = custom;
        this.should_check_payment = should_check_payment;
    }

    /**
     * Methods annotated with JavascriptInterface are callable from the page's script, and WebView
     * runs them on its own background thread rather than the UI thread.
     */
    @JavascriptInterface
    public String getApiKey() {
        return api_key;
    }

    @JavascriptInterface
    public int getSiteId() {
        return site_id;
    }

    @JavascriptInterface
    public String getNotifyUrl() {
        return notify_url;
    }

    @JavascriptInterface
    public String getTransId() {
        return trans_id;
    }

    @JavascriptInterface
    public int getAmount() {
        return amount;
    }

    @JavascriptInterface
    public String getCurrency() {
        return currency;
    }

    @JavascriptInterface
    public String getDesignation() {
        return designation;
    }

    @JavascriptInterface
    public String getCustom() {
        return custom;
    }

    /** The page's answer: a JSON object whose "status" is ACCEPTED when the payment went through. */
    @JavascriptInterface
    public void onResponse(String response) {
        String status = "";
        try {
            // A body that is not JSON, or has no status, leaves status empty, which takes the
            // error branch.
            status = new JSONObject(response).optString("status");
        } catch (Exception e) {
            status = "";
        }
        // If the static activity is null, the answer is dropped without any message.
        final MyCinetPayActivity activity = MyCinetPayActivity.activity;
        if (activity == null) {
            return;
        }
        if (!"ACCEPTED".equals(status)) {
            // Toasts and finish must run on the UI thread, because bridge calls arrive on a
            // background thread.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "Payment error please try again", Toast.LENGTH_SHORT).show();
                activity.finish();
            });
            return;
        }
        // Only the exact status ACCEPTED reaches this point; the wallet is credited once for each
        // such call from the page.
        activity.runOnUiThread(() -> creditWallet(activity));
    }

    @JavascriptInterface
    public void onError(String code, String message) {
        final MyCinetPayActivity activity = MyCinetPayActivity.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The concatenation with "" shows the text "null" if the page sends no message.
            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            activity.finish();
        });
    }

    private void creditWallet(final MyCinetPayActivity activity) {
        HashMap<String, String> map = new HashMap<>();
        // The amount comes from MyCinetPayActivity.cinetpayAmount, not from this bridge's amount
        // field. The transaction id is sent as both receipt_number and description.
        map.put("amount", "" + MyCinetPayActivity.cinetpayAmount);
        map.put("payment_method", "1");
        map.put("receipt_number", "" + trans_id);
        map.put("description", "" + trans_id);
        // The request belongs to the activity; a server answer of zero or a failure leaves the
        // screen open with a toast, so the driver can retry.
        new ApiManager(activity, new SessionManager(activity)).postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String what) {
            }

            @Override
            public void onResultOne(String tag, String response) {
                ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
                Toast.makeText(activity, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                // Only a successful credit opens the wallet and closes the payment screen.
                activity.startActivity(new Intent(activity, WalletActivity.class));
                activity.finish();
            }

            @Override
            public void onResultZero(String tag, String msg) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String tag, String msg) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError error) {
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        }, map);
    }
}
