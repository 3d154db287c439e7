/*
 * Drives delivery offers end to end against the test's backend server. A push body built by
 * DeliveryHandler goes to the app's own MyFirebaseMessagingService, and the
 * DeliveryAllotmentScreen it starts is built with Robolectric. The test then slides, taps and
 * signs through the screens, checking each step in the store's order JSON. The helpers chain in
 * order: offer creates the screen, accepted slides it and waits for the trip to load, and slide
 * and sign each advance that trip one step. Results land after an action returns, so each action
 * is followed by a waitFor before asserting.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import android.view.MotionEvent;
import android.view.View;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.gson.JsonObject;
import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.BookingExpiredDialog;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.dialogs.SignatureInputDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryAddress;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryPackageDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.DeliveryHandler;
import server.Store;

/**
 * Delivery offers (push sub group 4) from the offer screen to the end of the trip.
 */
public class DeliveryTest extends AppTest {
    /**
     * Login number of the driver these tests act as; orders accepted under it get driver_id 5, and
     * FoodOrderTest reuses it.
     */
    static final String SARA = "9876500003";

    /**
     * Only the offer is opened, with no main screen. The address row must list the pick-up and
     * then both drops in order, and a package row must exist. Letting a minute pass must close the
     * screen and leave order 701 at status 1001.
     */
    @Test
    public void aDeliveryOfferShowsTheBookingAndClosesWhenItsMinuteRunsOut() {
        DeliveryAllotmentScreen offer = offer(backend, "NEW_BOOKING", "701");
        assertEquals("Booking number #DL-0701", offer.orderNoText.getText().toString());
        int at = indexOf(offer, HolderDeliveryAddress.class);
        // Called only for its side effect on the row at that index; the holder's addressText is
        // read right after.
        row(offer.placeholder, at);
        assertEquals("Pick-up: Karol Bagh, New Delhi\nDrop: Patel Nagar, New Delhi\nDrop: Rajouri Garden, New Delhi",
                ((HolderDeliveryAddress) rows(offer.placeholder).get(at)).addressText.getText().toString());
        assertTrue(rows(offer.placeholder).stream().anyMatch(r -> r instanceof HolderDeliveryPackageDetails));

        // Advances the main looper's clock 61 seconds, one past the offer's minute, so the timeout
        // has fired before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(offer.isFinishing());
        assertEquals(1001, Store.integer(backend.store().byId("orders", "701"), "status", 0));
    }

    /**
     * Looks up the position of the first row of the given holder class, so assertions don't depend
     * on row order. If no row matches, it raises an AssertionError naming the class instead of
     * returning -1.
     */
    static int indexOf(DeliveryAllotmentScreen offer, Class<?> holder) {
        java.util.List<Object> rows = rows(offer.placeholder);
        for (int i = 0; i < rows.size(); i++) {
            if (holder.isInstance(rows.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + holder.getSimpleName());
    }

    @Test
    public void acceptingAnInstantDeliveryTakesItAndOpensItsTracking() {
        // The accept is made by a logged-in driver, so the store records driver_id 5 for it.
        openMainScreen(SARA);
        DeliveryAllotmentScreen offer = offer(backend, "NEW_BOOKING", "701");
        offer.acceptButon.slide();
        // The offer must be finishing, and order 701 must now be at status 1002 with this driver.
        TaxiTrackingActivity tracking = waitForNext(offer, TaxiTrackingActivity.class);
        assertTrue(offer.isFinishing());
        JsonObject order = backend.store().byId("orders", "701");
        assertEquals(1002, Store.integer(order, "status", 0));
        assertEquals("5", Store.str(order, "driver_id"));
        waitFor("the trip", () -> !tracking.apporioTaxiSlidingButton.isLoading() && "Arrive".equals(tracking.apporioTaxiSlidingButton.getText()));
        assertEquals("Asha Verma", tracking.customerNameTxt.getText().toString());
    }

    /**
     * An accepted UPCOMING_BOOKING goes back to MainActivity instead of tracking; only driver_id
     * is checked on order 702.
     */
    @Test
    public void acceptingALaterDeliveryReservesItAndOpensTheMainScreen() {
        openMainScreen(SARA);
        DeliveryAllotmentScreen offer = offer(backend, "UPCOMING_BOOKING", "702");
        offer.acceptButon.slide();
        waitForNext(offer, MainActivity.class);
        assertEquals("5", Store.str(backend.store().byId("orders", "702"), "driver_id"));
    }

    @Test
    public void rejectingPassesTheOfferOnAndAnOfferTakenByAnotherDriverExpires() {
        openMainScreen(SARA);
        DeliveryAllotmentScreen offer = offer(backend, "NEW_BOOKING", "701");
        // The reject control is the slider's last child; tapping it closes the offer and adds
        // driver 5 to rejected_by.
        cancelButton(offer.acceptButon).performClick();
        waitFor("the reject", offer::isFinishing);
        assertEquals("[5]", Store.arr(backend.store().byId("orders", "701"), "rejected_by").toString());

        // A fresh offer for 505 then gets the taken-by-another-driver push for sub group 4. Its
        // accept slider hides and the booking_expire dialog opens, and confirming that dialog
        // closes the screen.
        DeliveryAllotmentScreen second = offer(backend, "NEW_BOOKING", "505");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "Taken")
                .addData("body", "{\"notification_type\":\"BOOKING_ACCEPTED_BY_OTHER_DRIVER\",\"message\":\"Taken\",\"segment_type\":\"DELIVERY\",\"segment_sub_group\":4}").build());
        // Runs what the service posted to the main looper so the screen has reacted before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, second.acceptButon.getVisibility());
        BookingExpiredDialog expired = (BookingExpiredDialog) dialog(second, "booking_expire");
        expired.submitButton.performClick();
        assertTrue(second.isFinishing());
    }

