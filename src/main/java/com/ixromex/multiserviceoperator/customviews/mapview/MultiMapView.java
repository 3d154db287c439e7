/*
 * Hosts a Google Maps fragment inside this FrameLayout and draws the driver, markers, circles,
 * heat spots and routes on it. setupMultiMapView must run first: it puts the fragment into this
 * view and asks for the map. onMapReady then stores the map, wires the drag and load listeners,
 * optionally places the driver and tells the screen. Drawing methods reach the map through map(),
 * which throws until the map exists; all but setMarkerWithCircle catch that and pass it to
 * OnException with their own name as the flag. driverMarker, dropMarker and polyline keep what is
 * drawn, so editPolyLine can move the driver and reshape the route without redrawing the map.
 */
package com.ixromex.multiserviceoperator.customviews.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.models.ModelDirection;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import app.listeners.mapview.MultiMapViewCallbackListener;
import app.listeners.mapview.MultiMapViewMarkerListener;
import app.tracking.sdk.AtsTracker;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's map: a map fragment placed inside this view, with the drawing the screens need (the
 * driver, markers with a radius circle, routes, a demand heat map). Screens hear about the map
 * through OnMultiMapViewListeners; any drawing call before the map is ready fails.
 */
public class MultiMapView extends FrameLayout implements OnMapReadyCallback {

    /**
     * Zoom used when centring on a single point, and the fallback in setMarkerWithCircle when the
     * radius is not positive.
     */
    private static final float DEFAULT_ZOOM = 15f;

    /**
     * Null until onMapReady runs; map() turns this null into an exception.
     */
    private GoogleMap googleMap;
    /**
     * Must be set by setupMultiMapView before any map callback, because onMapReady and the error
     * paths call it without a null check.
     */
    private OnMultiMapViewListeners onMultiMapViewListeners;
    /**
     * When true, the driver marker is placed on map ready, re-centred on map load, and re-placed
     * by checkGps if missing.
     */
    private boolean showDriver;
    /**
     * Cleared wherever the map is cleared, so editPolyLine adds a fresh driver marker instead of
     * moving one that is no longer on the map.
     */
    private Marker driverMarker;
    private Marker dropMarker;
    /**
     * Null means editPolyLine must add a new route line; non-null means it only replaces the
     * points.
     */
    private Polyline polyline;

    public MultiMapView(Context context) {
        super(context);
        initializeViews();
    }

