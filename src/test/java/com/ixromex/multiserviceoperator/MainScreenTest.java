/*
 * Robolectric tests that drive MainActivity against the backend held in `backend`. They edit its
 * store before opening the screen and read it afterwards to check what the app sent. Each test
 * opens the main screen for a driver's phone and uses waitFor to let asynchronous server answers
 * land. It then clicks views and checks visibility, started activities and services, dialogs found
 * by tag, and store fields. The helpers at the end find a driver record, drain the started-service
 * queue, find a floating-menu button by its label and get the GoogleMap of the map fragment. Tests
 * that stop the backend start it again on the same port and put the saved access token back on the
 * driver record, so the session the app still holds is accepted again.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import android.os.Looper;
import android.provider.Settings;
import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity;
import com.ixromex.multiserviceoperator.dialogs.BottomRadiusSetter;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkConfigurationDialouge;
import java.time.Duration;
import android.app.AlertDialog;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.ixromex.multiserviceoperator.activity.NotificationActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.SosRegistarationActivity;
import com.ixromex.multiserviceoperator.activity.VehicleChangeActivity;
import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.DriverModeHistoryActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderServiceSelector;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.AddVehicleActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderBasicProfile;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLiveOngoingOrders;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLoadingOrders;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderSignUpStep;
import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.mindorks.placeholderview.PlaceHolderView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * The main screen the app opens after login: dashboard, going online/offline, the sign-up
 * checklist, heat map, rider gender, menus.
 */
public class MainScreenTest extends AppTest {
    /**
     * Phones typed at login; the store keeps the same numbers with a prefix, which is why driver()
     * is called with "+91" added.
     */
    private static final String ARJUN = "9876543210";
    private static final String SARA = "9876500003";

    @Test
    public void afterLoginADriveDriverSeesTheMapFloatingMenuAndWorkStrip() {
        // openMainScreen comes from AppTest and logs this driver in, so the seeded work data fills
        // the strip, whose first segment name is expected to read "Taxi".
        MainActivity main = openMainScreen(ARJUN);
        assertEquals(View.VISIBLE, main.multimapView.getVisibility());
        assertEquals(View.VISIBLE, main.floating_menu.getVisibility());
        assertEquals("Taxi", main.mainSceenMenuView.workSegmentName.getText().toString());
        assertEquals(View.VISIBLE, main.mainSceenMenuView.workSetterLayout.getVisibility());
    }

    @Test
    public void aDriverNotYetAllowedOnlineSeesTheSignUpChecklistAndEachStepOpensItsScreen() {
        // The tests change the returned record in place and expect the backend to see the change
        // on the next request.
        JsonObject arjun = driver("+919876543210");
        arjun.addProperty("online_enable", false);
        // Moving every vehicle to driver id 99 leaves this driver with no vehicle, and the
        // rejected document keeps another step open.
        backend.store().list("driver_vehicles").forEach(v -> v.getAsJsonObject().addProperty("driver_id", 99));
        backend.store().byId("driver_documents", "1").addProperty("status", "REJECTED");
        MainActivity main = openMainScreen(ARJUN);
        // Five rows: the HolderBasicProfile header plus the four steps checked below.
        waitFor("the checklist", () -> rows(main.mainSceenMenuView.placeHolderView).size() == 5);
        assertTrue(rows(main.mainSceenMenuView.placeHolderView).get(0) instanceof HolderBasicProfile);
        // Menu item two is the wallet entry (see the bottom-menu test), and it stays hidden while
        // signing up.
        assertEquals(View.GONE, main.mainSceenMenuView.two.getVisibility());

        // Each entry holds the row label, the activity its button must start and the DOCUMENT_FOR
        // extra expected, with null where the intent carries none.
        String[][] steps = {{"Personal documents", DocumentListActivity.class.getName(), "PERSONAL"}, {"Vehicle", AddVehicleActivity.class.getName(), null},
                {"Vehicle documents", DocumentListActivity.class.getName(), "VEHICLE"}, {"Services", LanraLinActivity.class.getName(), null}};
        for (int i = 0; i < steps.length; i++) {
            // Offset by one because row 0 is the profile header.
            View row = row(main.mainSceenMenuView.placeHolderView, i + 1);
            assertEquals(steps[i][0], ((TextView) row.findViewById(R.id.stage_text)).getText().toString());
            row.findViewById(R.id.text_button).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass of the loop
            // sees only the intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(steps[i][1], intent.getComponent().getClassName());
            assertEquals(steps[i][2], intent.getStringExtra("DOCUMENT_FOR"));
        }
    }

