package com.ixromex.multiserviceoperator.managers;

import android.content.Context;

/**
 * Held by NotificationStatusManager for a download notification with a progress bar; nothing calls it yet.
 */
public class ProgressNotification {
    private final Context mContext;

    public ProgressNotification(Context mContext) {
        this.mContext = mContext;
    }
}
