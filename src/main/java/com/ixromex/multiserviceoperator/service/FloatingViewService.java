package com.ixromex.multiserviceoperator.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The floating widget service kept while a ride is on; it stops itself when "STOP-FLOATING_SERVICE"
 * is posted on the EventBus (a cancelled booking or a logout).
 */
public class FloatingViewService extends Service {
    public static final String STOP_FLOATING_SERVICE = "STOP-FLOATING_SERVICE";

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (STOP_FLOATING_SERVICE.equals(event)) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