    @Test
    public void theDashboardShowsTheLiveOrdersWithTheirBadge() {
        // This driver's seed has live orders, so the list should open with HolderLiveOngoingOrders
        // rows.
        MainActivity main = openMainScreen(SARA);
        waitFor("the live orders", () -> !rows(main.mainSceenMenuView.placeHolderView).isEmpty()
                && rows(main.mainSceenMenuView.placeHolderView).get(0) instanceof HolderLiveOngoingOrders);
        // The badge must equal the row count: with 3 order rows it reads "3".
        int orders = rows(main.mainSceenMenuView.placeHolderView).size();
        assertEquals(String.valueOf(orders), main.mainSceenMenuView.bookingCount.getText().toString());
        assertEquals(View.VISIBLE, main.mainSceenMenuView.bookingCount.getVisibility());
    }

    @Test
    public void withoutLiveOrdersTheDashboardShowsTheEmptyState() {
        MainActivity main = openMainScreen(ARJUN);
        // The single row must be a HolderLoadingOrders whose text view is already bound (hence the
        // null check) and shows the no_live_orders string.
        waitFor("the empty state", () -> rows(main.mainSceenMenuView.placeHolderView).size() == 1
                && ((HolderLoadingOrders) rows(main.mainSceenMenuView.placeHolderView).get(0)).text != null
                && main.getString(R.string.no_live_orders).equals(((HolderLoadingOrders) rows(main.mainSceenMenuView.placeHolderView).get(0)).text.getText().toString()));
        assertEquals(View.GONE, main.mainSceenMenuView.bookingCount.getVisibility());
        // With no live order, the session stores "NA" as the ride details.
        assertEquals("NA", main.getSessionmanager().getRideDetails());
    }

