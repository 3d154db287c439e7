package com.ixromex.multiserviceoperator.managers;

import android.content.Context;

/**
 * Plays the app's alert sounds.
 */
public class Mediamanager {
    private final Context context;

    public Mediamanager(Context context) {
        this.context = context;
    }
}
