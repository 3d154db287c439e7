/*
 * Another name for the location-tracking SDK's last-location accessor (the maker's own SDK, not public; stand-in
 * j.e.a.a): getLocation() is the last known location.
 */
package shared.location.tracking;

import android.location.Location;

public final class LocationTracker {
    private LocationTracker() {
    }

    public static Location getLocation() {
        return j.e.a.a.b();
    }
}
