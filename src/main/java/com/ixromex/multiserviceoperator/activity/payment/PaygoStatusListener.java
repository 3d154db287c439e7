/*
 * Handles a payment-status reply for a PaygoActivity, using the activity's AMOUNT, id, handler and
 * mRunnable. A status of success posts the amount to AddMoneyinWallet with the transaction id as
 * receipt number and description, then opens WalletActivity and closes the payment screen once
 * that call returns result one. A status of failed closes the screen, and any other status
 * schedules another check through callStatusapi. After success or failure the check stored in
 * mRunnable is removed from the handler.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;
import com.ixromex.multiserviceoperator.models.Paygostatus;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

public class PaygoStatusListener implements OnApiCallListeners {

    /**
     * Supplies the shared payment state and the API manager, and is the context for every toast.
     */
    private final PaygoActivity activity;

    public PaygoStatusListener(PaygoActivity  activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String msg) {

    }

    @Override
    public void onResultOne(String tag, String responseString) {


        Paygostatus payumoney_status = MainApplication.getgson().fromJson("" + responseString, Paygostatus.class);


        // The comparison is exact and case-sensitive; any status other than success or failed
        // counts as still pending.
        if (payumoney_status.data.request_status.equals("success")) {


            Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();


            // payment_method is fixed at 1; the transaction id fills both receipt_number and
            // description.
            HashMap<String,String> map = new HashMap<>();
            map.put("amount", "" + activity.AMOUNT);
            map.put("payment_method", "1" );
            map.put("receipt_number","" + activity.id);
            map.put("description", "" + activity.id);

            try {
                activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet,new OnApiCallListeners() {
                    @Override
                    public void onProgress(String tag, String msg) {

                    }

                    @Override
                    public void onResultOne(String tag, String responseString) {

                        ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + responseString, ModelAddMoney.class);

                        Toast.makeText(activity, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

                        // Navigation happens only on this callback; other outcomes of the wallet
                        // call leave the payment screen open with a toast.
                        Intent intent = new Intent(activity, WalletActivity.class);
                        activity.startActivity(intent);

                        activity.finish();
                    }

                    @Override
                    public void onResultZero(String tag, String msg) {

                        Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onApiParseException(String tag, String msg) {

                        Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String tag, ANError error) {

                        Toast.makeText(activity, ""+error, Toast.LENGTH_SHORT).show();
                    }
                }, map);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        else if(payumoney_status.data.request_status.equals("failed"))
        {
            // Finishing also leads to onDestroy, which removes the pending check once more.
            Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();

            activity.finish();
        }
        else {

            // Still pending: keep polling
            activity.callStatusapi();
            // Returning here skips the removeCallbacks below, which would otherwise cancel the
            // check that callStatusapi has just stored in mRunnable.
            return;
        }

        // Runs after success or failure; the wallet request started above is still in progress and
        // reports back through its own callbacks.
        activity.ha.removeCallbacks(activity.mRunnable);
    }

    @Override
    public void onResultZero(String tag, String msg) {

        // Failure callbacks only show the message; nothing here schedules another status check.
        Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onApiParseException(String tag, String msg) {

        Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String tag, ANError error) {

        Toast.makeText(activity, ""+error, Toast.LENGTH_SHORT).show();
    }
}
