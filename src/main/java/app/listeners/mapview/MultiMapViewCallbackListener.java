/*
 * Map-loaded callback that hands the GoogleMap stored at construction back to the map view's
 * onMapLoaded, so the view receives that exact map instance.
 */
package app.listeners.mapview;

import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import com.google.android.gms.maps.GoogleMap;

/**
 * Tells the map view that its map has finished loading.
 */
public final class MultiMapViewCallbackListener implements GoogleMap.OnMapLoadedCallback {
    public final MultiMapView mapView;
    /**
     * Map instance passed on to the view when loading completes.
     */
    public final GoogleMap callback;

    public MultiMapViewCallbackListener(MultiMapView mapView, GoogleMap callback) {
        this.mapView = mapView;
        this.callback = callback;
    }

    @Override
    public void onMapLoaded() {
        mapView.onMapLoaded(callback);
    }
}
