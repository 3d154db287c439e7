/*
 * Robolectric tests that feed pushes straight to the app's messaging service and check the result:
 * the EventBus events posted, the notifications shown, the screen each notification's tap opens,
 * and what the app records. Each push is built by the push helpers from an order in the backend
 * store. The order supplies its segment slug and sub-group and is sent as segment_data. Events
 * must be registered through listen() before a push, because only later posts are captured. The
 * rest of the tests drive the app's receiver, location service, floating-bubble service and SMS
 * code reading in the same way, with shadows standing in for system services.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Telephony;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.LoginActivity;
import com.ixromex.multiserviceoperator.activity.OTPVerifierActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.broadcastreceiver.CustomBraodcastReceiver;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.BraodcastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Store;

/**
 * Pushes handed to the app's own messaging service, as the push service does, built from the stand-in's orders:
 * each route's event, its notification and the screen its tap opens; and the app's services around them.
 */
public class PushTest extends AppTest {
    /**
     * Ten digits without a country code; arjun() adds "+91" to them when it looks up the driver
     * row.
     */
    private static final String ARJUN = "9876543210";

    /** Every event posted on the app's EventBus. */
    public static class Events {
        /**
         * Kept in post order, so the tail is the newest event and size() - 2 is the one before it.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        /**
         * Throws IndexOutOfBoundsException when nothing has been posted yet, so each caller must
         * push first.
         */
        Object last() {
            return posted.get(posted.size() - 1);
        }
    }

    /**
     * Each offer() call checks both the screen started at once and the id-0 notification's tap.
     * The last line then checks only the notification left by the final delivery offer.
     */
    @Test
    public void anOfferOpensItsAllotmentScreenAndItsNotificationLeadsThereWithTheOffer() {
        offer("NEW_BOOKING", "501", 3, AllotmentActivity.class, "instant");
        offer("UPCOMING_BOOKING", "501", 3, AllotmentActivity.class, "later");
        offer("NEW_ORDER", "506", 1, AllotmentActivity.class, "instant");
        offer("NEW_BOOKING", "505", 4, DeliveryAllotmentScreen.class, "instant");
        offer("UPCOMING_BOOKING", "505", 4, DeliveryAllotmentScreen.class, "later");
        assertTrue(shadowOf(shown().contentIntent).isImmutable());
    }

    /**
     * The lock from the keyguard service is expected to show the state the push left. After 30
     * seconds of main-looper time, the delayed re-enable has run.
     */
    @Test
    public void aNewBookingLiftsTheLockScreenOnlyForTheThirtySecondsItWakesThePhone() {
        push("NEW_BOOKING", "501", 3);
        KeyguardManager.KeyguardLock keyguard = ((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        assertFalse(shadowOf(keyguard).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(shadowOf(keyguard).isEnabled());
    }

    /**
     * The message carries a "title" but no "body" key, so the service must handle a null body. The
     * first notification log entry, read back through a fresh manager, must keep the title.
     */
    @Test
    public void aPushWithATitleAndNoBodyIsLoggedWithoutCrashing() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "Hello").build());
        assertEquals("Hello", new AnalyticsDbManager(RuntimeEnvironment.getApplication()).getNotificationLogs().get(0).getTitle());
    }

