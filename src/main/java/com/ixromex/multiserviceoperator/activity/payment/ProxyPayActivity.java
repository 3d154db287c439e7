/*
 * Polls the server for the status of the transaction whose reference_id arrives in the intent,
 * while a chronometer shows elapsed time. onCreate sends one status request at once and starts a
 * 20-second one-shot timer whose finish sends another request. Each PENDING reply restarts that
 * timer, until the retry count in FLAG runs out. A SUCCESS or FAILED reply schedules nothing new,
 * though a timer already running still fires once. Results appear only as toasts, and onDestroy
 * cancels the current timer so no request fires after the screen is gone.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelProxyTransaction;

import java.util.HashMap;

public class ProxyPayActivity extends BaseActivity {
    /**
     * The reference_id extra as text; a missing extra is sent as the string "null".
     */
    public String TOKEN = "";
    public View rootview;
    public int m;
    /**
     * Counts PENDING replies that rescheduled a poll. It starts at 0 and never grows past 9.
     */
    public int FLAG = 0;
    @BindView(R.id.simpleChronometer)
    public Chronometer simplechronometer;
    public ProgressDialog progressDialog;
    /**
     * Only one timer is kept: timer() cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.reference_txt)
    public TextView reference_txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proxy_pay);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootview);
        TOKEN = "" + this.getIntent().getStringExtra("reference_id");
        try {
            // The first request goes out immediately, and timer() then starts the 20-second wait
            // for the next one.
            fetchtransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        timer();
        simplechronometer.start();
    }

    private void fetchtransaction() {

        HashMap<String, String> map = new HashMap<>();
        map.put("reference_id", TOKEN + "");
        getApiManager()
                .postRequest(EndPoints.ProxyPayTransaction, new OnApiCallListeners() {
                    @Override
                    public void onProgress(String apiName, String message) {
                    }

                    @Override
                    public void onResultOne(String apiName, String strResult) {

                        ModelProxyTransaction payData = MainApplication.getgson().fromJson(strResult, ModelProxyTransaction.class);

                        // FLAG only exceeds 8 after nine rescheduling PENDING replies. Both
                        // branches toast "success" for a SUCCESS status.
                        if (FLAG > 8 && "SUCCESS".equals(payData.getData().getStatus())) {
                            Toast.makeText(ProxyPayActivity.this, "success", Toast.LENGTH_SHORT).show();
                        } else {


                            // A status other than SUCCESS, FAILED or PENDING does nothing, and
                            // polling stops.
                            if (payData.getData().getStatus().equals("SUCCESS")) {
                                Toast.makeText(ProxyPayActivity.this, "success", Toast.LENGTH_SHORT).show();


                            } else if (payData.getData().getStatus().equals("FAILED")) {
                                Toast.makeText(ProxyPayActivity.this, "failed", Toast.LENGTH_SHORT).show();

                            } else if (payData.getData().getStatus().equals("PENDING")) {
                                // With FLAG from 0 to 8, a PENDING reply increments it and
                                // restarts the timer, so at most nine rescheduled polls run, about
                                // 9 × 20 = 180 seconds. Once FLAG is 9, a PENDING reply ends
                                // polling.
                                if (FLAG <= 8) {
                                    FLAG = FLAG + 1;
                                    Log.e("###", "" + FLAG);
                                    timer();
                                }
                            }

                        }


                    }

                    @Override
                    public void onResultZero(String apiName, String strResult) {
                        // Error replies only toast and do not restart the timer, so polling ends
                        // there.
                        Toast.makeText(ProxyPayActivity.this, strResult + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onApiParseException(String apiName, String errorMessage) {
                        Toast.makeText(ProxyPayActivity.this, errorMessage + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String apiName, com.androidnetworking.error.ANError apiErrorInfo) {
                        Toast.makeText(ProxyPayActivity.this, apiErrorInfo + "", Toast.LENGTH_SHORT).show();

                    }
                }, map);
    }


    public void timer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 20000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                try {
                    fetchtransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from sending a request after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
