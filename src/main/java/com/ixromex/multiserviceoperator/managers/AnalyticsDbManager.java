package com.ixromex.multiserviceoperator.managers;

import android.content.Context;

/**
 * The app's own analytics store (API, notification, crash and ride-job logs) that the debugging screens read.
 */
public class AnalyticsDbManager {
    private final Context context;

    public AnalyticsDbManager(Context context) {
        this.context = context;
    }
}
