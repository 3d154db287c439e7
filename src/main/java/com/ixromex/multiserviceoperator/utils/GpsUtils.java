package com.ixromex.multiserviceoperator.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Whether location (GPS) is on, and a way for the driver to turn it on.
 */
public class GpsUtils {
    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean isEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Tells the listener whether GPS is on. */
    public void isGPSOn(onGpsListener listener) {
        listener.gpsStatus(isEnabled());
    }

    /**
     * When GPS is off, opens the location settings for the driver to turn it on; the listener hears the
     * state as it is now.
     */
    public void turnGPSOn(onGpsListener listener) {
        boolean enabled = isEnabled();
        if (!enabled) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        listener.gpsStatus(enabled);
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
