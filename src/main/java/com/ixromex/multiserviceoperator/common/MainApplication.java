package com.ixromex.multiserviceoperator.common;

import android.app.Application;

import com.ixromex.multiserviceoperator.activity.ErrorActivity;
import com.ixromex.multiserviceoperator.service.FloatingViewService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The application: holds the one Gson that the whole app parses with, follows the app to the background
 * for the floating widget, and sends a crash to the crash screen.
 */
public class MainApplication extends Application {
    private static final Gson gson = new GsonBuilder().create();

    public static Gson getgson() {
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FloatingViewService.follow(this);
        h.a.a.c.install(this, ErrorActivity.class);
    }
}