    @Test
    public void orderUpdatesPostTheirEventAndTheirNotificationOpensTheOrdersScreen() {
        // Registered before any push, so events.last() after each push is that push's event.
        Events events = listen();
        update(events, "READY_FOR_PICKUP", "506", 1, ZNotificationManager.READY_FOR_PICKUP, DriveModeTrackingActivity.class);
        update(events, "ORDER_PROCESS_START", "506", 2, ZNotificationManager.ORDER_PROCESS_START, DriveModeTrackingActivity.class);
        update(events, "DROP_CHANGED", "503", 3, ZNotificationManager.DROP_CHANGED, TaxiTrackingActivity.class);
        update(events, "RIDE_EXPIRED", "501", 3, ZNotificationManager.RIDE_EXPIRED, FoodGroceryZenviRioActivity.class);
        update(events, "UPCOMING_RIDE", "501", 3, ZNotificationManager.UPCOMING_RIDE, FoodGroceryZenviRioActivity.class);
        update(events, "CANCEL_ORDER", "506", 1, ZNotificationManager.CANCEL_ORDER, FoodGroceryZenviRioActivity.class);
        update(events, "ONLINE_PAYMENT_RECEIVED", "503", 3, ZNotificationManager.ONLINE_PAYMENT_RECEIVED, TaxiFinalActivity.class);
        update(events, "NEW_ORDER", "602", 4, ZNotificationManager.HANDYMAN, LeadsAllotmentActivity.class);
        update(events, "CANCEL_ORDER", "603", 4, ZNotificationManager.CANCEL_ORDER, LeadsAllotmentActivity.class);
        // Reads the tap of the final CANCEL_ORDER for order 603, the only one whose "id" extra is
        // checked.
        assertEquals("603", tap().getStringExtra("id"));
        push("BOOKING_EXPIRED", "506", 1);
        assertEquals(FoodGroceryZenviRioActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("506", tap().getStringExtra("ORDER_ID"));

        // Updates that only tell the open screens.
        Notification before = shown();
        // ORDER_CANCELLED, TIP_ADDED and BOOKING_ACCEPTED_BY_OTHER_DRIVER must only post events.
        // assertSame at the end proves notification 0 was not replaced by any of them.
        push("ORDER_CANCELLED", "506", 1);
        assertEquals("ORDER_CANCELLED", ((NotificationEvent) events.last()).NotificatioType);
        push("TIP_ADDED", "503", 3);
        assertTrue(events.last() instanceof TipAddedEvent);
        push("BOOKING_ACCEPTED_BY_OTHER_DRIVER", "501", 3);
        assertEquals(ZNotificationManager.BOOKINF_EXPIRE, ((NotificationEvent) events.last()).notificationKey);
        // BOOKING_ACCEPTED_BY_OTHER_DRIVER posts two events: an AllotmentCancelEvent first, then
        // the NotificationEvent.
        assertTrue(events.posted.get(events.posted.size() - 2) instanceof AllotmentCancelEvent);
        assertSame(before, shown());
    }

    /**
     * The first chat push, with no chat screen open, counts and notifies. Once ChatActivity is
     * running, the next message must appear in its list, and notification 0 must stay the same
     * object.
     */
    @Test
    public void aChatMessageIsCountedAndPostedAndItsNotificationOpensTheChatWhichThenShowsTheNextOneItself() {
        Events events = listen();
        chat("On my way");
        // A count of 1 means the session started with no chats before this push.
        assertEquals(1, session().getChatCount());
        assertEquals("On my way", ((ChatEvent) events.last()).message);
        Intent tap = tap();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("503", tap.getStringExtra("ORDER_ID"));

        // setup() takes the activity through create, start and resume using the tap's own extras,
        // so it opens order 503.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        Notification before = shown();
        chat("At the gate");
        assertEquals("At the gate", ((ChatEvent) events.last()).message);
        // Polled, because the row is added asynchronously after the ChatEvent.
        waitFor("the message on the chat", () -> rows(chat.placeHolderView).size() > 0);
        assertSame(before, shown());
    }

    @Test
    public void aReassignedOrderLeadsToItsTrackingAndAnAddedCardToTheWallet() {
        push("REASSIGNED_ONGOING_ORDER", "506", 1);
        // These pushes are shown under the GENERAL id rather than 0, so shown() with no argument
        // would miss them.
        Intent tap = shadowOf(shown(ZNotificationManager.GENERAL).contentIntent).getSavedIntent();
        assertEquals(DriveModeTrackingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("506", tap.getStringExtra("ORDER_ID"));
        assertEquals(slug("506"), tap.getStringExtra("SEGMENT_SLUG"));
        // The four-argument push is used because an empty order id skips the order and slug
        // lookups; the three-argument one would look up order "".
        push("CARD_ADDED", "", 0, new JsonObject());
        tap = shadowOf(shown(ZNotificationManager.GENERAL).contentIntent).getSavedIntent();
        assertEquals(WalletActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void accountAndInformationPushesOpenTheirScreens() {
        // Opens the main screen first, so the main-screen taps below have a signed-in session to
        // land on.
        openMainScreen(ARJUN);
        for (String type : new String[]{"ORDER_DELIVERY_REMINDER", "DOCUMENT_EXPIRE_REMINDER", "DOCUMENT_EXPIRED",
                "VEHICLE_APPROVED", "DRIVER_APPROVED", "TEMP_DOC_REJECTED"}) {
            push(type, "503", 3);
            // The type is the assertion message, so a failure names the push kind.
            assertEquals(type, MainActivity.class.getName(), tap().getComponent().getClassName());
        }
        push("WALLET_UPDATE", "503", 3);
        assertEquals(WalletActivity.class.getName(), tap().getComponent().getClassName());
        push("PAYMENT_SUCCESS", "503", 3);
        assertEquals(WalletActivity.class.getName(), tap().getComponent().getClassName());

        JsonObject page = new JsonObject();
        page.addProperty("url", "https://example.com/offers");
        page.addProperty("image", "NA");
        // A NOTIFICATION push raises the session's notification count by one and carries the page
        // url to the tap as WEB_URL.
        push("NOTIFICATION", "", 0, page);
        assertEquals(1, session().getNotificationCount());
        assertEquals("https://example.com/offers", tap().getStringExtra("WEB_URL"));
        // The same object is changed and pushed again. Each push serialises segment_data at call
        // time, so the earlier push keeps the offers url.
        page.addProperty("url", "https://example.com/terms");
        push("TERMS_AND_CONDITIONS", "", 0, page);
        assertEquals(URLLoaderActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("https://example.com/terms", tap().getStringExtra("WEB_URL"));
        // Building the activity from the tap intent shows that the WebView really loads the url
        // extra.
        URLLoaderActivity web = Robolectric.buildActivity(URLLoaderActivity.class, tap()).setup().get();
        assertEquals("https://example.com/terms", shadowOf(web.webView).getLastLoadedUrl());

        // An unknown type and "ADD" both fall through to the CMS screen with the terms key and
        // title.
        for (String type : new String[]{"A_NEW_KIND", "ADD"}) {
            push(type, "", 0, page);
            assertEquals(type, CMSActivity.class.getName(), tap().getComponent().getClassName());
            assertEquals("terms_and_Conditions", tap().getStringExtra("CMS_KEY"));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.terms_and_condition), tap().getStringExtra("TITLE"));
        }

        // This push still shows notification 0, but with no content intent, so tap() would throw
        // here.
        push("SHARE_VEHICLE_OTP", "", 0, page);
        assertNull(shown().contentIntent);

        // A cancelled booking stops the floating widget and leads back through the configuration loader.
        Events events = listen();
        // create() alone runs the widget service. running() then makes the ActivityManager shadow
        // report it as running, so the cancel path finds it and can stop it.
        ServiceController<FloatingViewService> widget = Robolectric.buildService(FloatingViewService.class).create();
        running(FloatingViewService.class);
        push("CANCEL_BOOKING", "501", 3);
        assertEquals("CANCEL_BOOKING", session().getCancel());
        // anyMatch is used because the cancel posts more than one event; the stop signal must come
        // last.
        assertTrue(events.posted.stream().anyMatch(e -> e instanceof NotificationEvent && ((NotificationEvent) e).notificationKey == ZNotificationManager.CANCEL_BOOKING));
        assertEquals(FloatingViewService.STOP_FLOATING_SERVICE, events.last());
        assertTrue(shadowOf(widget.get()).isStoppedBySelf());
        assertEquals(ConfigLoaderActivity.class.getName(), tap().getComponent().getClassName());

        // A rejected driver is signed out; the notification leads to the login.
        push("DRIVER_REJECTED", "", 0, page);
        assertFalse(session().isLogin());
        // The loader is started from the tap. With the login cleared just above, it must move on
        // to LoginActivity.
        ConfigLoaderActivity loader = Robolectric.buildActivity(ConfigLoaderActivity.class, tap()).setup().get();
        waitForNext(loader, LoginActivity.class);
    }

    /**
     * After going online, the location is moved to 28.62. The forced-offline push must store that
     * latitude on the driver row, turn online off both in the session and on the server, and stop
     * LocationService.
     */
    @Test
    public void theForcedOfflinePushSendsTheLastLocationGoesOfflineAndStopsTheLocationService() {
        goOnline();
        setLocation(28.6200, 77.2100);

        push("ONLINE_OFFLINE", "", 0, new JsonObject());
        waitFor("offline", () -> !session().isOnline());
        assertFalse(Store.bool(arjun(), "online"));
        assertEquals("28.62", Store.str(Store.obj(arjun(), "location"), "latitude"));
        // getNextStoppedService pops the oldest stop, so LocationService must be the first service
        // stopped in this test.
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap().getComponent().getClassName());
    }

    /**
     * The location service is started with the intent the app itself used, after fine-location
     * permission is granted. A simulated GPS fix at 28.63 / 77.22 must then reach the server row
     * while online stays true.
     */
    @Test
    public void whileTheDriverIsOnlineTheLocationServiceSendsEachNewLocationToTheServer() {
        goOnline();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // started() can return null if the app never started the service. Here goOnline() is
        // expected to have started it. startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, started(LocationService.class)).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.63);
        fix.setLongitude(77.22);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor("the new location on the server", () -> "28.63".equals(Store.str(Store.obj(arjun(), "location"), "latitude")));
        assertEquals("77.22", Store.str(Store.obj(arjun(), "location"), "longitude"));
        assertTrue(Store.bool(arjun(), "online"));
    }

    /**
     * Orders 503 and 505 open taxi tracking; order 506 opens drive-mode tracking. The receiver
     * also re-posts each action string, so the screens get OPEN_TRACKING_SCREEN and ACCEPT on the
     * bus.
     */
    @Test
    public void theAppsBroadcastsOpenTheTrackingScreenOfTheOrdersKindAndAreHandedOnToTheScreens() {
        Events events = listen();
        track("503", TaxiTrackingActivity.class);
        track("505", TaxiTrackingActivity.class);
        track("506", DriveModeTrackingActivity.class);
        assertEquals(BraodcastUtils.OPEN_TRACKING_SCREEN, events.last());
        new CustomBraodcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(BraodcastUtils.ACCEPT));
        assertEquals(BraodcastUtils.ACCEPT, events.last());
    }

    /**
     * Stopping every resumed screen puts the online app in the background, which is when it starts
     * the bubble. A bubble tap with no ride details opens the splash screen; with ride details it
     * opens that ride's tracking. Bringing the main screen back stops the bubble.
     */
    @Test
    public void whileTheOnlineDriverIsAwayABubbleFloatsOverOtherAppsAndItsTapOpensTheAppOrTheRide() {
        MainActivity main = goOnline();
        ShadowSettings.setCanDrawOverlays(true);
        // Every resumed screen gets onStop. That makes the app start FloatingViewService, whose
        // intent started() then collects.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        }
        FloatingViewService widget = Robolectric.buildService(FloatingViewService.class, started(FloatingViewService.class)).create().get();
        assertTrue(widget.bubble.isAttachedToWindow());

        widget.bubble.performClick();
        assertEquals(SplashScreenActivity.class.getName(), received().getComponent().getClassName());

        JsonObject ride = new JsonObject();
        ride.addProperty("ORDER_ID", "503");
        ride.addProperty("SEGMENT_SLUG", slug("503"));
        ride.addProperty("SEGMENT_SUB_GROUP", "3");
        // Stored as a JSON string, so the second tap reads ORDER_ID, SEGMENT_SLUG and
        // SEGMENT_SUB_GROUP from it.
        session().setRideDetails(ride.toString());
        widget.bubble.performClick();
        Intent tracking = received();
        assertEquals(TaxiTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("503", tracking.getStringExtra("ORDER_ID"));

        // The service must look running before the main screen starts again, or the start would
        // have nothing to stop.
        running(FloatingViewService.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        assertTrue(shadowOf(widget).isStoppedBySelf());

        // A rotation stops the screen in front only to re-create it: no bubble.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(FloatingViewService.class));
    }

    /**
     * Goes from splash through the config loader to login, then to OTP by tapping forgot-password.
     * A received SMS broadcast must then fill the six-digit code into the OTP field.
     */
    @Test
    public void aTextMessageFromTheOtpSenderFillsTheCodeOnTheOtpScreen() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        LoginActivity login = waitForNext(next(splash, ConfigLoaderActivity.class), LoginActivity.class);
        login.findViewById(R.id.forgot_password_text).performClick();
        OTPVerifierActivity otp = next(login, OTPVerifierActivity.class);

        // The PDU array and the "3gpp" format are what the SMS-received broadcast carries, so the
        // app's parser reads the raw bytes built by sms().
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{sms("SENDER_NUM_HERE", "Your code is 482913")}).putExtra("format", "3gpp"));
        waitFor("the code", () -> "482913".equals(otp.otpEdt.getText().toString()));
    }

