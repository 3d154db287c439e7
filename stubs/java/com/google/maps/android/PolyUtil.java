/*
 * Stand-in for android-maps-utils' PolyUtil (the served one needs the real maps SDK's LatLng): decodes a route in
 * the Encoded Polyline Algorithm Format.
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encodedPath.length()) {
            int[] next = {index};
            lat += readValue(encodedPath, next);
            lng += readValue(encodedPath, next);
            index = next[0];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    private static int readValue(String encoded, int[] index) {
        int result = 1;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index[0]++) - 63 - 1;
            result += b << shift;
            shift += 5;
        } while (b >= 0x1f);
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }
}
