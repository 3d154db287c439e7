/*
 * Tests the SOS flow from a ride's receipt, SOS registration and the chat with a customer, using
 * TaxiRideTest's receipt, button, push and settled helpers. Each waitFor condition pairs settled()
 * with the screen state the step expects, and the results are checked in the store's
 * "sos_requests", driver and "chats" records.
 */
package com.ixromex.multiserviceoperator;

import static com.ixromex.multiserviceoperator.TaxiRideTest.button;
import static com.ixromex.multiserviceoperator.TaxiRideTest.push;
import static com.ixromex.multiserviceoperator.TaxiRideTest.receipt;
import static com.ixromex.multiserviceoperator.TaxiRideTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.CallPressTimer;
import com.ixromex.multiserviceoperator.activity.SOS_Request_Progress;
import com.ixromex.multiserviceoperator.activity.SosHowitsWorkActivity;
import com.ixromex.multiserviceoperator.activity.SosRegistarationActivity;
import com.ixromex.multiserviceoperator.activity.SosRequestActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.RideHandler;
import server.Store;

/** SOS from a ride's receipt, SOS registration, and the chat with the customer. */
public class SosChatTest extends AppTest {

    @Test
    public void anSosForTheRideIsSentAfterItsCountdownAndTheNumbersCanBeCalled() {
        // The receipt is for booking 501, and its SOS button opens the SOS screen.
        TaxiFinalActivity receipt = receipt(backend, "501");
        button(receipt, "SOS").performClick();
        SosRequestActivity sos = next(receipt, SosRequestActivity.class);
        sos.call_support.performClick();
        // The emergency numbers appear in a dialog tagged "sos".
        waitFor("the numbers", () -> settled() && dialog(sos, "sos") != null);
        BottomListDialog numbers = (BottomListDialog) dialog(sos, "sos");
        assertEquals("Ambulance", numbers.mData[1]);
        row(numbers.placeholder, 1).performClick();
        // Row 1 is the ambulance entry, and tapping it starts a dial intent whose data is checked
        // as tel:102.
        assertEquals("tel:102", shadowOf(sos).getNextStartedActivity().getData().toString());
        sos.how_it_work.performClick();
        next(sos, SosHowitsWorkActivity.class);

        sos.emergency_button.performClick();
        CallPressTimer timer = next(sos, CallPressTimer.class);
        // Six seconds of main-looper time let the countdown screen run out and start the progress
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SOS_Request_Progress progress = next(timer, SOS_Request_Progress.class);
        waitFor("the alert", () -> settled() && progress.getString(R.string.sos_alert_sent).equals(progress.status_text.getText().toString()));
        // The store records the alert against booking 501 and driver 1.
        JsonObject alert = backend.store().list("sos_requests").get(0).getAsJsonObject();
        assertEquals("501", Store.str(alert, "booking_id"));
        assertEquals("1", Store.str(alert, "driver_id"));
    }

    @Test
    public void registeringForSosNeedsTheInsuranceDetails() {
        openMainScreen("9876543210");
        SosRegistarationActivity register = Robolectric.buildActivity(SosRegistarationActivity.class).setup().get();
        register.btnContinue.performClick();
        // Each incomplete attempt shows the same toast text.
        assertEquals("Required Field is missing", ShadowToast.getTextOfLatestToast());
        register.hospital_name.setText("City Hospital");
        register.insurances_name.setText("Safe Cover");
        register.insurances_policy_number.setText("POL-7781");
        // The last toast is reset so that the next check sees a new toast and not the one left
        // over.
        ShadowToast.reset();
        register.btnContinue.performClick();
        assertEquals("Required Field is missing", ShadowToast.getTextOfLatestToast());
        // Gender is the last missing field. It is saved as "MALE", and fullname is taken from the
        // driver's profile, not typed here.
        register.male_radio_button.setChecked(true);
        register.btnContinue.performClick();
        waitFor("the registration", () -> settled() && register.isFinishing());
        JsonObject saved = Store.obj(backend.store().byId("drivers", "1"), "sos_registration");
        assertEquals("MALE", Store.str(saved, "gender"));
        assertEquals("POL-7781", Store.str(saved, "insurancePolicyNumber"));
        assertEquals("Arjun Mehta", Store.str(saved, "fullname"));
    }

    @Test
    public void theChatShowsTheConversationSendsAMessageAndHearsTheCustomerLive() {
        openMainScreen("9876500003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("ORDER_ID", "502");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The test waits until the chat list holds the single stored message.
        waitFor("the conversation", () -> settled() && chat.placeHolderView.J0.getItemCount() == 1);
        assertEquals("Vikram Singh", chat.userName.getText().toString());
        assertEquals("Please ring the bell at gate 2", text(chat, 0, R.id.left_message));

        // Sending with an empty text field adds nothing, so the store still holds one chat.
        chat.onSendButtonClick(chat.sendButton);
        assertTrue(settled());
        assertEquals(1, backend.store().list("chats").size());

        chat.editText.setText("On my way");
        chat.onSendButtonClick(chat.sendButton);
        // The typed message is shown at position 1 on the right, the field is cleared, and the
        // store marks it as sent by DRIVER.
        waitFor("the message", () -> settled() && chat.placeHolderView.J0.getItemCount() == 2);
        assertEquals("On my way", text(chat, 1, R.id.right_message));
        assertEquals("", chat.editText.getText().toString());
        assertEquals("DRIVER", Store.str(backend.store().list("chats").get(1).getAsJsonObject(), "sender"));

        // A customer message built by RideHandler arrives as a push. Idling the looper shows it
        // live at position 2 on the left.
        push(RideHandler.customerMessage(backend.store(), "502", "Thanks!").toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, chat.placeHolderView.J0.getItemCount());
        assertEquals("Thanks!", text(chat, 2, R.id.left_message));
    }

    private static String text(ChatActivity chat, int position, int id) {
        return ((TextView) row(chat.placeHolderView, position).findViewById(id)).getText().toString();
    }
}
