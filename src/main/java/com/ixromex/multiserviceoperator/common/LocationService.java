/*
 * Runs as a foreground service that listens to the GPS and network providers and keeps the newest
 * fix in a static field that getLastLocation returns. onStartCommand shows an ongoing notification
 * and registers for updates again. onLocationChanged replaces the stored fix with each new one and
 * posts it to LocationUpdater only while the session is logged in and online. It then logs the fix
 * with a sent flag and the current ride id. onDestroy unregisters the listener and removes the
 * notification.
 */
package com.ixromex.multiserviceoperator.common;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Follows the driver's location while it runs (started and stopped by Intent). It keeps the last
 * location, and while the driver is logged in and online it sends each new one to the server
 * (EndPoints.LocationUpdater: latitude, longitude, bearing, status "1"). Each location is logged with the ride
 * it belongs to (AnalyticsDbManager's location logs).
 */
public class LocationService extends Service implements LocationListener {
    private static final String TAG = "LocationService";
    private static final String CHANNEL_ID = "location_channel";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Hints passed to each provider: updates about every 5 seconds, and only after 10 metres of
     * movement.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;

    /**
     * Static so that other code can read the fix without binding. The value outlives the service
     * instance and is still there after a stop.
     */
    private static Location lastLocation;

    private SessionManager sessionManager;
    private ApiManager apiManager;
    private AnalyticsDbManager analyticsDbManager;
    private LocationManager locationManager;

    /** The last location the service received; null before the first one. */
    public static Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, sessionManager);
        analyticsDbManager = new AnalyticsDbManager(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service enters the foreground before registering, with a notification built on each
        // call. START_STICKY asks the system to restart the service if it is killed.
        startForeground(NOTIFICATION_ID, getNotification());
        requestLocationUpdates();
        return START_STICKY;
    }

    private Notification getNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; creating the same id again does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_circular)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }

    private void requestLocationUpdates() {
        // Returns only when neither fine nor coarse permission is granted, so coarse permission
        // alone is enough to continue.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "no location permission");
            return;
        }
        // Earlier registrations are dropped so that repeated start commands leave one registration
        // per provider.
        locationManager.removeUpdates(this);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                Location known = locationManager.getLastKnownLocation(provider);
                // Seeds the stored fix with the newest known one: a GPS fix at time 1000 and a
                // network fix at 2000 leave the network fix stored.
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = known;
                }
                // Callbacks are delivered on the main looper, so onLocationChanged runs on the
                // main thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // The log records "1" when a send was started and "0" otherwise; "1" does not mean the
        // server accepted the location.
        boolean send = sessionManager.isLogin() && sessionManager.isOnline();
        if (send) {
            sendLocation(location);
        }
        analyticsDbManager.saveLocationLog(location, send ? "1" : "0", rideId());
    }

    /** The id of the ongoing ride (the session's ride details, ORDER_ID), "" when there is none. */
    private String rideId() {
        try {
            // optString gives "" when ORDER_ID is absent, and ride details that cannot be parsed
            // also end as "" through the catch.
            return new JSONObject(sessionManager.getRideDetails()).optString("ORDER_ID");
        } catch (JSONException e) {
            return "";
        }
    }

    private void sendLocation(Location location) {
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", "" + location.getLatitude());
        params.put("longitude", "" + location.getLongitude());
        params.put("bearing", "" + location.getBearing());
        params.put("status", "1");
        // Success is ignored and failures are only logged. A failed location is not retried; the
        // next update sends a newer one.
        apiManager.postRequest(EndPoints.LocationUpdater, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String json) {
            }

            @Override
            public void onResultZero(String flag, String message) {
                Log.e(TAG, flag + ": " + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                Log.e(TAG, flag + ": " + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                Log.e(TAG, flag + ": " + error.g + " " + error.h);
            }
        }, params);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so it is driven only by start and stop
        // intents.
        return null;
    }

    @Override
    public void onDestroy() {
        // Updates are unregistered before the service leaves the foreground, so the listener is
        // removed before teardown continues.
        locationManager.removeUpdates(this);
        stopForeground(true);
        super.onDestroy();
    }
}
