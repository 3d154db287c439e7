/*
 * Checks the developer debugging screens from a logged-in session. openSettings logs in with the
 * ARJUN phone and opens SettingsActivity. openDebuggingScreen unlocks the developer sheet with the
 * developer password and opens one screen by its row in the list: 0 API logs, 1 notifications, 2
 * crashes, 3 locations, 4 configuration. Several tests first open a screen while its log is empty
 * and check the empty snackbar. They then make the app write an entry, through a push, an uncaught
 * exception or location fixes, and reopen the screen to inspect its rows and viewer sheets. Dialog
 * fragments are looked up by tag after the main looper has been idled.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import com.ixromex.multiserviceoperator.activity.ErrorActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.ApiLogsActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.BottomRideLogsDialog;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.ConfigurationActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.HolderApiLogTable;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.HolderLocationLog;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.LocationLogActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.NotificationLogsActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.ApiLogViewerDialog;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.CrashLogsActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.NotificationLogViererDialog;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.DeveloperOptionBottomDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.RideHandler;

/**
 * The debugging screens that the developer options open, on the logs the app wrote while it worked: API calls,
 * pushes, crashes (and the crash screen), locations, and the stored configuration.
 */
public class DebugScreensTest extends AppTest {
    /**
     * The phone entered at login; the Login call's logged body carries it as +919876543210.
     */
    private static final String ARJUN = "9876543210";

    @Test
    public void theApiLogsListTheCallsTheAppMadeFilterThemAndShareOne() {
        SettingsActivity settings = openSettings();
        ApiLogsActivity logs = openDebuggingScreen(settings, 0, ApiLogsActivity.class);
        // The screen loads its rows asynchronously, so the test waits for them before reading the
        // first.
        waitFor("the logs", () -> rows(logs.placeholder).size() > 3);
        assertEquals("DevelopmentVerification", ((HolderApiLogTable) rows(logs.placeholder).get(0)).mData.getApiname());

        // Typing Login narrows the list to a single row, the Login call.
        logs.searchEdt.setText("Login");
        waitFor("the filtered logs", () -> rows(logs.placeholder).size() == 1);
        HolderApiLogTable login = (HolderApiLogTable) rows(logs.placeholder).get(0);
        assertTrue(login.mData.getPostingparams().contains("+919876543210"));
        assertTrue(login.mData.getResponse().contains("\"Login successful\""));
        row(logs.placeholder, 0).findViewById(R.id.click).performClick();
        // The viewer sheet is added by a fragment transaction that runs only when the main looper
        // is idled, so the tag lookup has to come after the idle.
        shadowOf(Looper.getMainLooper()).idle();
        ApiLogViewerDialog viewer = (ApiLogViewerDialog) dialog(logs, "api");
        assertEquals("Login", viewer.header.getText().toString());
        viewer.shareBtn.performClick();
        // The share button starts a chooser, and the share intent itself travels as the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(logs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the full request address, built from the port that the
        // base_url setting names, followed by the body.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("API: " + backendUrl() + "Login\nBODY: {"));
    }