    public MultiMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews();
    }

    public MultiMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews();
    }

    /**
     * setupMultiMapView uses this view's id as the fragment container, so a view without an id
     * gets a generated one here.
     */
    private void initializeViews() {
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
    }

    /**
     * Places the map fragment in this view. With showDriver the driver's position is drawn and
     * followed.
     */
    public void setupMultiMapView(FragmentManager fragmentManager, boolean showDriver, OnMultiMapViewListeners onMultiMapViewListeners) {
        // Both fields are stored before the fragment is committed, because onMapReady reads them
        // once the map arrives.
        this.showDriver = showDriver;
        this.onMultiMapViewListeners = onMultiMapViewListeners;
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // Commits at once, so the fragment is attached before getMapAsync is called. The tag
        // includes the id, which keeps two map views on one screen apart.
        fragmentManager.beginTransaction().replace(getId(), mapFragment, "multi_map_" + getId()).commitNowAllowingStateLoss();
        // onMapReady on this object receives the map later; until then, every drawing call fails
        // in map().
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, so that moveDriverToCurrent and any calls the screen makes from onMapReady
        // can reach the map.
        this.googleMap = googleMap;
        googleMap.setOnMarkerDragListener(new MultiMapViewMarkerListener(this));
        googleMap.setOnMapLoadedCallback(new MultiMapViewCallbackListener(this, googleMap));
        if (showDriver) {
            moveDriverToCurrent();
        }
        // The screen hears about readiness only after the driver marker, if any, has been placed.
        onMultiMapViewListeners.onMapReady();
    }

    /**
     * Called once the map has drawn: brings the camera back to the driver when the driver is shown.
     */
    public void onMapLoaded(GoogleMap map) {
        // Requires driverMarker, so it does nothing if placing the driver failed earlier.
        if (showDriver && driverMarker != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), DEFAULT_ZOOM));
        }
    }

    /**
     * A marker was dragged to a new place.
     */
    public void onMarkerDragged(Marker marker) {
        // Forwards the drag to the screen without changing any stored marker.
        onMultiMapViewListeners.OnMarkerDrag(marker);
    }

    /**
     * Single gate for map access. The exception carries the localized not-ready text, which
     * callers pass on to OnException.
     */
    private GoogleMap map() throws Exception {
        if (googleMap == null) {
            throw new Exception("" + getContext().getString(R.string.map_not_ready));
        }
        return googleMap;
    }

    /**
     * Builds the position from the tracker's last known fix; whatever this throws is caught and
     * reported by the callers.
     */
    private static LatLng currentLatLng() {
        Location location = AtsTracker.getLastLocation();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * A map marker drawn from a layout.
     */
    private BitmapDescriptor markerIcon(int layout) {
        // Inflated with no parent, then measured at its natural size, because a view outside any
        // layout has no size of its own.
        View view = LayoutInflater.from(getContext()).inflate(layout, null);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Each side is at least 1 px, because Bitmap.createBitmap rejects a zero width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Renders the laid-out view into the bitmap, which becomes the marker image.
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Adds a new driver marker at the last known position and centres on it at zoom 15. A missing
     * map or position is reported as "moveDriverToCurrent" instead of thrown.
     */
    private void moveDriverToCurrent() {
        try {
            LatLng current = currentLatLng();
            // Adds a marker rather than moving an existing one; callers avoid duplicates by
            // clearing the map or checking driverMarker first.
            driverMarker = map().addMarker(new MarkerOptions().position(current).icon(markerIcon(R.layout.driver_marker)));
            map().moveCamera(CameraUpdateFactory.newLatLngZoom(current, DEFAULT_ZOOM));
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("moveDriverToCurrent", e);
        }
    }

    /**
     * Reports through OnException when location (GPS) is off; otherwise shows the driver again.
     */
    public void checkGps() {
        // A missing LocationManager is treated the same as GPS being off.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onMultiMapViewListeners.OnException("checkGps", new Exception("" + getContext().getString(R.string.please_check_location_settings)));
        } else if (showDriver && googleMap != null && driverMarker == null) {
            moveDriverToCurrent();
        }
    }

    /**
     * Draws each demand spot as a translucent red circle and shows them all.
     */
    public void setHeatMap(ArrayList<LatLng> latLngs) {
        // Circles are added on top of whatever is already drawn; nothing is cleared first. A null
        // list is reported as "setHeatMap".
        try {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng latLng : latLngs) {
                // Each spot is a fixed 300 m circle with no outline, filled red at alpha 90 of
                // 255.
                map().addCircle(new CircleOptions().center(latLng).radius(300).strokeWidth(0f).fillColor(Color.argb(90, 230, 40, 40)));
                bounds.include(latLng);
            }
            // An empty list skips the camera move, because building bounds with no points throws.
            if (latLngs.size() > 0) {
                map().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setHeatMap", e);
        }
    }

    /**
     * Removes everything drawn and shows the driver at the current position.
     */
    public void clearMapAndMoveDriverToCurrent() {
        // With no map yet, the fields are still reset, and moveDriverToCurrent then reports the
        // not-ready error.
        if (googleMap != null) {
            googleMap.clear();
        }
        // The stored shapes were removed by clear(), so the references are dropped to make later
        // calls add new ones.
        driverMarker = null;
        dropMarker = null;
        polyline = null;
        moveDriverToCurrent();
    }

    /**
     * A draggable marker at center with a circle of radiusKm around it, both in view.
     */
    public void setMarkerWithCircle(LatLng center, int markerLayout, int radiusKm) throws Exception {
        // Unlike the other drawing methods, a missing map is thrown to the caller here, not
        // reported.
        GoogleMap map = map();
        map.clear();
        driverMarker = null;
        polyline = null;
        map.addMarker(new MarkerOptions().position(center).icon(markerIcon(markerLayout)).draggable(true));
        // The radius is in metres, so 5 km becomes 5000 m.
        map.addCircle(new CircleOptions().center(center).radius(radiusKm * 1000d).strokeWidth(2f)
                .strokeColor(getResources().getColor(R.color.colorPrimary)).fillColor(Color.argb(40, 0, 120, 215)));
        // a zoom at which the whole circle is in view
        float zoom = radiusKm <= 0 ? DEFAULT_ZOOM : (float) (14 - Math.log(radiusKm) / Math.log(2));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
    }

    /**
     * Two markers (e.g. the driver and a drop point), both in view.
     */
    public void setDobleMarker(LatLng first, int firstLayout, LatLng second, int secondLayout) {
        // The first marker becomes driverMarker, so a later editPolyLine moves it instead of
        // adding another.
        try {
            map().clear();
            polyline = null;
            driverMarker = map().addMarker(new MarkerOptions().position(first).icon(markerIcon(firstLayout)));
            dropMarker = map().addMarker(new MarkerOptions().position(second).icon(markerIcon(secondLayout)));
            // Frames both points with 150 px of padding.
            map().moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(first).include(second).build(), 150));
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setDobleMarker", e);
        }
    }

    /**
     * Shows the device's own position on the map.
     */
    public void enableCurrentLocation(boolean enable) {
        try {
            // Failures, including a map that is not ready, are reported as
            // "enableCurrentLocation".
            map().setMyLocationEnabled(enable);
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("enableCurrentLocation", e);
        }
    }

    /**
     * A marker at latLng and the encoded route leading to it, all in view; animated moves the
     * camera smoothly.
     */
    public void setSingleMarker(LatLng latLng, int markerLayout, String encodedPolyline, boolean animated) {
        // Any earlier driver is removed, so the next editPolyLine adds a new one.
        try {
            map().clear();
            driverMarker = null;
            dropMarker = map().addMarker(new MarkerOptions().position(latLng).icon(markerIcon(markerLayout)));
            // The camera box always holds the marker and grows to take in every decoded route
            // point.
            LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(latLng);
            polyline = null;
            // A null or empty route string leaves polyline null, and the camera then frames the
            // marker alone.
            if (encodedPolyline != null && encodedPolyline.length() > 0) {
                // Decodes the Google encoded-polyline text into an ordered list of points.
                List<LatLng> points = PolyUtil.decode(encodedPolyline);
                polyline = map().addPolyline(new PolylineOptions().addAll(points).width(8f).color(getResources().getColor(R.color.colorPrimary)));
                for (LatLng point : points) {
                    bounds.include(point);
                }
            }
            // Both branches use the same bounds and 150 px padding; only the camera motion
            // differs.
            if (animated) {
                map().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));
            } else {
                map().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));
            }
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setSingleMarker", e);
        }
    }

    /**
     * Moves the driver to from (turned to bearing) and redraws the route from there to to, asking
     * the server for the route of the booking.
     */
    public void editPolyLine(LatLng from, LatLng to, float bearing, ApiManager apiManager, String bookingId) {
        // The driver is drawn right away; the route follows once the server answers, so the two
        // can be briefly out of step.
        try {
            if (driverMarker == null) {
                // A flat marker lies on the map surface, so the bearing rotation turns with the
                // map instead of with the screen.
                driverMarker = map().addMarker(new MarkerOptions().position(from).icon(markerIcon(R.layout.driver_marker)).flat(true));
            } else {
                driverMarker.setPosition(from);
            }
            driverMarker.setRotation(bearing);
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("editPolyLine", e);
            // If the driver cannot be drawn, no route is requested.
            return;
        }
        // Every value is sent as text; the coordinates are the ends of the route to be drawn.
        HashMap<String, String> params = new HashMap<>();
        params.put("from_latitude", "" + from.latitude);
        params.put("from_longitude", "" + from.longitude);
        params.put("to_latitude", "" + to.latitude);
        params.put("to_longitude", "" + to.longitude);
        params.put("booking_id", "" + bookingId);
        apiManager.postRequest(EndPoints.DirectionApi, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String response) {
                // Parses the reply into ModelDirection and decodes its poly_point. Any parse,
                // decode or map error is reported as "editPolyLine".
                try {
                    ModelDirection modelDirection = MainApplication.getgson().fromJson("" + response, ModelDirection.class);
                    List<LatLng> points = PolyUtil.decode("" + modelDirection.getData().getPoly_point());
                    // The first answer adds the route line; later answers only replace its points,
                    // so repeated calls keep a single route.
                    if (polyline == null) {
                        polyline = map().addPolyline(new PolylineOptions().addAll(points).width(8f).color(getResources().getColor(R.color.colorPrimary)));
                    } else {
                        polyline.setPoints(points);
                    }
                } catch (Exception e) {
                    onMultiMapViewListeners.OnException("editPolyLine", e);
                }
            }

            @Override
            public void onResultZero(String flag, String message) {
                // A result of zero, a parse failure and a network error all reach the screen the
                // same way, as an exception flagged "editPolyLine".
                onMultiMapViewListeners.OnException("editPolyLine", new Exception("" + message));
            }

            @Override
            public void onApiParseException(String flag, String message) {
                onMultiMapViewListeners.OnException("editPolyLine", new Exception("" + message));
            }

            @Override
            public void onError(String flag, ANError error) {
                // The message carries the error's g value.
                onMultiMapViewListeners.OnException("editPolyLine", new Exception("Error code: " + error.g));
            }
        }, params);
    }

    /**
     * Implemented by the screen that hosts the map.
     */
    public interface OnMultiMapViewListeners {
        /**
         * The flag names the method that failed.
         */
        void OnException(String flag, Exception e);

        void onMapReady();

        void OnMarkerDrag(Marker marker);
    }
}
