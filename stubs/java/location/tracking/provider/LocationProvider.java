/*
 * Another name for the location-tracking SDK's last-location accessor (the maker's own SDK, not public; stand-in
 * j.e.a.a): getLastLocation() is the last known location.
 */
package location.tracking.provider;

import android.location.Location;

public final class LocationProvider {
    private LocationProvider() {
    }

    public static Location getLastLocation() {
        return j.e.a.a.b();
    }
}
