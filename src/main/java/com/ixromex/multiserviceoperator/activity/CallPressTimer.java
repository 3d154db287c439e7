/*
 * Runs a five-second countdown that ends by opening SOS_Request_Progress unless the cancel button
 * closes the screen first. The timer is built and started in onCreate and cancelled in onDestroy,
 * so leaving the screen by any route stops it before onFinish can fire.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;

/**
 * Countdown before an SOS alert is raised: the driver has a few seconds to cancel. When it runs out the alert is
 * sent (SOS_Request_Progress) with the booking and location this screen was given.
 */
public class CallPressTimer extends BaseActivity {

    public static final int SECONDS = 5;

    public TextView counter_text;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_press_timer);
        counter_text = findViewById(R.id.counter_text);
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The total is SECONDS * 1000 ms with one tick per second; the long literal keeps the
        // product in long arithmetic.
        countDownTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds: 4200 ms gives (4200 +
                // 999) / 1000 = 5, and 3001 ms gives 4.
                counter_text.setText("" + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                counter_text.setText("0");
                // Each extra is forwarded behind a "" prefix, so an extra missing from this
                // screen's intent arrives as the text "null" rather than as null.
                startActivity(new Intent(CallPressTimer.this, SOS_Request_Progress.class)
                        .putExtra("booking_order_id", "" + getIntent().getStringExtra("booking_order_id"))
                        .putExtra("segment_slug", "" + getIntent().getStringExtra("segment_slug"))
                        .putExtra("latitude", "" + getIntent().getStringExtra("latitude"))
                        .putExtra("longitude", "" + getIntent().getStringExtra("longitude")));
                // Finishing here keeps the countdown out of the back stack, so back from the
                // progress screen does not restart it.
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from starting the alert after the screen has already been
        // closed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
