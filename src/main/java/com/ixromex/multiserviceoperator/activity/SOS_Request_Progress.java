/*
 * Posts one SOS request as soon as the screen is created and reports each stage of it in the
 * single status line. The four values are read from the launching intent on every attempt, so a
 * retry sends the same booking, segment and position again. Back only closes the screen.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

/**
 * Raises the SOS alert for a ride (SosRequest with the booking, segment and the driver's location) and shows how it
 * went; a failed request can be sent again from the no-internet sheet.
 */
public class SOS_Request_Progress extends BaseActivity {

    public ImageView back_button;
    public TextView status_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_request_progress);
        ButterKnife.bind(this, getWindow().getDecorView());
        status_text = findViewById(R.id.status_text);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendSosRequest();
    }

    public final void sendSosRequest() {
        HashMap<String, String> map = new HashMap<>();
        // Each value is prefixed with "", so a missing extra goes into the map as the text "null"
        // and never as a null value.
        map.put("booking_order_id", "" + getIntent().getStringExtra("booking_order_id"));
        map.put("segment_slug", "" + getIntent().getStringExtra("segment_slug"));
        map.put("latitude", "" + getIntent().getStringExtra("latitude"));
        map.put("longitude", "" + getIntent().getStringExtra("longitude"));
        getApiManager().postRequest(EndPoints.SosRequest, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String what) {
                // Only the start event changes the text. Other progress events leave whatever a
                // result callback has written.
                if (ApiListenerKeys.ON_START.equals(what)) {
                    status_text.setText(R.string.sending_sos_alert);
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                status_text.setText(R.string.sos_alert_sent);
            }

            @Override
            public void onResultZero(String tag, String msg) {
                // On a zero result the server's own message replaces the status line.
                status_text.setText("" + msg);
            }

            @Override
            public void onApiParseException(String tag, String msg) {
                status_text.setText("" + msg);
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                status_text.setText(R.string.sos_alert_not_sent);
                // The failure text is written first. handleApiErroCode gets sendSosRequest as its
                // retry action, and that call builds a fresh map from the same intent extras.
                handleApiErroCode(errorInfo, () -> sendSosRequest());
            }
        }, map);
    }
}
