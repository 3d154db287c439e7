/*
 * Stand-in for Google Maps' CameraUpdateFactory (maps are plain stand-ins here). newLatLngBounds centres the
 * bounds and picks the largest (Web Mercator) zoom at which they fit in the map's view less the padding.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each update is worked out against the current camera and view size only when applied. Google
 * Maps' newLatLngBounds throws IllegalStateException if the map is not yet laid out; this stub
 * never checks that. It also always caps zoom at 21.
 */
public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> {
            double width = Math.max(1, w - 2 * padding);
            double height = Math.max(1, h - 2 * padding);
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoomLng = lngFraction <= 0 ? MAX_ZOOM : Math.log(width / 256.0 / lngFraction) / Math.log(2);
            double zoomLat = latFraction <= 0 ? MAX_ZOOM : Math.log(height / 256.0 / latFraction) / Math.log(2);
            float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomLng, zoomLat)));
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }
}
