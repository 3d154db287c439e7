/*
 * Another name for the location-tracking SDK's last-location accessor (the maker's own SDK, not public; stand-in
 * j.e.a.a): getLocation() is the last known location.
 */
package app.core.location;

import android.location.Location;

public final class LocationHelper {
    private LocationHelper() {
    }

    public static Location getLocation() {
        return j.e.a.a.b();
    }
}
