/*
 * Tests the driver-mode order history with its Live, Scheduled and Past tabs, and the handyman
 * leads history, both opened from the third item of the main screen's bottom menu. Each test edits
 * the backend's store before or during the run, such as order statuses, added bookings or removed
 * segment data. It then opens the history with openHistory, finds a tab with fragment, and waits
 * for the row count that the seed and the edits should give. Refreshes go through each tab's swipe
 * layout, retries through the "no-internet" sheet, and row taps are checked on the activity they
 * start. expireTonightsRequest and order prepare the store for the Scheduled tab.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.DriverModeHistoryActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.LiveFragment;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.ScheduledFragment;
import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CancelledLeadsFrament;
import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CompletedLeadsFragment;
import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.LeadsHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.holders.history.HolderDriverModeLiveOrder;
import com.ixromex.multiserviceoperator.holders.history.HolderDrivermodePastOrder;
import com.ixromex.multiserviceoperator.holders.history.HolderScheduled;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/**
 * The driver's order history (Live, Scheduled, Past), opened from the main screen's bottom menu.
 */
public class HistoryTest extends AppTest {
    /**
     * Used as driver record "1": the Scheduled tests give bookings driver_id 1 and restore the
     * token of drivers "1" while this account is signed in.
     */
    private static final String ARJUN = "9876543210";
    private static final String SARA = "9876500003";
    private static final String RAHUL = "9876500002";