    /**
     * Covers the two-drop trip of order 701. Two slides reach 1003 and then 1004, the package
     * sheet takes one photo, and each drop is signed until the order reaches 1005.
     */
    @Test
    public void theDriverLoadsThePackageWithAPhotoAndSignsOffEachDrop() {
        openMainScreen(SARA);
        TaxiTrackingActivity tracking = accepted("701");
        slide(tracking, 1003);
        slide(tracking, 1004);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The fourth action under the trip, at index 3, opens the package sheet tagged info.
        actionButton(tracking, 3).performClick();
        DeliveryPackageInfoDialog packages = (DeliveryPackageInfoDialog) waitForDialog(tracking, "info");
        packages.uploadPics.performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(tracking).getNextStartedActivityForResult().intent.getAction());
        // A 4x4 bitmap in the data extra has the shape of a camera thumbnail result. It is handed
        // to the dialog's onActivityResult directly with request code 444.
        Intent photo = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        packages.onActivityResult(444, Activity.RESULT_OK, photo);
        // The upload is done when the store holds one loaded image and the sheet shows one
        // thumbnail.
        waitFor("the upload", () -> Store.arr(order("701"), "loaded_images").size() == 1 && packages.imageContainerSecond.getChildCount() == 1);
        packages.okButton.performClick();
        waitFor("the sheet to close", () -> dialog(tracking, "info") == null && !tracking.apporioTaxiSlidingButton.isLoading());

        tracking.apporioTaxiSlidingButton.slide();
        // Sliding at the first drop opens the signature dialog; CRN 5150 is accepted and marks
        // stops[0] reached.
        sign((SignatureInputDialog) waitForDialog(tracking, "signature"), "5150", "+919811100031");
        waitFor("the first drop", () -> Store.bool(Store.arr(order("701"), "stops").get(0).getAsJsonObject(), "reached"));
        waitFor("the last drop", () -> tracking.currentDestinationText.getText().toString().equals("Rajouri Garden, New Delhi")
                && !tracking.apporioTaxiSlidingButton.isLoading());

