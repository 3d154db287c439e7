package com.ixromex.multiserviceoperator.activity.payment;

import android.os.Bundle;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

/**
 * Adding a card for Paystack. A Paystack card is saved from the authorisation of a first charge made by the
 * Paystack SDK, which is a host not rebuilt here: no charge can be made, so the screen reports the failure and
 * closes, and the card list stays as it was.
 */
public class PayStackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, getString(R.string.payment_fail), Toast.LENGTH_SHORT).show();
        finish();
    }
}
