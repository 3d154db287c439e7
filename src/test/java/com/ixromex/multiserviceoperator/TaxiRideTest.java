package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.RideHandler;
import server.Store;

/** A taxi ride from the offer pushed to the driver to its receipt. */
public class TaxiRideTest extends AppTest {
    private static final String ARJUN = "9876543210";

    @Test
    public void aNewBookingPushOffersTheRideAndAcceptingItOpensItsTracking() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        assertEquals("Janpath, New Delhi", offer.pickUpAddress.getText().toString());
        assertEquals("India Gate, New Delhi", offer.dropOffAddress.getText().toString());
        offer.acceptButton.slide();
        TaxiTrackingActivity tracking = waitForNext(offer, TaxiTrackingActivity.class);
        assertEquals("1", Store.str(order("501"), "driver_id"));
        assertEquals(1002, Store.integer(order("501"), "status", 0));
        waitFor("the ride", () -> "Arrive".equals(tracking.apporioTaxiSlidingButton.getText()) && !tracking.apporioTaxiSlidingButton.isLoading());
        assertEquals("Neha Gupta", tracking.customerNameTxt.getText().toString());
    }

    @Test
    public void anOrderTakenByAnotherDriverIsRefusedAndTheOfferEnds() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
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
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        waitFor("the screen to close", offer::isFinishing);
        assertEquals("[1]", Store.arr(order("501"), "rejected_by").toString());
        assertEquals("", Store.str(order("501"), "driver_id"));
    }

    @Test
    public void anOfferIsLostWhenItsTimeRunsOutOrAnotherDriverTakesIt() {
        AllotmentActivity offer = offer("501", "NEW_BOOKING");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotNull(dialog(offer, "booking_expire"));

        AllotmentActivity second = offer("501", "NEW_BOOKING");
        push("{\"notification_type\":\"BOOKING_ACCEPTED_BY_OTHER_DRIVER\",\"message\":\"Taken\",\"segment_type\":\"TAXI\",\"segment_sub_group\":3,\"segment_data\":{\"id\":\"501\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(second, "booking_expire"));
    }

    @Test
    public void aScheduledBookingIsReservedForTheDriver() {
        AllotmentActivity offer = offer("501", "UPCOMING_BOOKING");
        assertEquals(0, offer.layout_ride_later.getVisibility());
        offer.acceptButton.slide();
        waitFor("the booking screen", () -> shadowOf(offer).peekNextStartedActivity() != null);
        assertEquals(FoodGroceryZenviRioActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", Store.str(order("501"), "driver_id"));
    }

    // ---- helpers ----

    private JsonObject order(String id) {
        return backend.store().byId("orders", id);
    }

    /** Signs Arjun in, pushes the stand-in's offer of the order and opens the screen the push starts. */
    private AllotmentActivity offer(String orderId, String type) {
        if (Store.str(backend.store().byId("drivers", "1"), "access_token").isEmpty()) {
            openMainScreen(ARJUN);
        }
        push(RideHandler.push(backend.store(), orderId, type).toString());
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no offer screen was started", intent);
        } while (!AllotmentActivity.class.getName().equals(intent.getComponent().getClassName()));
        AllotmentActivity offer = Robolectric.buildActivity(AllotmentActivity.class, intent).setup().get();
        waitFor("the offer", () -> offer.modelAllotment != null);
        assertTrue(offer.acceptButton.isShown());
        assertFalse(offer.isFinishing());
        return offer;
    }

    private static void push(String body) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "New ride").addData("body", body).build());
    }
}