    // ---- helpers ----

    private MainActivity goOnline() {
        // The location is set before the main screen opens, so the dashboard starts with a known
        // position.
        setLocation(28.6139, 77.2090);
        MainActivity main = openMainScreen(ARJUN);
        // A non-null modelSliderData shows the dashboard data has loaded; the online switch is
        // clicked only after that.
        waitFor("the dashboard", () -> main.modelSliderData != null);
        main.mainSceenMenuView.switchButton.performClick();
        waitFor("online", () -> main.getSessionmanager().isOnline());
        return main;
    }

    /** The last intent the app started this service with. */
    private static Intent started(Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** Hands the app's last broadcast to its receiver, as the system does, and returns the screen it started. */
    private static Intent received() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(CustomBraodcastReceiver.class.getName(), broadcast.getComponent().getClassName());
        new CustomBraodcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sends OPEN_TRACKING_SCREEN with the order's id, slug and its segment's sub_group. Then pops
     * the next started activity and checks its class and its id and slug extras, using the order
     * id as the message.
     */
    private void track(String orderId, Class<?> screen) {
        JsonObject segment = backend.store().byId("segments", Store.str(backend.store().byId("orders", orderId), "segment_id"));
        new CustomBraodcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(BraodcastUtils.OPEN_TRACKING_SCREEN)
                .putExtra("ORDER_ID", orderId).putExtra("SEGMENT_SLUG", slug(orderId)).putExtra("SEGMENT_SUB_GROUP", Store.str(segment, "sub_group")));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(orderId, screen.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getStringExtra("ORDER_ID"));
        assertEquals(slug(orderId), opened.getStringExtra("SEGMENT_SLUG"));
    }

