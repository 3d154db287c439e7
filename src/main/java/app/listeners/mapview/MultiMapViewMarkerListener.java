package app.listeners.mapview;

import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import j.n.a.b.i.b;

/**
 * Keeps a reference to the map view and declares no methods itself.
 */
public final class MultiMapViewMarkerListener implements b.c {
    public final MultiMapView mapView;

    public MultiMapViewMarkerListener(MultiMapView mapView) {
        this.mapView = mapView;
    }
}
