/*
 * Shows the splash layout with the logo visible and the splash image hidden, then starts
 * ConfigLoaderActivity and finishes itself within onCreate, so no delay passes before the next
 * screen.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.managers.LocaleManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import androidx.fragment.app.FragmentActivity;

public class SplashScreenActivity extends FragmentActivity {

    public int _splashTime = 1500;

    public SessionManager sessionManager;
    public LocaleManager localeManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        sessionManager = new SessionManager(this);
        localeManager = new LocaleManager(this);

        ImageView splash_image = (ImageView) findViewById(R.id.image_splash);
        ImageView logo = (ImageView) findViewById(R.id.logo);

        splash_image.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);

        startActivity(new Intent(this,ConfigLoaderActivity.class));

        // Finishing right after the start call removes the splash from the back stack, so pressing
        // back from the next screen does not return here.
        finish();
    }


}
