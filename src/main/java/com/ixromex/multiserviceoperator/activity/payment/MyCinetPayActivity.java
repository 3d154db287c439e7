/*
 * Reads CinetPay payment parameters from the launching intent and publishes this instance and the
 * amount as text in static fields. It then passes a MyCinetPayWebAppInterface built from those
 * parameters to the page scripts in mWebView under the name "Android".
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.os.Bundle;

import com.ixromex.multiserviceoperator.utils.MyCinetPayWebAppInterface;

public class MyCinetPayActivity extends j.i.a.a {

    public static MyCinetPayActivity activity;
    public static String cinetpayAmount = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        Intent intent = getIntent();
        String api_key = intent.getStringExtra("api_key");
        // Missing int extras default to 0, so a missing amount leaves cinetpayAmount as "0".
        int site_id = intent.getIntExtra("site_id", 0);
        String notify_url = intent.getStringExtra("notify_url");
        String trans_id = intent.getStringExtra("trans_id");

        int amount_int = intent.getIntExtra("amount", 0);
        cinetpayAmount = String.valueOf(amount_int);

        String currency = intent.getStringExtra("currency");
        String designation = intent.getStringExtra("designation");

        String custom = intent.getStringExtra("custom");


        mWebView.addJavascriptInterface(new MyCinetPayWebAppInterface(this, api_key, site_id, notify_url, trans_id,
                amount_int, currency, designation, custom, true), "Android");


    }

    @Override
    public void onDestroy() {
        // Clears the static reference only when it still points here. A newer instance created
        // before this one is destroyed therefore stays published.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
