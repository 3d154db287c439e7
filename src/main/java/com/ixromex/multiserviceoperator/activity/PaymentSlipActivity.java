/*
 * Shows the payment slip layout and immediately asks the server for the bank list, logging the raw
 * response when the call succeeds.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import com.androidnetworking.error.ANError;

public class PaymentSlipActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_slip);
        // The request starts on every creation, including when the activity is recreated after a
        // configuration change.
        callbanklist();
    }

    private void callbanklist() {
        // Passes null where other screens pass their parameter map, so no fields are supplied.
        // Every callback except the success one is empty, so failures and loading states leave the
        // screen unchanged.
        getApiManager().postRequest(EndPoints.BankList, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String requestTag, String error) {

            }

            @Override
            public void onError(String requestTag, ANError error) {

            }

            @Override
            public void onProgress(String requestTag, String state) {

            }

            @Override
            public void onResultOne(String requestTag, String response) {
                Log.d("ress",""+response);
            }

            @Override
            public void onResultZero(String requestTag, String message) {

            }
        },null);

    }
}
