/*
 * Runs on its Timer's thread rather than the UI thread. run opens ConfigLoaderActivity from the
 * held splash activity and then finishes it, taking it off the back stack.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;

import java.util.TimerTask;

public class SplashScreenTimerTask3 extends TimerTask {
    public final SplashScreenActivity activity;


    public SplashScreenTimerTask3(SplashScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity,ConfigLoaderActivity.class));
        activity.finish();
    }
}
