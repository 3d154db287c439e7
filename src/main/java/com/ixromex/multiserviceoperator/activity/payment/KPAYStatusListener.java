/*
 * Handles one reply to a payment status request for a KPAYActivity and decides whether checking
 * goes on. A "success" status credits the wallet with the activity's AMOUNT under its transaction
 * id; once the wallet accepts, it opens WalletActivity and finishes the activity. A "failed"
 * status finishes the activity at once, and any other status schedules the next check through
 * callStatusapi. The two final outcomes remove the pending check from the activity's handler.
 * Error and parse callbacks only show a toast and schedule nothing, so checking stops there.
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

import java.util.HashMap;

public class KPAYStatusListener implements OnApiCallListeners {

    /**
     * The activity whose fields and API manager the callbacks use. It is also the context for
     * every toast.
     */
    private final KPAYActivity activity;

    public KPAYStatusListener(KPAYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultZero(String url, String message) {

        Toast.makeText(activity, ""+message
                ,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(String url, String message) {

    }

    @Override
    public void onResultOne(String url, String response) {


        Paygostatus paygostatus = MainApplication.getgson().fromJson("" + response, Paygostatus.class);

        // Status is compared as exact, case-sensitive text, so "Success" falls into the pending
        // branch and triggers another check.
        if (paygostatus.data.request_status.equals("success")) {


            Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();

            final HashMap map = new HashMap();
            map.put("amount", "" + activity.AMOUNT);
            map.put("payment_method", "" + 1);
            // The transaction id that KPAYActivity saved serves as both the receipt number and the
            // description of the wallet credit.
            map.put("receipt_number", "" + activity.id);
            map.put("description", ""+activity.id);
            try {
                activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                    @Override
                    public void onProgress(String url, String message) {

                    }

                    @Override
                    public void onResultOne(String url, String response) {


                        ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);

                        Toast.makeText(activity, ""+new StringBuilder().append("")
                                        .append(modelAddMoney.getMessage()).toString()
                                , Toast.LENGTH_SHORT).show();

                        // The screen closes only after the wallet accepts the credit. A rejected
                        // credit leaves the activity open with its checks already stopped.
                        activity.startActivity(new Intent(activity, WalletActivity.class));
                        activity.finish();



                    }

                    @Override
                    public void onResultZero(String url, String message) {
                        Toast.makeText(activity, ""+message
                                ,Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onApiParseException(String table, String response) {
                        Toast.makeText(activity, ""+response
                                ,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                        Toast.makeText(activity, ""+kioskErrorInfo
                                ,Toast.LENGTH_SHORT).show();

                    }

                }, map);
            } catch (Exception e) {
                e.printStackTrace();
            }



        } else if (paygostatus.data.request_status.equals("failed")) {
            Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            activity.finish();
        }else{
            // still pending: poll again and keep the newly scheduled check
            activity.callStatusapi();
            // Returning here skips the removeCallbacks below. That call would otherwise cancel the
            // check just scheduled, since callStatusapi has replaced mRunnable.
            return;
        }

        // Reached only for success or failed; cancels any check still queued.
        activity.ha.removeCallbacks(activity.mRunnable);

    }

    @Override
    public void onApiParseException(String table, String response) {

        Toast.makeText(activity, ""+response
                ,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {

        Toast.makeText(activity, ""+kioskErrorInfo
                ,Toast.LENGTH_SHORT).show();


    }
}
