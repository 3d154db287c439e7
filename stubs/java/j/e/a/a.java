/*
 * Stand-in for the maker's location-tracking SDK facade (not public): a() is this device's tracker id (made once
 * and kept in the app's preferences), b() the last known location: the newest fix the system's LocationManager
 * holds over all its providers, or a fix handed in with c(Location) if that is newer. Before any fix, b() is an
 * empty Location (0, 0) of provider "ats".
 */
package j.e.a;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import java.util.UUID;

public final class a {
    private static Location handedIn;

    private a() {
    }

    public static synchronized String a() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        SharedPreferences prefs = app.getSharedPreferences("ats_tracker", Context.MODE_PRIVATE);
        String id = prefs.getString("tracker_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("tracker_id", id).apply();
        }
        return id;
    }

    @SuppressLint("MissingPermission")
    public static synchronized Location b() {
        Location best = handedIn;
        Application app = ActivityThread.currentApplication();
        LocationManager manager = app == null ? null : (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location fix;
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    fix = null;
                }
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        return best != null ? best : new Location("ats");
    }

    /** A fix from the app's own location updates. */
    public static synchronized void c(Location location) {
        handedIn = location;
    }
}
