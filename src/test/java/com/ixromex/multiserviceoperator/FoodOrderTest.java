/*
 * Exercises food and grocery orders through the same path a real push takes. push hands a
 * DeliveryHandler body to MyFirebaseMessagingService. Each screen is then built from the intent
 * the push started (started) or from its notification's content intent (tapped). take edits an
 * order in the store so it already belongs to driver 5 at status 1002, letting a test begin after
 * the offer.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.OrderCompletedBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.DeliveryHandler;
import server.Store;

/**
 * Food and grocery orders (push sub groups 1/2): the offer, the drive-mode steps, payment and completion.
 */
public class FoodOrderTest extends AppTest {

    @Test
    public void acceptingAFoodOfferOpensItsDriveModeTracking() {
        openMainScreen(DeliveryTest.SARA);
        // NEW_ORDER starts AllotmentActivity at once, so its intent is found among the started
        // activities rather than in a notification.
        push(DeliveryHandler.push(backend.store(), "703", "NEW_ORDER"));
        AllotmentActivity offer = Robolectric.buildActivity(AllotmentActivity.class, started(AllotmentActivity.class)).setup().get();
        waitFor("the offer", () -> offer.acceptButton.getVisibility() == View.VISIBLE);
        assertEquals("Food", offer.segmentName.getText().toString());
        offer.acceptButton.slide();
        DriveModeTrackingActivity tracking = waitForNext(offer, DriveModeTrackingActivity.class);
        waitFor("the order", () -> tracking.orderNameText.getText().length() > 0);
        assertEquals("2 x Paneer Tikka, 4 x Butter Naan", tracking.orderNameText.getText().toString());
        // The OTP shown must match the one stored for the order.
        assertEquals(Store.str(order("703"), "otp"), tracking.otpText.getText().toString());
        assertEquals("5", Store.str(order("703"), "driver_id"));
    }

    @Test
    public void theDriverSlidesFromTheStoreToTheCustomerAndReachesThePaymentScreen() {
        openMainScreen(DeliveryTest.SARA);
        take("703");
        // READY_FOR_PICKUP posts a notification, and the tracking screen is built from the intent
        // a tap would open.
        push(readyForPickup("703"));
        DriveModeTrackingActivity tracking = Robolectric.buildActivity(DriveModeTrackingActivity.class, tapped(DriveModeTrackingActivity.class)).setup().get();
        // Two slides take the order to 1003 and then 1004, each waiting first for an idle,
        // labelled slider.
        for (int status : new int[]{1003, 1004}) {
            waitFor("the slider", () -> !tracking.apporioTaxiSlidingButton.isLoading() && tracking.apporioTaxiSlidingButton.getText().length() > 0);
            tracking.apporioTaxiSlidingButton.slide();
            waitFor("status " + status, () -> Store.integer(order("703"), "status", 0) == status);
        }
        // The third slide, labelled Reached customer, opens the final screen for 703 and sets
        // reached in the store.
        waitFor("the slider", () -> !tracking.apporioTaxiSlidingButton.isLoading() && tracking.apporioTaxiSlidingButton.getText().equals("Reached customer"));
        tracking.apporioTaxiSlidingButton.slide();
        FoodGroceryFinalActivity last = waitForNext(tracking, FoodGroceryFinalActivity.class);
        assertEquals("703", last.getIntent().getStringExtra("ORDER_ID"));
        assertTrue(Store.bool(order("703"), "reached"));
    }

    @Test
    public void beforePickupTheDriverMayDropTheOrderWithAReason() {
        openMainScreen(DeliveryTest.SARA);
        take("703");
        push(readyForPickup("703"));
        DriveModeTrackingActivity tracking = Robolectric.buildActivity(DriveModeTrackingActivity.class, tapped(DriveModeTrackingActivity.class)).setup().get();
        // Cancel is offered while the slider reads Arrived at store. Its reject control opens
        // cancel_reasons, and the first reason cancels the order at 1007.
        waitFor("the slider", () -> !tracking.apporioTaxiSlidingButton.isLoading() && tracking.apporioTaxiSlidingButton.getText().equals("Arrived at store"));
        DeliveryTest.cancelButton(tracking.apporioTaxiSlidingButton).performClick();
        waitFor("the reasons", () -> dialog(tracking, "cancel_reasons") != null && ((BottomListDialog) dialog(tracking, "cancel_reasons")).placeholder != null);
        BottomListDialog reasons = (BottomListDialog) dialog(tracking, "cancel_reasons");
        row(reasons.placeholder, 0).performClick();
        waitFor("the cancel", tracking::isFinishing);
        assertEquals(1007, Store.integer(order("703"), "status", 0));
    }

