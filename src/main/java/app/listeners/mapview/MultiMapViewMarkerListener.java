/*
 * Marker drag listener whose start and in-progress callbacks do nothing, so the map view only
 * learns a marker's position once dragging ends.
 */
package app.listeners.mapview;

import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Hands the end of a marker drag to the map view.
 */
public final class MultiMapViewMarkerListener implements GoogleMap.OnMarkerDragListener {
    public final MultiMapView mapView;

    public MultiMapViewMarkerListener(MultiMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * No-op; neither the start nor intermediate positions are reported.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The marker carries its final position at this point.
        mapView.onMarkerDragged(marker);
    }
}