        tracking.apporioTaxiSlidingButton.slide();
        sign((SignatureInputDialog) waitForDialog(tracking, "signature"), "8765", "+919811100032");
        // Signing the last drop with 8765 completes the order and stores the pad image as a PNG
        // data URL.
        waitFor("the delivery", () -> Store.integer(order("701"), "status", 0) == 1005);
        assertTrue(Store.str(order("701"), "receiver_image").startsWith("data:image/png;base64,"));
    }

    /**
     * Covers two refusals at the first drop. Saving with only the CRN gives the toast and keeps
     * the dialog open. A full sign-off with 1111, not the 5150 accepted above, opens the error
     * sheet and leaves the stop unreached.
     */
    @Test
    public void aDropNeedsTheSignatureAndTheFieldsAndTheReceiversOtp() {
        openMainScreen(SARA);
        TaxiTrackingActivity tracking = accepted("701");
        slide(tracking, 1003);
        slide(tracking, 1004);
        tracking.apporioTaxiSlidingButton.slide();
        SignatureInputDialog signature = (SignatureInputDialog) waitForDialog(tracking, "signature");
        signature.crnEdt.setText("5150");
        signature.saveButton.performClick();
        assertEquals("Required field missing", ShadowToast.getTextOfLatestToast());
        assertTrue(signature.isAdded());

        sign(signature, "1111", "+919811100031");
        waitFor("the refusal", () -> dialog(tracking, "error") != null);
        assertFalse(Store.bool(Store.arr(order("701"), "stops").get(0).getAsJsonObject(), "reached"));
    }

    @Test
    public void theLastDropCanBeSignedOffWithTheReceiversQrCodeButNotWithABadOne() {
        openMainScreen(SARA);
        // With the stops removed and drop_qr set, the slide at the drop starts QrCodeActivity
        // instead of the signature dialog.
        order("701").remove("stops");
        order("701").addProperty("drop_qr", true);
        TaxiTrackingActivity tracking = accepted("701");
        slide(tracking, 1003);
        slide(tracking, 1004);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tracking.apporioTaxiSlidingButton.slide();
        ShadowActivity.IntentForResult scan = shadowOf(tracking).getNextStartedActivityForResult();
        assertEquals(QrCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(tracking).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", "DL0701"));
        // The DL0701 scan shows this snackbar text and leaves the order at 1004; the second scan
        // on the same request then completes it.
        waitFor("the snackbar", () -> FoodOrderTest.shows(tracking.getWindow().getDecorView(), "Index 1 out of bounds for length 1"));
        assertEquals(1004, Store.integer(order("701"), "status", 0));

        shadowOf(tracking).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", "DL_0701_8765"));
        waitFor("the delivery", () -> Store.integer(order("701"), "status", 0) == 1005);
    }

    /**
     * Tests edit the returned object to shape the order before the app loads it, and read it back
     * for assertions.
     */
    private JsonObject order(String id) {
        return backend.store().byId("orders", id);
    }

    /** The offer accepted through its screen, and the tracking it opens. */
    private TaxiTrackingActivity accepted(String id) {
        DeliveryAllotmentScreen offer = offer(backend, "NEW_BOOKING", id);
        offer.acceptButon.slide();
        TaxiTrackingActivity tracking = waitForNext(offer, TaxiTrackingActivity.class);
        // The trip has loaded once the customer name is filled, so the caller can slide.
        waitFor("the trip", () -> tracking.customerNameTxt.getText().length() > 0);
        return tracking;
    }

    /**
     * Advances order 701 by one slide. It waits for an idle slider, slides, then waits for the
     * expected status and an idle slider again, so consecutive calls don't overlap a load.
     */
    private void slide(TaxiTrackingActivity tracking, int status) {
        waitFor("the slider", () -> !tracking.apporioTaxiSlidingButton.isLoading());
        tracking.apporioTaxiSlidingButton.slide();
        waitFor("status " + status, () -> Store.integer(order("701"), "status", 0) == status && !tracking.apporioTaxiSlidingButton.isLoading());
    }

    private static View actionButton(TaxiTrackingActivity tracking, int index) {
        return tracking.actionLayout.getChildAt(index).findViewById(R.id.icon_image);
    }

    /**
     * Waits for the view too, since callers read the dialog's fields right after.
     */
    private static androidx.fragment.app.Fragment waitForDialog(TaxiTrackingActivity tracking, String tag) {
        waitFor(tag, () -> dialog(tracking, tag) != null && dialog(tracking, tag).getView() != null);
        return dialog(tracking, tag);
    }

    /** The receiver signs on the pad and the driver types the CRN and the receiver's phone. */
    private static void sign(SignatureInputDialog dialog, String crn, String phone) {
        dialog.crnEdt.setText(crn);
        dialog.receiverPhoneEdt.setText(phone);
        // Draws one stroke from (10,10) through (40,30) to (60,50), with events 20 ms apart, so
        // the pad holds a signature before Save.
        long t = android.os.SystemClock.uptimeMillis();
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 50, 0));
        dialog.saveButton.performClick();
    }

    static View cancelButton(ApporioTaxiSlidingButton slider) {
        return slider.getChildAt(slider.getChildCount() - 1);
    }

    /** Hands the server's offer push to the app's own messaging service and opens the screen it starts. */
    static DeliveryAllotmentScreen offer(server.BackendServer backend, String type, String orderId) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "New booking")
                .addData("body", DeliveryHandler.push(backend.store(), orderId, type).toString()).build());
        // Skips intents for other screens until the allotment screen's intent is found; the test
        // fails if there is none.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !DeliveryAllotmentScreen.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(DeliveryAllotmentScreen.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume with the pushed intent.
        return Robolectric.buildActivity(DeliveryAllotmentScreen.class, started).setup().get();
    }
}
