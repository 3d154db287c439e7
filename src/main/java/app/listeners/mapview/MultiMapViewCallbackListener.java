package app.listeners.mapview;

import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import j.n.a.b.i.b;

/**
 * Only stores the map view and the callback, and declares no methods of its own.
 */
public final class MultiMapViewCallbackListener implements b.b_2 {
    public final MultiMapView mapView;
    public final b callback;

    public MultiMapViewCallbackListener(MultiMapView mapView, b callback) {
        this.mapView = mapView;
        this.callback = callback;
    }
}
