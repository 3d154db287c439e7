/*
 * Drives LeadsAllotmentActivity for one handyman lead and checks both the alert after each action
 * and the order record in the backend store. act finds an action button by its text and waits for
 * it, since the button set changes after each server answer. ok reads the resulting alert,
 * dismisses it and waits for it to close before the next action. Leads are opened either from the
 * PENDING tab of the handyman home or directly with an intent carrying the order id; refusals show
 * up as a dialog tagged "error".
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/**
 * One handyman lead on its screen (LeadsAllotmentActivity): accept, send the OTP, start, end,
 * payment, complete with a rating; cancel with a reason; reject; and what the screen does when the
 * server refuses.
 */
public class LeadsTest extends AppTest {
    private static final String RAHUL = "9876500002";

    @Test
    public void aHandymanTakesAnOpenLeadFromTheLeadTabsThroughToCompletion() {
        MainActivity main = openMainScreen(RAHUL);
        // Waits until the PENDING page exists and holds only lead rows, so the loop below never
        // meets a no-data row.
        waitFor("the pending leads", () -> tab(main, "PENDING") != null && !rows(tab(main, "PENDING").placeholder).isEmpty()
                && rows(tab(main, "PENDING").placeholder).stream().allMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
        LeadsFragment pending = tab(main, "PENDING");
        View at = null;
        // Looks for the row whose customer name ends with the seeded name and stops at the first
        // match; if none matches, at stays null and the click throws.
        for (int i = 0; i < rows(pending.placeholder).size() && at == null; i++) {
            View row = row(pending.placeholder, i);
            Object holder = rows(pending.placeholder).get(i);
            at = holder instanceof HolderMainScreenLeadsHandyman
                    && ((HolderMainScreenLeadsHandyman) holder).userName.getText().toString().endsWith("Arvind Kumar") ? row : null;
        }
        at.performClick();
        LeadsAllotmentActivity lead = next(main, LeadsAllotmentActivity.class);
        waitFor("the lead", () -> lead.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("#HM-0602", lead.orderIdText.getText().toString());
        assertEquals("Tap Installation", lead.servicesText.getText().toString());
        // An open lead offers two actions; the reject test shows these are Accept and Reject.
        assertEquals(2, lead.buttonContainer.getChildCount());

        act(lead, "Accept");
        assertEquals("Lead accepted", ok(lead));
        // Accepting writes this handyman's id, 4, into the order's driver_id.
        assertEquals(4, Store.integer(order("602"), "driver_id", 0));
        act(lead, "Send OTP to customer");
        // The message is not checked, but the alert must still be closed so the next action finds
        // its button and a free "alert" tag.
        ok(lead);
        act(lead, "Start job");
        ok(lead);
        assertEquals(1004, Store.integer(order("602"), "status", 0));
        act(lead, "End job");
        assertEquals("Job ended, collect 200.00", ok(lead));
        act(lead, "Payment received");
        // No ok() follows "Payment received"; the test goes straight to Complete, which asks for a
        // rating in a sheet tagged "rating".
        act(lead, "Complete");
        waitFor("the rating", () -> dialog(lead, "rating") != null && ((OrderRatingBottomDialog) dialog(lead, "rating")).submitbutton != null);
        OrderRatingBottomDialog rating = (OrderRatingBottomDialog) dialog(lead, "rating");
        // A rating of 4 is stored on the order as the string "4.0".
        rating.rating.setRating(4);
        rating.submitbutton.performClick();
        assertEquals("Lead completed", ok(lead));
        assertTrue(lead.isFinishing());
        assertEquals(1005, Store.integer(order("602"), "status", 0));
        assertEquals("4.0", Store.str(order("602"), "user_rating"));
    }

    @Test
    public void anAcceptedLeadIsCancelledWithAReasonAndAnOpenOneRejected() {
        openMainScreen(RAHUL);
        // Order 603 is already accepted by this handyman, so its screen offers Cancel.
        LeadsAllotmentActivity accepted = open("603");
        act(accepted, "Cancel");
        waitFor("the reasons", () -> dialog(accepted, "cancel_reasons") != null && ((BottomListDialog) dialog(accepted, "cancel_reasons")).placeholder != null);
        BottomListDialog reasons = (BottomListDialog) dialog(accepted, "cancel_reasons");
        // Only the cancel reasons of the handyman segments are listed, two of them; picking the
        // first stores reason id 6 and status 1007.
        waitFor("the reasons of the handyman segments", () -> rows(reasons.placeholder).size() == 2);
        row(reasons.placeholder, 0).performClick();
        assertEquals("Lead cancelled", ok(accepted));
        assertTrue(accepted.isFinishing());
        assertEquals(1007, Store.integer(order("603"), "status", 0));
        assertEquals(6, Store.integer(order("603"), "cancel_reason_id", 0));

        LeadsAllotmentActivity open = open("602");
        act(open, "Reject");
        assertEquals("Lead rejected", ok(open));
        assertTrue(open.isFinishing());
        // Rejecting does not assign the lead; it adds this handyman's id to the order's
        // rejected_by array.
        assertEquals("[4]", Store.arr(order("602"), "rejected_by").toString());
    }

    @Test
    public void aLeadTakenByAnotherOrUnknownIsRefused() {
        openMainScreen(RAHUL);
        LeadsAllotmentActivity lead = open("602");
        waitFor("the buttons", () -> lead.buttonContainer.getChildCount() == 2);
        // The owner changes after the screen has loaded, so the screen still offers Accept, but
        // the server refuses it and driver_id stays 9.
        order("602").addProperty("driver_id", 9);
        act(lead, "Accept");
        waitFor("the refusal", () -> dialog(lead, "error") != null && ((ErrorBottomDialoge) dialog(lead, "error")).errorText != null);
        assertEquals("This lead was taken by another provider", ((ErrorBottomDialoge) dialog(lead, "error")).errorText.getText().toString());
        assertEquals(9, Store.integer(order("602"), "driver_id", 0));

        // An id with no order makes the screen show the error dialog, and closing that dialog
        // finishes the activity.
        LeadsAllotmentActivity unknown = open("9999");
        waitFor("the error", () -> dialog(unknown, "error") != null);
        ErrorBottomDialoge error = (ErrorBottomDialoge) dialog(unknown, "error");
        waitFor("its button", () -> error.closeButton != null);
        error.closeButton.performClick();
        assertTrue(unknown.isFinishing());
    }

    private JsonObject order(String id) {
        return backend.store().byId("orders", id);
    }

    /** The lead screen as a lead row or a push opens it. */
    private static LeadsAllotmentActivity open(String id) {
        // setup() takes the activity through create, start and resume; the "id" extra is the order
        // id.
        return Robolectric.buildActivity(LeadsAllotmentActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LeadsAllotmentActivity.class).putExtra("id", id)).setup().get();
    }

    /** Taps the action button with this text once the lead shows it. */
    private static void act(LeadsAllotmentActivity lead, String action) {
        waitFor(action, () -> button(lead, action) != null);
        button(lead, action).performClick();
    }

    private static Button button(LeadsAllotmentActivity lead, String action) {
        for (int i = 0; i < lead.buttonContainer.getChildCount(); i++) {
            // Casts every child to Button, so the container must hold only buttons.
            Button b = (Button) lead.buttonContainer.getChildAt(i);
            if (action.equals(b.getText().toString())) {
                return b;
            }
        }
        return null;
    }

    /** Presses OK on the alert the action's answer shows; returns its message. */
    private static String ok(LeadsAllotmentActivity lead) {
        waitFor("the alert", () -> dialog(lead, "alert") != null && ((AlertBottonDialog) dialog(lead, "alert")).okButton != null);
        AlertBottonDialog alert = (AlertBottonDialog) dialog(lead, "alert");
        String message = alert.description.getText().toString();
        alert.okButton.performClick();
        // Waiting for the alert to go keeps the next ok() from reading the previous alert under
        // the same tag.
        waitFor("the alert closed", () -> dialog(lead, "alert") == null);
        return message;
    }

    /** A page of the lead tabs, which the handyman home keeps in its own fragment manager. */
    private static LeadsFragment tab(MainActivity main, String key) {
        // Works like HandymanTest's tab, but takes the home as a plain Fragment; null until the
        // home and the requested page's list exist.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("handyman_frag");
        for (Fragment f : home == null ? java.util.Collections.<Fragment>emptyList() : home.getChildFragmentManager().getFragments()) {
            if (f instanceof LeadsFragment && key.equals(((LeadsFragment) f).name) && ((LeadsFragment) f).placeholder != null) {
                return (LeadsFragment) f;
            }
        }
        return null;
    }
}
