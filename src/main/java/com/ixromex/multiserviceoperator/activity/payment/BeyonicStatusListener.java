/*
 * Reads one status reply and decides whether the checks go on, using the state held by the
 * BeyonicMobileActivity it was given: AMOUNT and id for the wallet credit, ha and mRunnable for
 * the scheduled checks. The three error callbacks only show a toast and schedule nothing, so a
 * status request that fails ends the polling.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.widget.Toast;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.Paygostatus;

import payment.callbacks.WalletCreditListener;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

/** Status of a Beyonic transaction: success credits the wallet, failed closes the screen, else it asks again. */
public class BeyonicStatusListener implements OnApiCallListeners {

    private final BeyonicMobileActivity activity;

    public BeyonicStatusListener(BeyonicMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String msg) {

    }

    @Override
    public void onResultOne(String tag, String responseString) {
        Paygostatus status = MainApplication.getgson().fromJson("" + responseString, Paygostatus.class);
        // Matched exactly and case-sensitively; any other value, for example "Success" or
        // "processing", counts as still waiting.
        if (status.data.request_status.equals("success")) {
            Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();
            HashMap<String, String> map = new HashMap<>();
            map.put("amount", "" + activity.AMOUNT);
            map.put("payment_method", "1");
            map.put("receipt_number", "" + activity.id);
            map.put("description", "" + activity.id);
            // The outcome of the credit is left to WalletCreditListener; this listener does not
            // finish the screen on success.
            activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new WalletCreditListener(activity), map);
        } else if (status.data.request_status.equals("failed")) {
            Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // Still pending: keep polling
            activity.callStatusapi();
            // Returning here matters: falling through to removeCallbacks would cancel the check
            // just posted and stop the polling.
            return;
        }
        // Reached only after success or failure, to drop any check still waiting in the handler.
        activity.ha.removeCallbacks(activity.mRunnable);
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
    public void onError(String tag, ANError error) {
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
    }
}