    /**
     * Checks the activity started by the push and the notification tap with the same rules. The
     * SCRIPT extra is JSON whose "id" is the order id, and "type" is "instant" or "later". The
     * sub-group is checked only for AllotmentActivity, as a string, so 3 must arrive as "3".
     */
    private void offer(String type, String orderId, int subGroup, Class<?> screen, String when) {
        push(type, orderId, subGroup);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (Intent intent : new Intent[]{opened, tap()}) {
            assertEquals(type, screen.getName(), intent.getComponent().getClassName());
            assertEquals(orderId, JsonParser.parseString(intent.getStringExtra("SCRIPT")).getAsJsonObject().get("id").getAsString());
            assertEquals(slug(orderId), intent.getStringExtra("SEGMENT_SLUG"));
            assertEquals(when, intent.getStringExtra("type"));
            if (screen == AllotmentActivity.class) {
                assertEquals("" + subGroup, intent.getStringExtra("SEGMENT_SUB_GROUP"));
            }
        }
    }

    /**
     * Checks the last event's key and type for the push, then the tap's screen. Leads screens
     * carry no ORDER_ID. Neither leads screens nor the taxi final screen carry SEGMENT_SLUG.
     */
    private void update(Events events, String type, String orderId, int subGroup, int key, Class<?> screen) {
        push(type, orderId, subGroup);
        NotificationEvent event = (NotificationEvent) events.last();
        assertEquals(type, key, event.notificationKey);
        assertEquals(type, event.NotificatioType);
        Intent tap = tap();
        assertEquals(type, screen.getName(), tap.getComponent().getClassName());
        if (screen != LeadsAllotmentActivity.class) {
            assertEquals(type, orderId, tap.getStringExtra("ORDER_ID"));
        }
        if (screen != TaxiFinalActivity.class && screen != LeadsAllotmentActivity.class) {
            assertEquals(type, slug(orderId), tap.getStringExtra("SEGMENT_SLUG"));
        }
    }

