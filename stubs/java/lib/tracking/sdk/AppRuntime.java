/*
 * The location-tracking SDK's runtime (the maker's own SDK, not public; stand-in j.e.a.a): getLocation() is the
 * last known location, getTrackerId() this device's tracker id.
 */
package lib.tracking.sdk;

import android.location.Location;

public final class AppRuntime {
    private AppRuntime() {
    }

    public static Location getLocation() {
        return j.e.a.a.b();
    }

    public static String getTrackerId() {
        return j.e.a.a.a();
    }
}
