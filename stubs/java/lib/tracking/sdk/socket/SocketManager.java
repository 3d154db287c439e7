/*
 * The location-tracking SDK's socket (the maker's own SDK, not public). Its tracking service is replaced here by a
 * local one: SocketManager.socket is connected (field b) and takes the SDK's events through a(event, args), where
 * args are {payload JSONObject, Ack}:
 *   START_TRIP {tripIdentifier}  starts recording the trip: the last known location, then every fix the system's
 *                                LocationManager reports until the trip stops;
 *   STOP_TRIP  {tripIdentifier}  stops it and answers the recorded path as an encoded polyline (a trip that was
 *                                never started answers the current location alone).
 * Acks are called with (true, answer) or (false, message); reportFailure answers a callback with a failure.
 */
package lib.tracking.sdk.socket;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.tracking.sdk.SocketCallback;

public final class SocketManager {
    /** io.socket's Ack: the answer to an emitted event. */
    public interface Ack {
        void call(Object... args);
    }

    public static final class Socket {
        /** connected */
        public boolean b = true;

        /** emit(event, args) */
        public void a(String event, Object[] args) {
            JSONObject payload = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
            Ack ack = args.length > 1 && args[1] instanceof Ack ? (Ack) args[1] : null;
            String trip = payload.optString("tripIdentifier", "");
            Object[] answer;
            if (!b) {
                answer = new Object[]{false, "Not connected"};
            } else if ("START_TRIP".equals(event)) {
                startTrip(trip);
                answer = new Object[]{true, trip};
            } else if ("STOP_TRIP".equals(event)) {
                answer = new Object[]{true, stopTrip(trip)};
            } else {
                answer = new Object[]{false, "Unknown event " + event};
            }
            if (ack != null) {
                ack.call(answer);
            }
        }
    }

    public static final Socket socket = new Socket();

    private static final Map<String, List<LatLng>> TRIPS = new HashMap<>();
    private static final Map<String, LocationListener> LISTENERS = new HashMap<>();

    private SocketManager() {
    }

    public static void reportFailure(String message, SocketCallback callback, int code) {
        callback.onFailed(message);
    }

    static void answer(SocketCallback callback, Object[] args) {
        String text = args.length > 1 ? String.valueOf(args[1]) : "";
        if (args.length > 0 && Boolean.TRUE.equals(args[0])) {
            callback.onSuccess(text);
        } else {
            callback.onFailed(text);
        }
    }

    private static LatLng here() {
        Location location = j.e.a.a.b();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private static LocationManager locationManager() {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    private static synchronized void startTrip(String trip) {
        stopListening(trip);
        List<LatLng> path = new ArrayList<>();
        path.add(here());
        TRIPS.put(trip, path);
        LocationManager manager = locationManager();
        if (manager == null) {
            return;
        }
        LocationListener listener = location -> record(trip, location);
        LISTENERS.put(trip, listener);
        for (String provider : manager.getAllProviders()) {
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider can't be listened to; the others still record the trip
            }
        }
    }

    private static synchronized void record(String trip, Location location) {
        List<LatLng> path = TRIPS.get(trip);
        if (path == null) {
            return;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        if (!point.equals(path.get(path.size() - 1))) {
            path.add(point);
        }
    }

    private static synchronized String stopTrip(String trip) {
        stopListening(trip);
        List<LatLng> path = TRIPS.remove(trip);
        if (path == null) {
            path = new ArrayList<>();
            path.add(here());
        }
        return PolyUtil.encode(path);
    }

    private static void stopListening(String trip) {
        LocationListener listener = LISTENERS.remove(trip);
        LocationManager manager = locationManager();
        if (listener != null && manager != null) {
            manager.removeUpdates(listener);
        }
    }
}