    /**
     * Chat data is nested as segment_data.chat for order 503, from sender USER, with the order's
     * user_name. The timestamp is in whole seconds as a string, so 12345678 ms becomes "12345".
     */
    private void chat(String message) {
        JsonObject order = backend.store().byId("orders", "503");
        JsonObject chat = new JsonObject();
        chat.add("booking_id", order.get("id"));
        chat.addProperty("message", message);
        chat.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
        chat.addProperty("username", Store.str(order, "user_name"));
        chat.addProperty("sender", "USER");
        JsonObject data = new JsonObject();
        data.add("chat", chat);
        push("CHAT", "503", 3, data);
    }

    /** A push about one of the stand-in's orders: its segment, and the order as segment_data. */
    private void push(String type, String orderId, int subGroup) {
        JsonObject order = backend.store().byId("orders", orderId).deepCopy();
        order.add("order_id", order.get("id"));
        push(type, orderId, subGroup, order);
    }

    /**
     * Each call sets up a new service instance and delivers one message, with data "title" = type
     * and "body" = the JSON text. The message is the type lowercased with underscores turned to
     * spaces, so READY_FOR_PICKUP becomes "ready for pickup". segment_type is "" when there is no
     * order id.
     */
    private void push(String type, String orderId, int subGroup, JsonObject segmentData) {
        JsonObject body = new JsonObject();
        body.addProperty("notification_type", type);
        body.addProperty("message", type.toLowerCase().replace('_', ' '));
        body.addProperty("segment_type", orderId.isEmpty() ? "" : slug(orderId));
        body.addProperty("segment_sub_group", subGroup);
        body.add("segment_data", segmentData);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", type)
                .addData("body", body.toString()).build());
    }

    /** The slug a push names an order's segment by (the handyman group's as HANDYMAN). */
    private String slug(String orderId) {
        JsonObject segment = backend.store().byId("segments", Store.str(backend.store().byId("orders", orderId), "segment_id"));
        return "2".equals(Store.str(segment, "group_id")) ? "HANDYMAN" : Store.str(segment, "slug");
    }

    /**
     * Only events posted after this call are captured.
     */
    private static Events listen() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    private static Notification shown() {
        return shown(0);
    }

    /** The notification with the id (the service's own have 0; the status manager's have their type's). */
    private static Notification shown(int id) {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The intent that tapping the push's notification starts. */
    private static Intent tap() {
        return shadowOf(shown().contentIntent).getSavedIntent();
    }

    /**
     * Replaces the shadow's whole running-service list with this single entry, so any service
     * reported earlier stops being reported.
     */
    private static void running(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), service);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /**
     * Returns the first driver whose phone_number equals "+91" followed by the constant; throws if
     * no row matches.
     */
    private JsonObject arjun() {
        return backend.store().where("drivers", "phone_number", "+91" + ARJUN).get(0);
    }

    /**
     * A new manager on each call, so every read goes back to what the app has recorded.
     */
    private static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** A received text (GSM SMS-DELIVER PDU) from an alphanumeric sender, in the GSM 7-bit alphabet. */
    private static byte[] sms(String sender, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        byte[] from = septets(sender);
        pdu.write(0x00);
        pdu.write(0x04);
        // The number of 4-bit units the 7-bit-packed sender fills, rounded up. The 15-character
        // sender gives (105 + 3) / 4 = 27.
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        pdu.write(from, 0, from.length);
        pdu.write(0x00);
        pdu.write(0x00);
        byte[] time = {0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00};
        pdu.write(time, 0, time.length);
        byte[] body = septets(text);
        // The length field is the character count, not the byte count. "Your code is 482913"
        // writes 19, while its packed body is 17 bytes (133 bits).
        pdu.write(text.length());
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /**
     * Packs each character as 7 bits, low bits first, into a running accumulator. Whole bytes are
     * written whenever 8 or more bits are waiting, and any remainder goes out as a final partial
     * byte. "Yo" gives 0x59, then 0x6F << 7 makes 0x37D9; 0xD9 is written, then the leftover 0x37.
     */
    private static byte[] septets(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // An underscore is written as 0x11; every other character is written as its own char
            // code, so only codes under 128 fit the 7 bits.
            acc |= (c == '_' ? 0x11 : c) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            out.write(acc & 0xFF);
        }
        return out.toByteArray();
    }
}