    @Test
    public void collectingTheCashThenAMandatoryRatingCompletesTheOrder() {
        openMainScreen(DeliveryTest.SARA);
        // Setting status 1004 and reached directly makes the final screen start at payment.
        JsonObject order = take("703");
        order.addProperty("status", 1004);
        order.addProperty("reached", true);
        FoodGroceryFinalActivity last = Robolectric.buildActivity(FoodGroceryFinalActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodGroceryFinalActivity.class)
                .putExtra("ORDER_ID", "703").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        waitFor("the payment info", () -> last.collectNowButton.getVisibility() == View.VISIBLE);
        // Complete stays hidden until the cash is collected.
        assertEquals(View.GONE, last.completeOrderButton.getVisibility());
        last.collectNowButton.performClick();
        waitFor("the paid order", () -> last.completeOrderButton.getVisibility() == View.VISIBLE);
        assertTrue(Store.bool(order, "payment_received"));

        last.completeOrderButton.performClick();
        waitFor("the rating dialog", () -> dialog(last, "rating") != null && ((OrderRatingBottomDialog) dialog(last, "rating")).submitbutton != null);
        OrderRatingBottomDialog rating = (OrderRatingBottomDialog) dialog(last, "rating");
        // Submit stays disabled until a rating is set. A rating of 4 is stored as the string 4.0,
        // and the order reaches 1005.
        assertFalse(rating.submitbutton.isEnabled());
        rating.rating.setRating(4);
        assertTrue(rating.submitbutton.isEnabled());
        rating.submitbutton.performClick();
        waitFor("the completion", () -> dialog(last, "order-complete") != null);
        assertEquals(1005, Store.integer(order, "status", 0));
        assertEquals("4.0", Store.str(order, "rating"));
        ((OrderCompletedBottomDialog) dialog(last, "order-complete")).okButton.performClick();
        assertTrue(last.isFinishing());
    }

    @Test
    public void cashCannotBeCollectedBeforeTheCustomerIsReached() {
        openMainScreen(DeliveryTest.SARA);
        // Without reached, collecting is refused by a message. The button stays enabled and
        // payment_received stays false.
        take("703").addProperty("status", 1004);
        FoodGroceryFinalActivity last = Robolectric.buildActivity(FoodGroceryFinalActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodGroceryFinalActivity.class)
                .putExtra("ORDER_ID", "703").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        waitFor("the payment info", () -> last.collectNowButton.getVisibility() == View.VISIBLE);
        last.collectNowButton.performClick();
        waitFor("the refusal", () -> shows(last.getWindow().getDecorView(), "Reach the customer first"));
        assertTrue(last.collectNowButton.isEnabled());
        assertFalse(Store.bool(order("703"), "payment_received"));
    }

    @Test
    public void anUpcomingOrderPushOpensItsDetailWithACallButton() {
        openMainScreen(DeliveryTest.SARA);
        take("704");
        // An UPCOMING_RIDE push for a taken order posts a notification that opens the detail
        // screen. Of its two buttons, the first dials and the second closes the screen.
        JsonObject body = DeliveryHandler.push(backend.store(), "704", "UPCOMING_RIDE");
        push(body);
        FoodGroceryZenviRioActivity detail = Robolectric.buildActivity(FoodGroceryZenviRioActivity.class, tapped(FoodGroceryZenviRioActivity.class)).setup().get();
        waitFor("the detail", () -> detail.contentLayout.getVisibility() == View.VISIBLE && detail.buttonContainer.getChildCount() > 0);
        assertEquals("Spice Kitchen, Rajendra Place", detail.pick_address_text.getText().toString());
        assertEquals("Accepted", detail.statusText.getText().toString());
        assertEquals(2, detail.buttonContainer.getChildCount());
        detail.buttonContainer.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        detail.buttonContainer.getChildAt(1).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Whether a view under root shows this text (a snackbar's, say). */
    static boolean shows(View root, String text) {
        // Searches the view tree depth-first for a TextView with this text. contentEquals compares
        // characters, so styled text still matches.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject order(String id) {
        return backend.store().byId("orders", id);
    }

    /** Sara has the order (as AcceptReject leaves it). */
    private JsonObject take(String id) {
        // Writes driver_id 5, status 1002 and otp 1234 into the stored order and returns it for
        // further edits.
        JsonObject order = order(id);
        order.addProperty("driver_id", 5);
        order.addProperty("status", 1002);
        order.addProperty("otp", "1234");
        return order;
    }

    private JsonObject readyForPickup(String id) {
        return DeliveryHandler.push(backend.store(), id, "READY_FOR_PICKUP");
    }

    /**
     * Sends the whole body JSON in the body data entry, alongside a title, the same shape
     * DeliveryTest.offer sends.
     */
    static void push(JsonObject body) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "Order").addData("body", body.toString()).build());
    }

    /** The screen the push started at once. */
    static Intent started(Class<?> screen) {
        // Drains started intents until one names the screen, discarding earlier ones; null means
        // none matched.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !screen.getName().equals(started.getComponent().getClassName()));
        assertTrue(screen.getSimpleName() + " was not started", started != null);
        return started;
    }

    /** The intent of the push's notification for this screen, as a tap hands it on. */
    static Intent tapped(Class<?> screen) {
        // Reads each posted notification's content PendingIntent back to its Intent, and returns
        // the first whose component is the screen.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            Intent intent = shadowOf(n.contentIntent).getSavedIntent();
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no notification opens " + screen.getSimpleName());
    }
}