    @Test
    public void theLiveTabListsTheRunningOrdersRefreshesAndARowResumesTracking() {
        DriverModeHistoryActivity history = openHistory(SARA);
        LiveFragment live = fragment(history, LiveFragment.class);
        // The seed gives this driver two running orders, with 502 first.
        waitFor("the live orders", () -> rows(live.placeholder).size() == 2);
        assertEquals("502", ((HolderDriverModeLiveOrder) rows(live.placeholder).get(0)).mData.getId());

        // Once 506 carries status 1005 it leaves the Live list, so after the pull-to-refresh only
        // 502 is left and its row opens tracking with ORDER_ID "502".
        backend.store().byId("orders", "506").addProperty("status", 1005);
        refresh(live.swipeRefreshLayout);
        waitFor("the refreshed list", () -> rows(live.placeholder).size() == 1);
        row(live.placeholder, 0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(TaxiTrackingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("502", intent.getStringExtra("ORDER_ID"));
    }

    @Test
    public void theScheduledTabListsAcceptedAndOpenBookingsForLaterByKindAndARowOpensOne() {
        // Of the three bookings, 802 is accepted by this driver, 801 is open to anyone and 803
        // belongs to driver 5; the list therefore shows 802 first, then 801 as an UPCOMING
        // request, and leaves 803 out.
        expireTonightsRequest();
        order("{\"id\": 801, \"number\": \"TX-0801\", \"segment_id\": 1, \"service_type_ids\": [1], \"driver_id\": null, \"status\": 1001}", "today+2");
        order("{\"id\": 802, \"number\": \"TX-0802\", \"segment_id\": 1, \"service_type_ids\": [1], \"driver_id\": 1, \"status\": 1002}", "today+1");
        order("{\"id\": 803, \"number\": \"TX-0803\", \"segment_id\": 1, \"service_type_ids\": [1], \"driver_id\": 5, \"status\": 1002}", "today+1");
        DriverModeHistoryActivity history = openHistory(ARJUN);
        // Page 1 of the pager is the Scheduled tab; fragment() then waits until its view exists.
        history.pager.setCurrentItem(1);
        ScheduledFragment scheduled = fragment(history, ScheduledFragment.class);
        waitFor("the bookings", () -> rows(scheduled.placeholder).size() == 2);
        assertEquals("802", ((HolderScheduled) rows(scheduled.placeholder).get(0)).mData.getId());
        assertEquals("UPCOMING", ((HolderScheduled) rows(scheduled.placeholder).get(1)).mData.getRequest_type());

        ((ViewGroup) scheduled.horizontalSelectorView.getChildAt(0)).getChildAt(2).performClick();
        waitFor("the upcoming bookings", () -> rows(scheduled.placeholder).size() == 1
                && "801".equals(((HolderScheduled) rows(scheduled.placeholder).get(0)).mData.getId()));
        row(scheduled.placeholder, 0).performClick();
        FoodGroceryZenviRioActivity booking = next(history, FoodGroceryZenviRioActivity.class);
        assertEquals("801", booking.getIntent().getStringExtra("ORDER_ID"));
        // A segment_id of 1 reaches the detail screen as the slug "TAXI"; the pickup text appears
        // only after the screen has loaded the order.
        assertEquals("TAXI", booking.getIntent().getStringExtra("SEGMENT_SLUG"));
        waitFor("the booking", () -> "Janpath, New Delhi".equals(booking.pick_address_text.getText().toString()));
    }

    @Test
    public void whenTheBookingsCannotBeFetchedTheScheduledTabOffersARetry() {
        // With the seed's open request expired and nothing added, the Scheduled list holds only
        // the no-data row.
        expireTonightsRequest();
        DriverModeHistoryActivity history = openHistory(ARJUN);
        history.pager.setCurrentItem(1);
        ScheduledFragment scheduled = fragment(history, ScheduledFragment.class);
        waitFor("no bookings", () -> !rows(scheduled.placeholder).isEmpty() && rows(scheduled.placeholder).get(0) instanceof HolderNoDataFound);
        String token = Store.str(backend.store().byId("drivers", "1"), "access_token");
        backend.stop();
        // A refresh while the server is down brings up the "no-internet" sheet in the tab's child
        // fragment manager.
        refresh(scheduled.swipeRefreshLayout);
        waitFor("the retry sheet", () -> scheduled.getChildFragmentManager().findFragmentByTag("no-internet") != null);

        // The restart brings back the seeded store, so the token and the expiry must both be
        // applied again; without the expiry the seed's open request would show next to 701 and the
        // list would not hold exactly one row.
        backend = server.BackendServer.start(port());
        backend.store().byId("drivers", "1").addProperty("access_token", token);
        expireTonightsRequest();
        order("{\"id\": 701, \"number\": \"TX-0701\", \"segment_id\": 1, \"service_type_ids\": [1], \"driver_id\": 1, \"status\": 1002}", "today+1");
        // The sheet was raised while the server was down, but its retry runs only now, against the
        // restarted backend.
        NoInternetbottomDialog retry = (NoInternetbottomDialog) scheduled.getChildFragmentManager().findFragmentByTag("no-internet");
        waitFor("its button", () -> retry.tryAgainButton != null);
        retry.tryAgainButton.performClick();
        waitFor("the booking", () -> rows(scheduled.placeholder).size() == 1 && rows(scheduled.placeholder).get(0) instanceof HolderScheduled);
    }

    @Test
    public void thePastTabListsTheFinishedOrdersOfEachSegmentTheDriverWorksIn() {
        DriverModeHistoryActivity history = openHistory(ARJUN);
        history.pager.setCurrentItem(2);
        PastFragment past = fragment(history, PastFragment.class);
        // This driver's seed has two finished taxi orders: 503 completed and 504 cancelled by the
        // user.
        waitFor("the past orders", () -> rows(past.placeholder).size() == 2);
        // The segment selector shows because the driver works in at least one segment.
        assertEquals(View.VISIBLE, past.horizontalSelectorView.getVisibility());
        HolderDrivermodePastOrder newest = (HolderDrivermodePastOrder) rows(past.placeholder).get(0);
        assertEquals("503", newest.mData.getId());
        // row is called and its result dropped before the holder's status text is read.
        row(past.placeholder, 0);
        assertEquals("Completed", newest.statusText.getText().toString());
        assertEquals("Cancelled by user", ((HolderDrivermodePastOrder) rows(past.placeholder).get(1)).mData.getStatus_text());

        ((ViewGroup) past.horizontalSelectorView.getChildAt(0)).getChildAt(1).performClick();
        // Waiting on SELECTED_SEGMENT_SLUG as well keeps the old taxi rows from satisfying the
        // check before the reload.
        waitFor("the delivery segment", () -> past.SELECTED_SEGMENT_SLUG.equals("DELIVERY") && !rows(past.placeholder).isEmpty());
        assertTrue(rows(past.placeholder).get(0) instanceof HolderNoDataFound);

        ((ViewGroup) past.horizontalSelectorView.getChildAt(0)).getChildAt(0).performClick();
        waitFor("the taxi segment", () -> rows(past.placeholder).size() == 2);
        row(past.placeholder, 0).performClick();
        FoodGroceryZenviRioActivity detail = next(history, FoodGroceryZenviRioActivity.class);
        waitFor("the fare", () -> !detail.paymentprice.getText().toString().isEmpty());
        // The fare is trimmed before comparing, so padding around "INR 250.00" does not matter.
        assertEquals("INR 250.00", detail.paymentprice.getText().toString().trim());
        // The second row opens the same detail screen for the cancelled order 504.
        row(past.placeholder, 1).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(FoodGroceryZenviRioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("504", intent.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aDriverWithoutSegmentsIsAskedToCompleteRegistrationOnThePastTab() {
        // Removing "work" and every vehicle's segment_services leaves the driver with no segment,
        // so the Past tab hides its selector, lists nothing and shows the complete-registration
        // snackbar.
        JsonObject arjun = backend.store().byId("drivers", "1");
        arjun.remove("work");
        for (com.google.gson.JsonElement v : backend.store().list("driver_vehicles")) {
            v.getAsJsonObject().remove("segment_services");
        }
        DriverModeHistoryActivity history = openHistory(ARJUN);
        history.pager.setCurrentItem(2);
        PastFragment past = fragment(history, PastFragment.class);
        waitFor("the message", () -> history.getString(R.string.complete_Registration).equals(snackbar(history)));
        assertEquals(View.GONE, past.horizontalSelectorView.getVisibility());
        assertTrue(rows(past.placeholder).isEmpty());
    }

    @Test
    public void theLeadsHistoryListsCompletedAndCancelledLeadsRefreshesAndARowOpensTheLead() {
        MainActivity main = openMainScreen(RAHUL);
        // For a handyman the same menu item opens LeadsHistoryActivity rather than the driver
        // history.
        main.mainSceenMenuView.three.performClick();
        LeadsHistoryActivity history = next(main, LeadsHistoryActivity.class);
        CompletedLeadsFragment completed = fragment(history, CompletedLeadsFragment.class);
        CancelledLeadsFrament cancelled = fragment(history, CancelledLeadsFrament.class);
        // The seed gives this handyman one completed lead and one cancelled lead, and both tabs
        // load together.
        waitFor("the leads", () -> rows(completed.placeholder).size() == 1 && rows(cancelled.placeholder).size() == 1);
        assertTrue(((TextView) row(cancelled.placeholder, 0).findViewById(R.id.user_name)).getText().toString().endsWith("Farah Ali"));

        // Status 1005 moves 603 into the completed list; after the refresh the completed list
        // holds two rows, and the second row opens lead 604.
        backend.store().byId("orders", "603").addProperty("status", 1005);
        refresh(completed.swipeRefreshLayout);
        waitFor("the newly completed lead", () -> rows(completed.placeholder).size() == 2);
        row(completed.placeholder, 1).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(LeadsAllotmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("604", intent.getStringExtra("id"));
    }

    @Test
    public void theHistoryScreenComesBackAfterARotation() {
        MainActivity main = openMainScreen(SARA);
        main.mainSceenMenuView.three.performClick();
        // Builds the history from the main screen's started intent through a controller, so
        // recreate() can later rebuild it as a rotation would.
        ActivityController<DriverModeHistoryActivity> controller = Robolectric.buildActivity(DriverModeHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // With page 1 current, the test waits until all three tabs have lists, so Live and Past
        // exist next to Scheduled before the rebuild.
        controller.get().pager.setCurrentItem(1);
        PastFragment past = fragment(controller.get(), PastFragment.class);
        ScheduledFragment firstScheduled = fragment(controller.get(), ScheduledFragment.class);
        LiveFragment firstLive = fragment(controller.get(), LiveFragment.class);
        waitFor("the three lists", () -> !rows(past.placeholder).isEmpty() && !rows(firstScheduled.placeholder).isEmpty() && rows(firstLive.placeholder).size() == 2);

        // The fragments must be looked up again after recreate(), because the earlier references
        // belong to the destroyed instance.
        DriverModeHistoryActivity history = controller.recreate().get();
        ScheduledFragment scheduled = fragment(history, ScheduledFragment.class);
        waitFor("the bookings", () -> !rows(scheduled.placeholder).isEmpty());
        LiveFragment live = fragment(history, LiveFragment.class);
        waitFor("the live orders", () -> rows(live.placeholder).size() == 2);
    }

    /** The seed's open taxi request of tonight is upcoming until its time passes: out of the way. */
    private void expireTonightsRequest() {
        // Restarting the backend brings the seeded request back, so callers repeat this after
        // every restart.
        backend.store().byId("orders", "501").addProperty("status", 1008);
    }

    /** Adds an order for later to the stand-in's list, as a booking made elsewhere would. */
    private void order(String json, String date) {
        // Adds the fields the list rows and the detail screen read: area, rider name, pickup, drop
        // and a fixed time; date is stored as given, such as "today+1".
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        o.addProperty("country_area_id", 1);
        o.addProperty("user_name", "Test Rider");
        o.add("pickup", JsonParser.parseString("{\"address\": \"Janpath, New Delhi\", \"latitude\": \"28.6280\", \"longitude\": \"77.2197\"}"));
        o.add("drop", JsonParser.parseString("{\"address\": \"India Gate, New Delhi\", \"latitude\": \"28.6129\", \"longitude\": \"77.2295\"}"));
        o.addProperty("booking_date", date);
        o.addProperty("booking_time", "10:00");
        // The order is appended to the list the backend serves, so the next request returns it.
        backend.store().list("orders").add(o);
    }

    static String snackbar(Activity activity) {
        // Looks up the material snackbar's text in the decor view; null when no snackbar is
        // showing, which is why callers compare with the expected string on the left.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private DriverModeHistoryActivity openHistory(String phone) {
        // Opening the main screen first signs this account in; the menu's third item then starts
        // the history.
        MainActivity main = openMainScreen(phone);
        main.mainSceenMenuView.three.performClick();
        return next(main, DriverModeHistoryActivity.class);
    }

    private static <T extends Fragment> T fragment(FragmentActivity history, Class<T> type) {
        // Waits until an instance exists and has created its view, then returns the first instance
        // found.
        waitFor(type.getSimpleName(), () -> history.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
