/*
 * Plays a taxi ride against the test backend, from the offer to the receipt. An offer arrives as a
 * push and is accepted, rejected, expired or taken by another driver. An accepted ride is slid
 * through arrival, start and end to its receipt, cash and rating. The helpers set up each stage
 * directly: offer pushes the order through MyFirebaseMessagingService and opens the screen that
 * push starts, while track and receipt write the order's driver and status into the store and then
 * open the screen by order id. settled combines the app's HTTP dispatcher with the main looper, so
 * a wait passes only after every answer has been handled. The assertions read the store to see
 * what the app sent.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomOtpVerifierDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomReceivedCashDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomTollCalculatorDialog;
import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;
import server.RideHandler;
import server.Store;

/** A taxi ride from the offer pushed to the driver to its receipt. */
public class TaxiRideTest extends AppTest {
    /**
     * The asserts that an accepted order has driver_id 1 rely on this number signing in as driver
     * 1.
     */
    private static final String ARJUN = "9876543210";
    /**
     * track writes this code into the order, so entering it at the start of a ride passes the
     * check, while 0000 is refused.
     */
    private static final String OTP = "4321";

    @Test
    public void aNewBookingPushOffersTheRideAndAcceptingItOpensItsTracking() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        assertEquals("Janpath, New Delhi", offer.pickUpAddress.getText().toString());
        assertEquals("India Gate, New Delhi", offer.dropOffAddress.getText().toString());
        // slide() plays the swipe on the sliding button. The accept is then sent, and tracking
        // opens once the backend answers.
        offer.acceptButton.slide();
        TaxiTrackingActivity tracking = waitForNext(offer, TaxiTrackingActivity.class);
        // The store shows that the accept took effect: the order now belongs to driver 1 with
        // status 1002, the status track uses for a freshly accepted ride.
        assertEquals("1", Store.str(order("501"), "driver_id"));
        assertEquals(1002, Store.integer(order("501"), "status", 0));
        // The label changing to Arrive and the button's spinner stopping show that the ride
        // details have loaded.
        waitFor("the ride", () -> "Arrive".equals(tracking.apporioTaxiSlidingButton.getText()) && !tracking.apporioTaxiSlidingButton.isLoading());
        assertEquals("Neha Gupta", tracking.customerNameTxt.getText().toString());
    }

    @Test
    public void anOrderTakenByAnotherDriverIsRefusedAndTheOfferEnds() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        // The order is made another driver's before the slide, so the backend refuses the accept.
        // The offer ends in the booking_expire dialog, and driver_id stays 5.
        order("501").addProperty("driver_id", 5);
        order("501").addProperty("status", 1002);
        offer.acceptButton.slide();
        waitFor("the expired offer", () -> dialog(offer, "booking_expire") != null);
        assertEquals("5", Store.str(order("501"), "driver_id"));
    }

    @Test
    public void rejectingAnOfferPassesItOn() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        ViewGroup slider = offer.acceptButton;
        // The slider's last child is its reject control. Clicking it records driver 1 in
        // rejected_by and leaves driver_id empty, so the order stays open.
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        waitFor("the screen to close", offer::isFinishing);
        assertEquals("[1]", Store.arr(order("501"), "rejected_by").toString());
        assertEquals("", Store.str(order("501"), "driver_id"));
    }

    @Test
    public void anOfferIsLostWhenItsTimeRunsOutOrAnotherDriverTakesIt() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        // Advancing the main looper's clock by 31 seconds, with no action taken, is enough for the
        // offer's timer to show booking_expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotNull(dialog(offer, "booking_expire"));

        // A second offer of the same order finds the driver already signed in, so offer skips the
        // login.
        AllotmentActivity second = offer("501", "NEW_BOOKING");
        // A push saying another driver took the order ends this offer at once, without waiting for
        // the timer.
        push("{\"notification_type\":\"BOOKING_ACCEPTED_BY_OTHER_DRIVER\",\"message\":\"Taken\",\"segment_type\":\"TAXI\",\"segment_sub_group\":3,\"segment_data\":{\"id\":\"501\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(second, "booking_expire"));
    }

    @Test
    public void aScheduledBookingIsReservedForTheDriver() {
        AllotmentActivity offer = offer("501", "UPCOMING_BOOKING");
        // 0 is View.VISIBLE: a scheduled booking shows the ride-later layout.
        assertEquals(0, offer.layout_ride_later.getVisibility());
        offer.acceptButton.slide();
        // Accepting a scheduled booking does not open tracking. The next screen started is the
        // food and grocery one, and the order is assigned to driver 1.
        waitFor("the booking screen", () -> shadowOf(offer).peekNextStartedActivity() != null);
        assertEquals(FoodGroceryZenviRioActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", Store.str(order("501"), "driver_id"));
    }

    @Test
    public void aRefusedReservationIsShownAndItsOkReturnsToTheMainScreen() {
        AllotmentActivity offer = offer("501", "UPCOMING_BOOKING");
        // Only driver_id is changed here, not the status, and the reservation is still refused.
        order("501").addProperty("driver_id", 5);
        offer.acceptButton.slide();
        // settled is part of the wait, so the alert is looked for only after the refusing answer
        // has been handled.
        waitFor("the refusal", () -> settled() && dialog(offer, "alert") != null);
        assertFalse(offer.isFinishing());
        ((AlertBottonDialog) dialog(offer, "alert")).okButton.performClick();
        assertTrue(offer.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        // Advancing 31 seconds after OK brings no booking_expire dialog, so the refusal stopped
        // the offer's timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(dialog(offer, "booking_expire"));
    }

    @Test
    public void aRideIsTrackedFromArrivalThroughTheOtpStartToItsEndWithTolls() {
        TaxiTrackingActivity tracking = track("501", 1002);
        // One reminder is already counted when tracking opens. The count is checked again after
        // waiting on the arrived status.
        assertEquals(1, Store.integer(order("501"), "reminders", 0));
        tracking.apporioTaxiSlidingButton.slide();
        waitFor("the arrival", () -> settled() && "Start Ride".equals(tracking.apporioTaxiSlidingButton.getText()));
        assertEquals(1003, Store.integer(order("501"), "status", 0));
        // 61 seconds on the arrived status, 1003, add no further reminder, so the count stays at
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, Store.integer(order("501"), "reminders", 0));

        tracking.apporioTaxiSlidingButton.slide();
        BottomOtpVerifierDialog otp = (BottomOtpVerifierDialog) shown(tracking, "verifyotp");
        // A wrong code keeps the status at 1003, shows the refusal toast and leaves the dialog
        // open for another try.
        otp.editText.setText("0000");
        otp.okButton.performClick();
        waitFor("the refusal", () -> settled() && "Please enter the correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1003, Store.integer(order("501"), "status", 0));
        assertTrue(otp.isAdded() && otp.okButton.isShown());
        otp.editText.setText(OTP);
        otp.okButton.performClick();
        // With the right code the ride starts: the status becomes 1004, the button offers End
        // Ride, and the code dialog is gone.
        waitFor("the start", () -> settled() && "End Ride".equals(tracking.apporioTaxiSlidingButton.getText()));
        assertEquals(1004, Store.integer(order("501"), "status", 0));
        assertNull(dialog(tracking, "verifyotp"));

        tracking.apporioTaxiSlidingButton.slide();
        BottomTollCalculatorDialog toll = (BottomTollCalculatorDialog) shown(tracking, "toll");
        // Answering yes to tolls shows the amount field, filled with 35.00 once the requests
        // settle. OK sends that amount, and the ride ends at status 1005 with toll 35.00 stored.
        toll.yes.performClick();
        waitFor("the toll", () -> settled() && toll.okButton.isShown());
        assertEquals("35.00", toll.editText.getText().toString());
        toll.okButton.performClick();
        waitFor("the end", () -> settled() && dialog(tracking, "alert") != null);
        assertEquals(1005, Store.integer(order("501"), "status", 0));
        assertEquals("35.00", Store.str(order("501"), "toll"));
        ((AlertBottonDialog) shown(tracking, "alert")).okButton.performClick();
        TaxiFinalActivity receipt = next(tracking, TaxiFinalActivity.class);
        // The receipt shows the fare the store holds, prefixed with INR, and its loading layout is
        // hidden.
        assertEquals("INR " + Store.str(order("501"), "fare"), receipt.paymentValue.getText().toString());
        assertEquals(android.view.View.GONE, receipt.loadingLayout.getVisibility());
    }

    @Test
    public void aRentalStartsWithAMeterPhotoAndATypedTollMustNotBeEmpty() {
        // These three changes put the order on service type 2, set toll_enable to 2 and turn off
        // the start code. With them, the start asks for a meter photo and reading instead of a
        // code, and the toll must be typed.
        order("501").add("service_type_ids", JsonParser.parseString("[2]"));
        backend.store().where("ride_fares", "segment_id", "1").get(0).addProperty("toll_enable", "2");
        backend.store().where("ride_fares", "segment_id", "1").get(0).addProperty("ride_start_otp", false);
        // With the camera granted, tapping the meter image starts a camera activity for a result,
        // which getNextStartedActivityForResult then reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        TaxiTrackingActivity tracking = track("501", 1003);
        tracking.apporioTaxiSlidingButton.slide();
        MeterImageBottomDialog meter = (MeterImageBottomDialog) shown(tracking, "meterimage");
        meter.meterValueEditText.setText("12040");
        meter.okButton.performClick();
        // A reading without a photo is refused with a toast, and the dialog stays open.
        assertEquals("Please input required fileds", ShadowToast.getTextOfLatestToast());
        meter.image.performClick();
        Intent camera = shadowOf(tracking).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The camera result is delivered by hand, with a 4 by 4 bitmap under the data extra.
        shadowOf(tracking).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        meter.okButton.performClick();
        waitFor("the start", () -> settled() && "End Ride".equals(tracking.apporioTaxiSlidingButton.getText()));
        // The start stores the typed reading, 12040, as meter_start.
        assertEquals("12040", Store.str(order("501"), "meter_start"));

        tracking.apporioTaxiSlidingButton.slide();
        meter = (MeterImageBottomDialog) shown(tracking, "meterimage");
        meter.image.performClick();
        camera = shadowOf(tracking).getNextStartedActivityForResult().intent;
        shadowOf(tracking).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        meter.meterValueEditText.setText("12065");
        meter.okButton.performClick();
        BottomTollCalculatorDialog toll = (BottomTollCalculatorDialog) shown(tracking, "toll");
        toll.yes.performClick();
        // OK with the toll field blank is refused. The typed 20 is then saved as 20.00.
        toll.okButton.performClick();
        assertEquals("Please enter toll amount", ShadowToast.getTextOfLatestToast());
        toll.editText.setText("20");
        toll.okButton.performClick();
        waitFor("the end", () -> settled() && dialog(tracking, "alert") != null);
        assertEquals("20.00", Store.str(order("501"), "toll"));
        assertEquals(1005, Store.integer(order("501"), "status", 0));
    }

    @Test
    public void cancellingARideAsksForAReason() {
        TaxiTrackingActivity tracking = track("501", 1002);
        ViewGroup slider = tracking.apporioTaxiSlidingButton;
        // Here the slider's last child is the cancel control. The reasons appear as a list dialog
        // once the requests have settled.
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        waitFor("the reasons", () -> settled() && dialog(tracking, "cancelreason") != null);
        BottomListDialog reasons = (BottomListDialog) shown(tracking, "cancelreason");
        assertEquals("Customer asked to cancel", reasons.mData[1]);
        // Row 1, "Customer asked to cancel", is stored as cancel_reason_id 2, and the order moves
        // to status 1007.
        row(reasons.placeholder, 1).performClick();
        waitFor("the cancel", () -> settled() && dialog(tracking, "cancel") != null);
        assertEquals(1007, Store.integer(order("501"), "status", 0));
        assertEquals("2", Store.str(order("501"), "cancel_reason_id"));
        ((AlertBottonDialog) shown(tracking, "cancel")).okButton.performClick();
        // OK on the cancel alert closes the tracking screen.
        assertTrue(tracking.isFinishing());
    }

    @Test
    public void theRideScreensButtonsNavigateCallAndOpenTheChat() {
        TaxiTrackingActivity tracking = track("501", 1002);
        // Child 0 of actionLayout starts a navigation intent and child 1 a dial intent. Each is
        // checked by the URI the app builds, and the chat intent carries the order id as ORDER_ID.
        tracking.actionLayout.getChildAt(0).findViewById(R.id.icon_image).performClick();
        assertEquals("google.navigation:q=28.6280,77.2197", shadowOf(tracking).getNextStartedActivity().getData().toString());
        tracking.actionLayout.getChildAt(1).findViewById(R.id.icon_image).performClick();
        assertEquals("tel:+919811100001", shadowOf(tracking).getNextStartedActivity().getData().toString());
        tracking.chatButton.performClick();
        assertEquals("501", shadowOf(tracking).getNextStartedActivity().getStringExtra("ORDER_ID"));
    }

    @Test
    public void aChangedDropAndACancelledOrderReachTheTrackingScreen() {
        TaxiTrackingActivity tracking = track("501", 1004);
        // The push carries only the order id, so the new address shown can only come from the
        // store, which is changed first.
        Store.obj(order("501"), "drop").addProperty("address", "Khan Market, New Delhi");
        push("{\"notification_type\":\"DROP_CHANGED\",\"message\":\"New drop\",\"segment_type\":\"TAXI\",\"segment_sub_group\":3,\"segment_data\":{\"id\":\"501\"}}");
        waitFor("the new drop", () -> settled() && "Khan Market, New Delhi".equals(tracking.currentDestinationText.getText().toString()));

        // An ORDER_CANCELLED push sends the driver back to MainActivity once the looper runs.
        push("{\"notification_type\":\"ORDER_CANCELLED\",\"message\":\"Cancelled\",\"segment_type\":\"TAXI\",\"segment_sub_group\":3,\"segment_data\":{\"id\":\"501\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(tracking).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReceiptTakesTheCashThenTheRatingAndFreesTheDriver() {
        TaxiFinalActivity receipt = receipt(backend, "501");
        assertEquals("Order number # TX-0501", receipt.orderIdText.getText().toString());
        // Asking for the rating before the cash is taken only brings up an alert, which is
        // dismissed before the cash step.
        button(receipt, "Rate the customer").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(receipt, "alert") != null);
        ((AlertBottonDialog) dialog(receipt, "alert")).okButton.performClick();

        button(receipt, "Cash received").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomReceivedCashDialog) dialog(receipt, "cashconfirm")).yes.performClick();
        // After the cash is confirmed, the button container holds two buttons and the store marks
        // the payment received.
        waitFor("the cash", () -> settled() && receipt.actionButtonContainer.getChildCount() == 2);
        assertTrue(Store.bool(order("501"), "payment_received"));

        button(receipt, "Rate the customer").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderRatingBottomDialog rating = (OrderRatingBottomDialog) dialog(receipt, "rating");
        // A rating of 4 is stored as "4.0", and OK on the final alert closes the receipt.
        rating.rating.setRating(4);
        rating.submitbutton.performClick();
        waitFor("the completion", () -> settled() && dialog(receipt, "alert") != null);
        assertEquals("4.0", Store.str(order("501"), "rating"));
        ((AlertBottonDialog) dialog(receipt, "alert")).okButton.performClick();
        assertTrue(receipt.isFinishing());
    }

    // ---- helpers ----

    private JsonObject order(String id) {
        // The tests write to the object returned here and then expect the app's next request to
        // see the change, such as a driver_id set just before a slide.
        return backend.store().byId("orders", id);
    }

    /** Signs Arjun in, pushes the stand-in's offer of the order and opens the screen the push starts. */
    private AllotmentActivity offer(String orderId, String type) {
        // Signs in only while driver 1 has no access token, so a second offer in the same test
        // keeps the session.
        if (Store.str(backend.store().byId("drivers", "1"), "access_token").isEmpty()) {
            openMainScreen(ARJUN);
        }
        // RideHandler.push builds the push body for this order and type. The loop then skips any
        // other screens started on the way and fails if none of them is AllotmentActivity.
        push(RideHandler.push(backend.store(), orderId, type).toString());
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no offer screen was started", intent);
        } while (!AllotmentActivity.class.getName().equals(intent.getComponent().getClassName()));
        AllotmentActivity offer = Robolectric.buildActivity(AllotmentActivity.class, intent).setup().get();
        // modelAllotment is set once the offer's details arrive. After that the accept slider must
        // be showing and the screen still open.
        waitFor("the offer", () -> offer.modelAllotment != null);
        assertTrue(offer.acceptButton.isShown());
        assertFalse(offer.isFinishing());
        return offer;
    }

    /** Signs Arjun in with the order ended and unpaid and opens its receipt as the payment push does (by id). */
    static TaxiFinalActivity receipt(BackendServer backend, String orderId) {
        // Each field is written before the screen is built, and the fare of 250.00 is the value
        // the tests later compare with the screen.
        openMainScreen(ARJUN);
        JsonObject order = backend.store().byId("orders", orderId);
        order.addProperty("driver_id", 1);
        order.addProperty("status", 1005);
        order.addProperty("fare", "250.00");
        order.addProperty("toll", "0.00");
        order.addProperty("payment_received", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxiFinalActivity.class).putExtra("ORDER_ID", orderId);
        TaxiFinalActivity receipt = Robolectric.buildActivity(TaxiFinalActivity.class, intent).setup().get();
        waitFor("the receipt", () -> settled() && receipt.modelFinalTaxiReceipt != null);
        return receipt;
    }

    /** The final screen's button with this text. */
    static android.view.View button(TaxiFinalActivity receipt, String text) {
        // Buttons are matched by their exact text. Each child is cast to Button, and a label that
        // is not found fails the test with AssertionError.
        for (int i = 0; i < receipt.actionButtonContainer.getChildCount(); i++) {
            android.widget.Button b = (android.widget.Button) receipt.actionButtonContainer.getChildAt(i);
            if (text.equals(b.getText().toString())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Signs Arjun in with the order his at this status and opens its tracking as the app resumes a ride (by id). */
    private TaxiTrackingActivity track(String orderId, int status) {
        openMainScreen(ARJUN);
        order(orderId).addProperty("driver_id", 1);
        order(orderId).addProperty("status", status);
        order(orderId).addProperty("otp", OTP);
        // SEGMENT_SUB_GROUP is passed as the string "3", while the pushes carry segment_sub_group
        // as the number 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxiTrackingActivity.class)
                .putExtra("ORDER_ID", orderId).putExtra("SEGMENT_SLUG", "TAXI").putExtra("SEGMENT_SUB_GROUP", "3");
        TaxiTrackingActivity tracking = Robolectric.buildActivity(TaxiTrackingActivity.class, intent).setup().get();
        // The wait needs both settled and modelTaxiRideInfo, so the ride is loaded before any
        // slide.
        waitFor("the ride", () -> settled() && tracking.modelTaxiRideInfo != null);
        return tracking;
    }

    /** The dialog the screen shows under this tag, once shown. */
    private static androidx.fragment.app.Fragment shown(TaxiTrackingActivity activity, String tag) {
        waitFor(tag, () -> settled() && dialog(activity, tag) != null);
        return dialog(activity, tag);
    }

    /** No request of the app is running and every answer has been handled. */
    static boolean settled() {
        try {
            // CLIENT is read by reflection as a static field of ApiManager. If it cannot be read,
            // the test fails with IllegalStateException.
            java.lang.reflect.Field field = ApiManager.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
            // A call still running means its answer has not arrived yet.
            if (dispatcher.runningCallsCount() > 0) {
                return false;
            }
            // Idling the looper handles the answers already posted. A handler may start a new
            // call, so the count is checked again, and false is returned if a call started.
            shadowOf(Looper.getMainLooper()).idle();
            return dispatcher.runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void push(String body) {
        // A new service is set up for each push, and onMessageReceived is called directly. The
        // JSON goes under the data key body, next to a title.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "New ride").addData("body", body).build());
    }
}
