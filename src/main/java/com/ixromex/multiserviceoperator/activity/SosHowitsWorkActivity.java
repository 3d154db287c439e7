package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * Explains the SOS screen: "call support" lists the contacts to dial, the emergency button raises an SOS alert for
 * the ride after a short countdown. "Take me there" and back both return to the SOS screen.
 */
public class SosHowitsWorkActivity extends BaseActivity {

    public ImageView back_button;
    public CardView take_me_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_howits_work);
        ButterKnife.bind(this, getWindow().getDecorView());

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        take_me_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