    @Test
    public void theToggleTakesTheDriverOnlineAndOfflineAndStartsAndStopsTheLocationService() {
        // Without a fix, the toggle only shows the location-settings message (see the test below),
        // so a location is set first.
        setLocation(28.6139, 77.2090);
        MainActivity main = openMainScreen(ARJUN);
        // modelSliderData is set once the dashboard answer arrives, and every toggle test waits
        // for it before clicking.
        waitFor("the dashboard", () -> main.modelSliderData != null);

        main.mainSceenMenuView.switchButton.performClick();
        waitFor("online", () -> main.getSessionmanager().isOnline());
        // The server record must show online and the latitude sent with the request, kept as the
        // string "28.6139".
        assertTrue(Store.bool(driver("+919876543210"), "online"));
        assertEquals("28.6139", Store.str(Store.obj(driver("+919876543210"), "location"), "latitude"));
        assertEquals(main.getString(R.string.on_duty_now), main.mainSceenMenuView.onlineOfflineText.getText().toString());
        // startedServices drains the queue, so the check passes if LocationService was started at
        // any point since the screen opened.
        assertTrue(startedServices().contains(LocationService.class.getName()));

        main.mainSceenMenuView.switchButton.performClick();
        waitFor("offline", () -> !main.getSessionmanager().isOnline());
        assertFalse(Store.bool(driver("+919876543210"), "online"));
        // Going offline must stop the same service, and it is the next entry in the
        // stopped-service queue.
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void whenTheServerRefusesTheDriverStaysOfflineAndSeesWhy() {
        setLocation(28.6139, 77.2090);
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the dashboard", () -> main.modelSliderData != null);
        // The flag is cleared only after the dashboard has loaded, so that loading succeeds and
        // only the toggle's request is refused.
        driver("+919876543210").addProperty("online_enable", false);

        main.mainSceenMenuView.switchButton.performClick();
        waitFor("the error", () -> dialog(main, "error") != null);
        // The error sheet keeps the server's message in mErrorData.
        assertTrue(((ErrorBottomDialoge) dialog(main, "error")).mErrorData.contains("not approved"));
        assertFalse(main.getSessionmanager().isOnline());
        // The switch must fall back to unchecked when the request fails.
        assertFalse(main.mainSceenMenuView.switchButton.isChecked());
    }

    @Test
    public void withNoNetworkTheRetrySheetGoesOnlineOnceTheServerAnswers() {
        setLocation(28.6139, 77.2090);
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the dashboard", () -> main.modelSliderData != null);
        // The token is saved before the stop so it can be written back to the restarted store.
        String token = Store.str(driver("+919876543210"), "access_token");
        backend.stop();

        main.mainSceenMenuView.switchButton.performClick();
        waitFor("the retry sheet", () -> dialog(main, "no-internet") != null);
        // While the retry sheet is shown, the switch stays off.
        assertFalse(main.mainSceenMenuView.switchButton.isChecked());

        // Restarting on the same port keeps the address the app calls valid.
        backend = server.BackendServer.start(port());
        driver("+919876543210").addProperty("access_token", token);
        ((NoInternetbottomDialog) dialog(main, "no-internet")).tryAgainButton.performClick();
        waitFor("online", () -> main.getSessionmanager().isOnline());
        assertTrue(main.mainSceenMenuView.switchButton.isChecked());
    }

    @Test
    public void withoutALocationTheDriverIsAskedToCheckTheLocationSettings() {
        // No setLocation here, so the app has no fix when the toggle is pressed.
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the dashboard", () -> main.modelSliderData != null);

        main.mainSceenMenuView.switchButton.performClick();
        waitFor("the message", () -> main.getString(R.string.please_check_location_settings).equals(snackbar(main)));
        // The server never gets the request, so the record stays offline.
        assertFalse(Store.bool(driver("+919876543210"), "online"));
    }

    @Test
    public void aDriverWhoMustJoinSosIsTakenOfflineAndPromptedToRegister() {
        setLocation(28.6139, 77.2090);
        // Turning on sos_membership_required in general_config and marking the driver online means
        // the app must take an already-online driver offline when it opens.
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("sos_membership_required", true);
        driver("+919876543210").addProperty("online", true);
        MainActivity main = openMainScreen(ARJUN);
        // The prompt is recognised by its btnContinue view, since other dialogs may be showing.
        waitFor("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null);
        waitFor("offline on the server", () -> !Store.bool(driver("+919876543210"), "online"));
        assertFalse(main.getSessionmanager().isOnline());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        assertEquals(SosRegistarationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFemaleDriverChoosesFemaleRidersOnly() {
        MainActivity main = openMainScreen(SARA);
        // The button appears only once this driver's profile has loaded.
        waitFor("the gender button", () -> main.mainSceenMenuView.femaleButton.getVisibility() == View.VISIBLE);
        main.mainSceenMenuView.femaleButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Saving with no box ticked shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Please select one type", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.check_box_female)).setChecked(true);
        dialog.findViewById(R.id.save).performClick();
        // The server stores the choice as the string "2".
        waitFor("the choice saved", () -> "2".equals(Store.str(driver("+919876500003"), "rider_gender_choice")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWorkStripOpensVehicleChangeWhereTheServicesAreSaved() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.worInfoLayout.performClick();
        VehicleChangeActivity change = next(main, VehicleChangeActivity.class);
        // The services list is ready once J0 reports two items.
        waitFor("the services", () -> change.placeHolderServices.J0.getItemCount() == 2);
        HolderServiceSelector rental = (HolderServiceSelector) rows(change.placeHolderServices).get(1);
        // Called only for its side effect; the returned view is not used before the holder's
        // checkbox is read.
        row(change.placeHolderServices, 1);
        // The second service starts ticked, so one click unticks it and only service id 1 is
        // saved, giving "[1]" in the first segment.
        assertTrue(rental.checkbox.isChecked());
        rental.checkbox.performClick();
        change.saveButton.performClick();
        waitFor("the screen to close", change::isFinishing);
        assertEquals("[1]", Store.arr(Store.arr(Store.obj(driver("+919876543210"), "work"), "segments").get(0).getAsJsonObject(), "service_type_ids").toString());
    }

    @Test
    public void theBottomMenuOpensItsScreensAndNotificationsClearTheBadge() {
        MainActivity main = openMainScreen(ARJUN);
        // Both the stored count and the badge are set to 3, so clearing by the notifications
        // screen shows in each.
        main.getSessionmanager().setNotificationCount(3);
        main.mainSceenMenuView.setNotificationCount(3);
        // The views are listed in the order they are clicked, each paired with the activity its
        // click must start.
        Object[][] items = {{main.mainSceenMenuView.two, WalletActivity.class}, {main.mainSceenMenuView.three, DriverModeHistoryActivity.class},
                {main.mainSceenMenuView.four, SettingsActivity.class}, {main.mainSceenMenuView.five, EarningsActivity.class},
                {main.mainSceenMenuView.six, NotificationActivity.class}};
        for (Object[] item : items) {
            ((View) item[0]).performClick();
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening notifications, the last item, resets the stored count to 0 and hides the badge.
        assertEquals(0, main.getSessionmanager().getNotificationCount());
        assertEquals(View.GONE, main.mainSceenMenuView.notificationCount.getVisibility());
    }

    @Test
    public void theBottomSheetExpandsOverTheMapControlsAndCollapsesBack() {
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the dashboard", () -> main.modelSliderData != null);
        // Tapping the header toggles the bottom sheet: expanded hides the floating menu and the
        // radius button, and collapsed shows them again.
        main.mainSceenMenuView.drawerHeaderImage.performClick();
        waitFor("expanded", () -> main.floating_menu.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.radius_setter.getVisibility());
        main.mainSceenMenuView.drawerHeaderImage.performClick();
        waitFor("collapsed", () -> main.floating_menu.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.radius_setter.getVisibility());
    }

    @Test
    public void theHeatMapShowsTheDemandSpotsOfTheChosenSegmentAndClearsOnTheNextTap() {
        MainActivity main = openMainScreen(ARJUN);
        // menuButton finds the button by its label. After the map is shown, the same button
        // carries disable_heat_map, and it changes back after the next tap.
        menuButton(main, main.getString(R.string.heat_map)).performClick();
        waitFor("the segment list", () -> dialog(main, "bottom_list") != null);
        BottomListDialog segments = (BottomListDialog) dialog(main, "bottom_list");
        // The segment sheet lists segment names, and the first is "Taxi".
        assertEquals("Taxi", segments.mData[0]);
        row(segments.placeholder, 0).performClick();
        // The seeded demand for that segment gives five circles on the map.
        waitFor("the spots", () -> map(main).getCircles().size() == 5);

        menuButton(main, main.getString(R.string.disable_heat_map)).performClick();
        assertEquals(0, map(main).getCircles().size());
        // Finding the heat_map label again shows the button text was restored.
        assertNotNull(menuButton(main, main.getString(R.string.heat_map)));
    }

    @Test
    public void withNoDemandNearbyTheDriverIsToldAndWithNoNetworkTheSpotsComeOnRetry() {
        MainActivity main = openMainScreen(ARJUN);
        JsonArray demand = backend.store().list("demand_requests");
        // The list is emptied in place, removing from index 0 until none is left, and a deep copy
        // is kept so it can be refilled later.
        JsonArray saved = demand.deepCopy();
        while (demand.size() > 0) {
            demand.remove(0);
        }
        // Every order also gets status 1005 before the heat map is asked for.
        backend.store().list("orders").forEach(o -> o.getAsJsonObject().addProperty("status", 1005));
        menuButton(main, main.getString(R.string.heat_map)).performClick();
        waitFor("the segment list", () -> dialog(main, "bottom_list") != null);
        row(((BottomListDialog) dialog(main, "bottom_list")).placeholder, 0).performClick();
        waitFor("the message", () -> "No demand near you right now".equals(snackbar(main)));

        // The demand is refilled first, so the retry after the restart has spots to draw.
        demand.addAll(saved);
        String token = Store.str(driver("+919876543210"), "access_token");
        backend.stop();
        // Called directly, because the button's label state after the earlier request is not
        // needed here.
        main.fetchHeatMap();
        waitFor("the retry sheet", () -> dialog(main, "no-internet") != null);
        backend = server.BackendServer.start(port());
        driver("+919876543210").addProperty("access_token", token);
        ((NoInternetbottomDialog) dialog(main, "no-internet")).tryAgainButton.performClick();
        // Any circle shows that the retry fetched the spots.
        waitFor("the spots", () -> map(main).getCircles().size() > 0);
    }

    @Test
    public void withManualDispatchTheMenuOpensManualBookingAndTheServicesDialogSavesTheWork() {
        MainActivity main = openMainScreen(ARJUN);
        // The manual-booking button exists for this driver and starts ManualDispatchActivity.
        menuButton(main, main.getString(R.string.maual_booking)).performClick();
        assertEquals(ManualDispatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        menuButton(main, main.getString(R.string.services)).performClick();
        waitFor("the work dialog", () -> dialog(main, "work-configuration") != null);
        WorkConfigurationDialouge work = (WorkConfigurationDialouge) dialog(main, "work-configuration");
        // The dialog builds placeHolderServices later, so it is null-checked before its item count
        // is read.
        waitFor("the services", () -> work.placeHolderServices != null && work.placeHolderServices.J0.getItemCount() == 2);
        row(work.placeHolderServices, 1);
        ((HolderServiceSelector) rows(work.placeHolderServices).get(1)).checkbox.performClick();
        work.saveButton.performClick();
        // dialog() returns null once the sheet is dismissed.
        waitFor("the dialog to close", () -> dialog(main, "work-configuration") == null);
        assertEquals("[1]", Store.arr(Store.arr(Store.obj(driver("+919876543210"), "work"), "segments").get(0).getAsJsonObject(), "service_type_ids").toString());
        // The floating menu still offers the heat map after the work is saved.
        assertNotNull(menuButton(main, main.getString(R.string.heat_map)));
    }

    @Test
    public void theRadiusButtonSavesTheRadiusTheDriverTakesRequestsIn() {
        MainActivity main = openMainScreen(ARJUN);
        // The radius button shows from the start for this driver.
        assertEquals(View.VISIBLE, main.radius_setter.getVisibility());
        main.radius_setter.performClick();
        // The sheet's views are bound only after it is shown, so the wait includes the ok button.
        waitFor("the radius sheet", () -> dialog(main, "radius_setter") != null && ((BottomRadiusSetter) dialog(main, "radius_setter")).ok != null);
        BottomRadiusSetter sheet = (BottomRadiusSetter) dialog(main, "radius_setter");
        // The sheet opens at the driver's stored radius of 10, and progress 0 displays "1", not
        // "0".
        assertEquals("10", sheet.radiusText.getText().toString());
        sheet.discreteSeekBar.setProgress(0);
        assertEquals("1", sheet.radiusText.getText().toString());
        sheet.discreteSeekBar.setProgress(15);
        sheet.ok.performClick();
        // Store.integer returns 0 when default_radius is missing, so the wait ends only when 15 is
        // saved.
        waitFor("the saved radius", () -> Store.integer(Store.obj(driver("+919876543210"), "driver_radius"), "default_radius", 0) == 15);
        waitFor("the button", () -> main.radius_setter.getText().toString().contains("15"));
    }

    @Test
    public void withGpsOffTheBannerShowsAndItsButtonOpensTheLocationSettings() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off in the shadow manager before the screen opens, so the first check
        // already sees it disabled.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the dashboard", () -> main.modelSliderData != null);
        // Moves the main looper clock forward three seconds so delayed work posted by the screen
        // runs before the banner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, main.mainSceenMenuView.gpsLayout.getVisibility());

        main.mainSceenMenuView.gpsTurnOnButton.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void anOnlineDriverHeadsHomeWithTheHomeButton() {
        setLocation(28.6139, 77.2090);
        MainActivity main = openMainScreen(ARJUN);
        // The home button is shown and enabled even before the driver goes online.
        assertEquals(View.VISIBLE, main.goToHomeButton.getVisibility());
        assertTrue(main.goToHomeButton.isEnabled());
        waitFor("the dashboard", () -> main.modelSliderData != null);
        main.mainSceenMenuView.switchButton.performClick();
        waitFor("online", () -> main.getSessionmanager().isOnline());

        main.goToHomeButton.performClick();
        // The server's going_home flag and the going_home_started snackbar both confirm the
        // request.
        waitFor("heading home", () -> Store.bool(driver("+919876543210"), "going_home"));
        waitFor("the message", () -> main.getString(R.string.going_home_started).equals(snackbar(main)));
    }

    @Test
    public void anApprovedDriverWithARejectedDocumentSeesTheExpiryBannerThatOpensTheDocuments() {
        // A rejected document for an otherwise approved driver brings up the banner instead of the
        // checklist, and it opens the VEHICLE document list.
        backend.store().byId("driver_documents", "4").addProperty("status", "REJECTED");
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the banner", () -> main.doc_expire_view.getVisibility() == View.VISIBLE);
        main.doc_expire_view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("VEHICLE", intent.getStringExtra("DOCUMENT_FOR"));
    }

    // ---- helpers ----

    private JsonObject driver(String phone) {
        // Returns the first driver with that phone; get(0) throws if none matches.
        return backend.store().where("drivers", "phone_number", phone).get(0);
    }

    /**
     * Reading from the queue removes each intent, so the list holds every service started since
     * the last drain, and a second call returns only newer ones.
     */
    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // The loop ends when getNextStartedService returns null, meaning the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Looks only at direct children of the floating menu that are FloatingActionButton views and
     * returns null when no label matches, which lets tests use assertNotNull to check a label is
     * present.
     */
    private static com.github.clans.fab.FloatingActionButton menuButton(MainActivity main, String label) {
        for (int i = 0; i < main.floating_menu.getChildCount(); i++) {
            View child = main.floating_menu.getChildAt(i);
            if (child instanceof com.github.clans.fab.FloatingActionButton
                    && label.equals(((com.github.clans.fab.FloatingActionButton) child).getLabelText())) {
                return (com.github.clans.fab.FloatingActionButton) child;
            }
        }
        return null;
    }

    /**
     * Returns the map of the first SupportMapFragment the activity holds, or null if there is
     * none.
     */
    private static GoogleMap map(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) {
                return ((SupportMapFragment) f).getMap();
            }
        }
        return null;
    }
}
