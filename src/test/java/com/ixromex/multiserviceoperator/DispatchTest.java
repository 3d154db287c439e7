/*
 * Covers the driver's manual booking from the main screen's floating menu, and the sewage map.
 * openManualDispatch plants a last known GPS fix before the main screen opens, so the pickup
 * resolves to an address. pickDrop answers the drop field through the place picker. The estimate
 * button then leads either to the checkout sheet and tracking, or to a refusal, and results are
 * checked in the backend store.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.SewageActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;
import com.ixromex.multiserviceoperator.holders.sewage.HolderMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/**
 * Manual dispatch (a ride booked by the driver for a customer at its side) and the sewage map.
 */
public class DispatchTest extends AppTest {
    /**
     * Login number of the driver stored as id 1, as the booking asserts.
     */
    private static final String ARJUN = "9876543210";

    @Test
    public void aDriverBooksARideForAStreetCustomerAndTracksIt() {
        ManualDispatchActivity dispatch = openManualDispatch();
        pickDrop(dispatch, "India Gate, New Delhi", 28.6129, 77.2295);
        dispatch.customerNameEdt.setText("Ravi Kumar");
        dispatch.phoneEdt.setText("9811100099");
        dispatch.findViewById(R.id.estimate_button).performClick();

        waitFor("the estimate", () -> dialog(dispatch, "checkout") != null && ((CheckoutBottomDialog) dialog(dispatch, "checkout")).okButton != null);
        CheckoutBottomDialog checkout = (CheckoutBottomDialog) dialog(dispatch, "checkout");
        assertTrue(checkout.tripEstimateText.getText().toString().contains("INR "));
        assertTrue(checkout.customerDetailsText.getText().toString().contains("+919811100099"));
        checkout.okButton.performClick();

        // Tracking is only started, not built, so its Intent is checked while the dispatch screen
        // finishes.
        Intent tracking = waitForIntent(dispatch);
        assertEquals(TaxiTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertTrue(dispatch.isFinishing());
        // The entered ten-digit phone is stored with the +91 prefix, as the checkout sheet showed.
        // The order belongs to driver 1 at status 1002, with the planted fix's address as pickup.
        JsonObject order = backend.store().where("orders", "user_phone", "+919811100099").get(0);
        assertEquals(1, Store.integer(order, "driver_id", 0));
        assertEquals(1002, Store.integer(order, "status", 0));
        assertEquals("Connaught Place, New Delhi", Store.str(Store.obj(order, "pickup"), "address"));
        // The SCRIPT extra carries the order as JSON, so it must contain the new order's id.
        assertTrue(tracking.getStringExtra("SCRIPT").contains("\"id\":\"" + Store.str(order, "id") + "\""));
    }

    /**
     * With no drop, the estimate stops at the required_params_missing snackbar. With a Mumbai
     * drop, the error sheet names the place and no checkout is stored.
     */
    @Test
    public void withoutADropOrOutsideTheServiceAreaNoEstimateIsMade() {
        ManualDispatchActivity dispatch = openManualDispatch();
        dispatch.customerNameEdt.setText("Ravi Kumar");
        dispatch.phoneEdt.setText("9811100099");
        dispatch.findViewById(R.id.estimate_button).performClick();
        waitFor("the message", () -> dispatch.getString(R.string.required_params_missing).equals(snackbar(dispatch)));

        pickDrop(dispatch, "Bandra, Mumbai", 19.0596, 72.8295);
        dispatch.findViewById(R.id.estimate_button).performClick();
        waitFor("the refusal", () -> dialog(dispatch, "error") != null && ((ErrorBottomDialoge) dialog(dispatch, "error")).errorText != null);
        assertEquals("No service at Bandra, Mumbai", ((ErrorBottomDialoge) dialog(dispatch, "error")).errorText.getText().toString());
        assertTrue(backend.store().list("checkouts").isEmpty());
    }

    @Test
    public void withCountryWideSearchTheDropWaitsForTheAddressOfWhereTheDriverStands() {
        // Turns on country-wide search in config.general_config before the main screen loads the
        // settings.
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("restrict_country_wise_searching", true);
        // A fix at 0,0 leaves the pickup address unknown until the real fix is set and the drop
        // field is tapped.
        setLocation(0, 0);
        MainActivity main = openMainScreen(ARJUN);
        menuButton(main, R.string.maual_booking).performClick();
        ManualDispatchActivity dispatch = next(main, ManualDispatchActivity.class);
        waitFor("the unknown address", TaxiRideTest::settled);
        setLocation(28.6300, 77.2170);
        dispatch.dropLocationText.performClick();
        waitFor("the pickup address", () -> "Connaught Place, New Delhi".equals(dispatch.pickLocationText.getText().toString()));
        pickDrop(dispatch, "India Gate, New Delhi", 28.6129, 77.2295);
    }

    /**
     * The sewage screen shows one HolderMap row, and the map fragment in map_container must sit
     * inside that row's container.
     */
    @Test
    public void theMenuOpensTheSewageMap() {
        MainActivity main = openMainScreen(ARJUN);
        menuButton(main, R.string.sewage).performClick();
        SewageActivity sewage = next(main, SewageActivity.class);
        waitFor("the map row", () -> rows(sewage.placeholder).size() == 1);
        assertTrue(rows(sewage.placeholder).get(0) instanceof HolderMap);
        View row = row(sewage.placeholder, 0);
        waitFor("the map", () -> sewage.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof SupportMapFragment);
        Fragment map = sewage.getSupportFragmentManager().findFragmentById(R.id.map_container);
        assertEquals(row.findViewById(R.id.map_container), map.getView().getParent());
    }

    /** The main screen's menu opens manual booking; the pickup is the address of where the driver stands. */
    private ManualDispatchActivity openManualDispatch() {
        // The fix is timestamped now; the pickup awaited below is the address of these
        // coordinates.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6300);
        fix.setLongitude(77.2170);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = openMainScreen(ARJUN);
        menuButton(main, R.string.maual_booking).performClick();
        ManualDispatchActivity dispatch = next(main, ManualDispatchActivity.class);
        waitFor("the pickup address", () -> "Connaught Place, New Delhi".equals(dispatch.pickLocationText.getText().toString()));
        return dispatch;
    }

    /** The main screen's floating menu button with the label. */
    private static View menuButton(MainActivity main, int label) {
        // Scans every menu child for a FloatingActionButton labelled with the string. With
        // duplicates the last match wins, and finding none fails the test.
        View found = null;
        for (int i = 0; i < main.floating_menu.getChildCount(); i++) {
            View child = main.floating_menu.getChildAt(i);
            if (child instanceof com.github.clans.fab.FloatingActionButton
                    && main.getString(label).equals(((com.github.clans.fab.FloatingActionButton) child).getLabelText())) {
                found = child;
            }
        }
        assertNotNull(found);
        return found;
    }

    /** Taps the drop field and picks the place in the place picker. */
    private static void pickDrop(ManualDispatchActivity dispatch, String name, double lat, double lng) {
        // Sets the place the picker hands back, then answers the captured request with the
        // picker's own result code and intent.
        AutocompleteActivity.pick(Place.builder().setId("drop").setName(name).setLatLng(new LatLng(lat, lng)).build());
        dispatch.dropLocationText.performClick();
        Intent request = shadowOf(dispatch).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(AutocompleteActivity.class, request).setup().get();
        shadowOf(dispatch).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(name, dispatch.dropLocationText.getText().toString());
    }

    /**
     * Peeks first so the intent is taken only once it exists.
     */
    private static Intent waitForIntent(Activity from) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Returns the text of the snackbar shown in the window, or null when none is.
     */
    static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