    @Test
    public void theNotificationLogsListTheReceivedPushesOrSayThereAreNone() {
        SettingsActivity settings = openSettings();
        NotificationLogsActivity none = openDebuggingScreen(settings, 1, NotificationLogsActivity.class);
        // Opened before any push, so the screen shows its empty-case snackbar.
        assertEquals("No notification logs found . . .", snackbar(none));

        String body = "{\"notification_type\":\"SHARE_VEHICLE_OTP\",\"message\":\"Your OTP is 4321\"}";
        // The push is handed straight to the messaging service's onMessageReceived, and a
        // notification log row is expected from it.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "Vehicle OTP").addData("body", body).build());
        // The screen is opened again because the first instance read the log while it was still
        // empty.
        NotificationLogsActivity logs = openDebuggingScreen(settings, 1, NotificationLogsActivity.class);
        waitFor("the log", () -> rows(logs.placeholder).size() == 1);
        row(logs.placeholder, 0).findViewById(R.id.click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationLogViererDialog viewer = (NotificationLogViererDialog) dialog(logs, "log");
        assertEquals("Vehicle OTP", viewer.header.getText().toString());
        // The JSON viewer holds the push body, so the message text inside it is found among the
        // viewer's lines.
        assertTrue(String.join("\n", viewer.rvJson.getLines()).contains("Your OTP is 4321"));
    }

    @Test
    public void aCrashOpensTheCrashScreenWhichShowsItsLogOrRestartsTheApp() throws Exception {
        SettingsActivity settings = openSettings();
        CrashLogsActivity none = openDebuggingScreen(settings, 2, CrashLogsActivity.class);
        assertEquals("No Crashes Found . . .", snackbar(none));

        // An uncaught exception on a worker thread goes to the app's crash handling, which starts
        // ErrorActivity from the application context.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("Test crash in a worker");
        });
        crashing.start();
        // join returns only after the thread's uncaught-exception handling has run, so the started
        // intent can be read right after it.
        crashing.join();
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), crash.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        error.showLogs.performClick();
        CrashLogsActivity logs = next(error, CrashLogsActivity.class);
        waitFor("the log", () -> rows(logs.placeholder).size() == 1);
        row(logs.placeholder, 0).findViewById(R.id.click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CrashBottomDialog) dialog(logs, "crash")).errorText.getText().toString().contains("Test crash in a worker"));
        // A rotation re-creates the screen and, from its saved state, the sheet.
        logs.recreate();
        // Idling lets the re-created screen restore the sheet; the test only requires that this
        // step does not throw.
        shadowOf(Looper.getMainLooper()).idle();

        error.restartApp.performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());
    }

    @Test
    public void aPasswordCheckWithoutAnAnswerLeavesTheDeveloperSheetReadyToSendItAgain() {
        SettingsActivity settings = openSettings();
        settings.developerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeveloperOptionBottomDialog developer = (DeveloperOptionBottomDialog) dialog(settings, "developer");
        developer.developerPasswordEdt.setText("dev-1234");
        // With the backend stopped before Allow is tapped, the password check gets no answer from
        // a server.
        backend.stop();
        developer.allowBtn.performClick();
        // After the failed request, the sheet must show its buttons again and re-enable the
        // password field so that the password can be sent again.
        waitFor("the sheet's buttons", () -> developer.buttonLayout.getVisibility() == View.VISIBLE && developer.developerPasswordEdt.isEnabled());
    }

    @Test
    public void theLocationLogsListTheServicesLocationsOutsideARideAndThoseOfTheRideChosen() {
        SettingsActivity settings = openSettings();
        LocationLogActivity none = openDebuggingScreen(settings, 3, LocationLogActivity.class);
        assertEquals("No location logs found . . .", snackbar(none));

        // The permission is granted before the service starts so that the service can receive the
        // simulated fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // startCommand(0, 1) passes no flags and start id 1, as a first startService call would.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        moveTo(28.6139, 77.209, 0);
        AllotmentActivity offer = offer("501");
        // Sliding the accept button takes the order. Waiting for the tracking button to read
        // Arrive ensures the next fix is taken during the ride.
        offer.acceptButton.slide();
        TaxiTrackingActivity tracking = waitForNext(offer, TaxiTrackingActivity.class);
        waitFor("the ride", () -> "Arrive".equals(tracking.apporioTaxiSlidingButton.getText()));
        // The second fix comes 60 seconds later and falls inside ride 501.
        moveTo(28.6200, 77.215, 60);

        LocationLogActivity logs = openDebuggingScreen(settings, 3, LocationLogActivity.class);
        waitFor("the log", () -> rows(logs.placeholder).size() == 1);
        TextView text = row(logs.placeholder, 0).findViewById(R.id.location_text);
        assertTrue(text.getText().toString().startsWith("28.6139,77.209\nAcc:5.0"));
        assertEquals(View.GONE, ((HolderLocationLog) rows(logs.placeholder).get(0)).rideId.getVisibility());

        logs.viewRide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomRideLogsDialog rides = (BottomRideLogsDialog) dialog(logs, "rides");
        // Picking the first ride in the sheet switches the screen to that ride's log.
        row(rides.placeholder, 0).findViewById(R.id.root).performClick();
        assertEquals(View.VISIBLE, logs.rideInfoLayout.getVisibility());
        assertEquals("Ride Id: 501", logs.segmentNameRideId.getText().toString());
        // A row count of one already held for the unfiltered list, so the extra rideId check waits
        // for a row of the ride's log.
        waitFor("the ride's log", () -> rows(logs.placeholder).size() == 1
                && ((HolderLocationLog) rows(logs.placeholder).get(0)).rideId != null);
        HolderLocationLog ride = (HolderLocationLog) rows(logs.placeholder).get(0);
        assertEquals("501", ride.rideId.getText().toString());
        // The latitude 28.6200 prints as 28.62, the shortest form of that double.
        assertTrue(ride.locationText.getText().toString().startsWith("28.62,77.215"));
    }

    @Test
    public void theConfigurationScreenShowsTheStoredConfigurationAndItsVersion() {
        SettingsActivity settings = openSettings();
        ConfigurationActivity configuration = openDebuggingScreen(settings, 4, ConfigurationActivity.class);
        // The title carries whatever version the configuration manager holds, so the check holds
        // for any version the backend sent.
        assertEquals("App Configuration version: " + settings.getConfigurationManager().getCongigurationversion(),
                configuration.tittle.getText().toString());
        assertTrue(String.join("\n", configuration.rvJson.getLines()).contains("bank_details_enable"));
    }

    // ---- helpers

    private static SettingsActivity openSettings() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.four.performClick();
        return next(main, SettingsActivity.class);
    }

    /** Unlocks the developer options with the developer password and opens the screen at this place of the list. */
    private static <T extends Activity> T openDebuggingScreen(SettingsActivity settings, int position, Class<T> expected) {
        // Each call goes through the password sheet again, so every screen is opened from a fresh
        // unlock.
        settings.developerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeveloperOptionBottomDialog developer = (DeveloperOptionBottomDialog) dialog(settings, "developer");
        developer.developerPasswordEdt.setText("dev-1234");
        developer.allowBtn.performClick();
        // The list of debugging screens appears only after the backend accepts the password, so
        // the test waits for its fragment.
        waitFor("the screens", () -> dialog(settings, "debugging_screens") != null);
        row(((BottomListDialog) dialog(settings, "debugging_screens")).placeholder, position).findViewById(R.id.root_view).performClick();
        return next(settings, expected);
    }

    /** The device reports a location (seconds after the start of the test) to the location service. */
    private static void moveTo(double latitude, double longitude, int seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        // The offset is added to both wall time and elapsed realtime, so two fixes are the same
        // number of seconds apart on either clock.
        location.setTime(System.currentTimeMillis() + seconds * 1000L);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos() + seconds * 1000000000L);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Idling after the simulated fix runs any callbacks it posted to the main looper before
        // the caller moves on.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in offers this order to the signed-in driver by push; the offer screen the push starts. */
    private AllotmentActivity offer(String orderId) {
        // RideHandler builds the push body from the store's order, with NEW_BOOKING as its type.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("driver@push")
                .addData("title", "New ride").addData("body", RideHandler.push(backend.store(), orderId, "NEW_BOOKING").toString()).build());
        Intent intent;
        // The push may start other activities first, so intents are taken off the application's
        // queue until the offer screen's intent appears.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!AllotmentActivity.class.getName().equals(intent.getComponent().getClassName()));
        AllotmentActivity offer = Robolectric.buildActivity(AllotmentActivity.class, intent).setup().get();
        // The offer's details load asynchronously, so the offer is returned only once
        // modelAllotment is set.
        waitFor("the offer", () -> offer.modelAllotment != null);
        return offer;
    }

    private String backendUrl() {
        return "http://localhost:" + port() + "/driver/";
    }

    /** The text of the snackbar shown on the screen once the main looper is idle, or null. */
    static String snackbar(Activity activity) {
        // Idling first lets a snackbar posted while the screen was starting reach the view tree
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return AppTest.snackbar(activity);
    }
}
