/*
 * Stand-in for Google Maps' OnMapReadyCallback (maps are plain stand-ins here).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
