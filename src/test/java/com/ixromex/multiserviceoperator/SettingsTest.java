/*
 * Drives the driver app's settings screen under Robolectric against a backend whose store the
 * assertions read back, so each change is checked both on screen and in the stored driver record.
 * Most tests log in through openSettings, tap an entry, idle the main looper so the bottom dialog
 * it shows can be found by its tag, then poll with waitFor for the server's answer. That answer
 * shows up as a toast, a snackbar or the dialog closing. Persistence is checked with the
 * two-argument openSettings, which logs out and logs back in so the values shown must come back
 * from the server. Started activities are read from the shadow's queue one per call, so each
 * assertion on getNextStartedActivity depends on the clicks before it.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.ixromex.multiserviceoperator.activity.AvailabilityActivity;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.LanguageSelectAcivity;
import com.ixromex.multiserviceoperator.activity.NotificationActivity;
import com.ixromex.multiserviceoperator.activity.PaymentSlipActivity;
import com.ixromex.multiserviceoperator.activity.QRCodeScannerActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.VehicleListActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.ApiLogsActivity;
import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.DeveloperOptionBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.BankDetailsBotomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeEmailAddress;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeNifNumber;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangePasswordBottomDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.holders.notifications.HolderNotifications;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * The settings screen (bottom menu item four) and what it leads to: its entries, the account edits and their
 * checks, bank details, the ride options, developer options, CMS and web pages, the promotions inbox, the QR scanner.
 */
public class SettingsTest extends AppTest {
    /**
     * Phone number that logs in the driver whose record the store keeps under id 1; every store
     * check after acting as this driver reads drivers/1.
     */
    private static final String ARJUN = "9876543210";

    /**
     * getNextStartedActivity removes one intent per call, so each click here is followed by
     * exactly one read; an extra or missing read would shift every later check onto the wrong
     * intent.
     */
    @Test
    public void eachEntryOpensItsScreenWithTheExtrasItReads() {
        SettingsActivity settings = openSettings(ARJUN);
        assertEquals("Arjun Mehta", settings.userName.getText().toString());
        // For this driver the handyman entry stays hidden; the second login at the end uses a
        // driver for whom it can be tapped.
        assertEquals(View.GONE, settings.handymanSettingLayout.getVisibility());
        // Pairs of entry view and expected target class; for these entries only the class of the
        // started activity is checked, not its extras.
        Object[][] entries = {{settings.manageVehicleText, VehicleListActivity.class}, {settings.workAreaBtn, WorkAreaSetterActivity.class},
                {settings.earning_text, EarningsActivity.class}, {settings.paymnetslip, PaymentSlipActivity.class}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        settings.segment_setup_text.performClick();
        // The vehicle id is passed as a string extra and must match the one the backend returns
        // for this driver.
        assertEquals("101", started(settings, LanraLinActivity.class).getStringExtra("DRIVER_VEHICLE_ID"));
        settings.userImage.performClick();
        assertTrue(started(settings, WorkPhotoViewerActivity.class).hasExtra("PHOTO_LINK"));
        // The click handlers are called directly with a null view, so this only works while they
        // ignore their view argument.
        settings.onLanguageClick(null);
        started(settings, LanguageSelectAcivity.class);
        settings.onTermsClick(null);
        // The CMS key passed here is the one whose page the terms test below loads or finds
        // missing.
        assertEquals("terms_and_Conditions", started(settings, CMSActivity.class).getStringExtra("CMS_KEY"));

        settings.referal_code_text.performClick();
        // The referral entry shows an alert first; idling lets it attach before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertBottonDialog) dialog(settings, "alert")).okButton.performClick();
        // Confirming the alert starts a chooser, and the share intent it wraps under EXTRA_INTENT
        // carries the referral code as its text.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ARJU1", share.getStringExtra(Intent.EXTRA_TEXT));

        settings.addMoneySwitch.setChecked(true);
        // Read right after the click with no waitFor, so the switch must write to the session
        // synchronously.
        assertTrue(settings.getSessionmanager().isAddMoneyAvailable());

        // Logs out and back in as a second driver whose record makes the handyman entry clickable;
        // it leads to the availability screen.
        SettingsActivity handyman = openSettings("9876500002", settings);
        handyman.handymanSettingLayout.performClick();
        started(handyman, AvailabilityActivity.class);
    }

    /**
     * The first three checks (empty, malformed, unchanged) are asserted right after each click, so
     * they run before any server call; the fourth address belongs to another driver, so the test
     * waits for the server's refusal.
     */
    @Test
    public void aNewEmailIsCheckedThenStoredAndShownAtTheNextLogin() {
        SettingsActivity settings = openSettings(ARJUN);
        ChangeEmailAddress change = (ChangeEmailAddress) open(settings, settings.edit_email, "email");
        change.emailEdt.setText("");
        change.okButton.performClick();
        assertEquals(settings.getString(R.string.required_field_missing), ShadowToast.getTextOfLatestToast());
        change.emailEdt.setText("arjun at example");
        change.okButton.performClick();
        assertEquals(settings.getString(R.string.correct_email), ShadowToast.getTextOfLatestToast());
        change.emailEdt.setText("arjun.driver@example.com");
        change.okButton.performClick();
        assertEquals("Same Email", ShadowToast.getTextOfLatestToast());
        change.emailEdt.setText("sara.driver@example.com");
        change.okButton.performClick();
        waitFor("the refusal", () -> "This e-mail address is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed even when the server refuses, which is why it is opened again
        // below.
        assertNull(dialog(settings, "email"));

        change = (ChangeEmailAddress) open(settings, settings.edit_email, "email");
        change.emailEdt.setText("arjun.mehta@mail.example.com");
        change.okButton.performClick();
        waitFor("the change", () -> dialog(settings, "email") == null);
        assertEquals(settings.getString(R.string.details_updated_successfully), snackbar(settings));
        // Checked first in the store itself, then on the screen after a full logout and login.
        assertEquals("arjun.mehta@mail.example.com", Store.str(backend.store().byId("drivers", "1"), "email"));
        assertEquals("arjun.mehta@mail.example.com", openSettings(ARJUN, settings).userEmail.getText().toString());
    }

    /**
     * An empty NIF is refused locally; the non-empty value is accepted as typed, with no format
     * rule exercised here.
     */
    @Test
    public void aNifNumberIsRequiredThenStoredAndPrefilledAtTheNextLogin() {
        SettingsActivity settings = openSettings(ARJUN);
        ChangeNifNumber change = (ChangeNifNumber) open(settings, settings.nifSettings, "nif");
        change.nifEdt.setText("");
        change.okButton.performClick();
        assertEquals(settings.getString(R.string.please_enter_nif_number), ShadowToast.getTextOfLatestToast());
        change.nifEdt.setText("PT123456789");
        change.okButton.performClick();
        waitFor("the change", () -> dialog(settings, "nif") == null);
        assertEquals("PT123456789", Store.str(backend.store().byId("drivers", "1"), "nif_number"));
        SettingsActivity next = openSettings(ARJUN, settings);
        // After the new login the dialog comes up prefilled with the stored number.
        assertEquals("PT123456789", ((ChangeNifNumber) open(next, next.nifSettings, "nif")).nifEdt.getText().toString());
    }

    /**
     * Each refused row sets all three fields, so no row depends on what the previous one left
     * behind.
     */
    @Test
    public void aNewPasswordIsCheckedThenReplacesTheOldOneAtLogin() {
        SettingsActivity settings = openSettings(ARJUN);
        settings.onChangePasswordClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordBottomDialog change = (ChangePasswordBottomDialog) dialog(settings, "password");
        // Rows are current, new, confirm and the expected message: a five-letter new password, a
        // new one equal to the current one, and a confirmation that differs from the new one.
        Object[][] refused = {{"secret123", "short", "short", R.string.password_minimum_6_or_8},
                {"secret123", "secret123", "secret123", R.string.new_password_cannot_same},
                {"secret123", "newsecret1", "newsecret2", R.string.password_cannot_new_same}};
        for (Object[] r : refused) {
            change.passwordEdt.setText((String) r[0]);
            change.newPasswordEdt.setText((String) r[1]);
            change.confirmPasswordEdt.setText((String) r[2]);
            change.okButton.performClick();
            assertEquals(settings.getString((Integer) r[3]), ShadowToast.getTextOfLatestToast());
        }
        // Every local check passes here, so only the server can spot the wrong current password,
        // and its refusal arrives asynchronously.
        change.passwordEdt.setText("wrongpass1");
        change.newPasswordEdt.setText("newsecret1");
        change.confirmPasswordEdt.setText("newsecret1");
        change.okButton.performClick();
        waitFor("the refusal", () -> "Your current password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh dialog is opened for the correct attempt rather than reusing the one that saw
        // the refusal.
        settings.onChangePasswordClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordBottomDialog again = (ChangePasswordBottomDialog) dialog(settings, "password");
        again.passwordEdt.setText("secret123");
        again.newPasswordEdt.setText("newsecret1");
        again.confirmPasswordEdt.setText("newsecret1");
        again.okButton.performClick();
        waitFor("the change", () -> dialog(settings, "password") == null);
        // The stored value equals the typed text, so the comparison is on the plain string.
        assertEquals("newsecret1", Store.str(backend.store().byId("drivers", "1"), "password"));
    }

    @Test
    public void bankDetailsAreRequiredThenStoredOnTheServerAndInTheSessionAndShownAtTheNextLogin() {
        SettingsActivity settings = openSettings(ARJUN);
        BankDetailsBotomDialog bank = (BankDetailsBotomDialog) open(settings, settings.bankDetails, "bank-details");
        // The label for the transfer code is already filled in when the dialog opens, before any
        // input.
        assertEquals("IFSC", bank.transactionTypeCodeText.getText().toString());
        bank.bankNameEdt.setText("State Bank");
        // A single blank field is enough to refuse the whole form.
        bank.accountHolderNameEdt.setText("");
        bank.okButton.performClick();
        assertEquals(settings.getString(R.string.please_enter_all_field), ShadowToast.getTextOfLatestToast());
        bank.accountHolderNameEdt.setText("Arjun K Mehta");
        bank.accountNuberEdt.setText("5550001112");
        bank.transactionTypeCodeEdt.setText("SBIN0000123");
        bank.okButton.performClick();
        waitFor("the answer", () -> dialog(settings, "bank-details") == null);
        assertEquals(settings.getString(R.string.details_updated_successfully), snackbar(settings));
        JsonObject stored = Store.obj(backend.store().byId("drivers", "1"), "bank_details");
        assertEquals("Arjun K Mehta", Store.str(stored, "account_holder_name"));
        assertEquals("1", Store.str(stored, "account_type"));
        // Besides the server record, the session keeps the details; the dialog reopened in the
        // same session and the one opened after a new login both show them.
        assertEquals("5550001112", settings.getSessionmanager().getBankDetals().getAccountNumber());
        bank = (BankDetailsBotomDialog) open(settings, settings.bankDetails, "bank-details");
        assertEquals("SBIN0000123", bank.transactionTypeCodeEdt.getText().toString());
        SettingsActivity next = openSettings(ARJUN, settings);
        bank = (BankDetailsBotomDialog) open(next, next.bankDetails, "bank-details");
        assertEquals("Arjun K Mehta", bank.accountHolderNameEdt.getText().toString());
        assertEquals("5550001112", bank.accountNuberEdt.getText().toString());
    }

    @Test
    public void withNoAccountTypesConfiguredTheBankDetailsSaySoInWords() {
        // Index 1 is removed before index 0 so both indexes stay valid; in the other order the
        // second removal would address a list that has already shifted.
        backend.store().list("account_types").remove(1);
        backend.store().list("account_types").remove(0);
        SettingsActivity settings = openSettings(ARJUN);
        open(settings, settings.bankDetails, "bank-details");
        assertEquals(settings.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The activity is built from its own controller so it can be recreated; all five dialogs are
     * opened, then each must be found again by tag on the new instance.
     */
    @Test
    public void theSettingsDialogsComeBackAfterARotationAndASaveThenClosesThem() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.four.performClick();
        org.robolectric.android.controller.ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingsActivity before = controller.get();
        View[] entries = {before.edit_email, before.nifSettings, before.edit_phone, before.bankDetails, before.referal_code_text};
        String[] tags = {"email", "nif", "phone", "bank-details", "alert"};
        for (int i = 0; i < tags.length; i++) {
            open(before, entries[i], tags[i]);
        }
        controller.recreate();
        SettingsActivity settings = controller.get();
        for (String tag : tags) {
            assertTrue(tag, dialog(settings, tag) != null);
        }
        // The restored alert still shows the referral code, so its text survives the recreation.
        assertEquals("ARJU1", ((AlertBottonDialog) dialog(settings, "alert")).description.getText().toString());
        ChangeNifNumber nif = (ChangeNifNumber) dialog(settings, "nif");
        // Saving from a restored dialog must still reach the server and close that dialog on the
        // new activity.
        nif.nifEdt.setText("PT123456789");
        nif.okButton.performClick();
        waitFor("the change", () -> dialog(settings, "nif") == null);
        assertEquals("PT123456789", Store.str(backend.store().byId("drivers", "1"), "nif_number"));
    }

    @Test
    public void theRideOptionSwitchesAreStoredPutBackWhenTheServerRefusesAndShownAtTheNextLogin() {
        // The ride configuration is changed before the screen opens, and with both options on, the
        // upgrade layout is shown.
        JsonObject rideConfig = Store.obj(Store.obj(backend.store().settings(), "config"), "ride_config");
        rideConfig.addProperty("auto_upgrade", true);
        rideConfig.addProperty("manual_downgrade", true);
        SettingsActivity settings = openSettings(ARJUN);
        assertEquals(View.VISIBLE, settings.autoUpgradLayout.getVisibility());
        settings.autoUpgradeSwitch.setChecked(true);
        waitFor("the answer", () -> settings.getString(R.string.details_updated_successfully).equals(snackbar(settings)));
        assertTrue(Store.bool(backend.store().byId("drivers", "1"), "auto_upgrade"));

        // Turning manual_downgrade off after the screen is open leaves the switch clickable while
        // the server now refuses it; the switch is then set back unchecked and kept enabled.
        rideConfig.addProperty("manual_downgrade", false);
        settings.manualUpgradeSwitch.setChecked(true);
        waitFor("the refusal", () -> "This option is not available in your area".equals(snackbar(settings)));
        assertFalse(settings.manualUpgradeSwitch.isChecked());
        assertTrue(settings.manualUpgradeSwitch.isEnabled());
        // After the new login only the switch the server accepted is on.
        SettingsActivity next = openSettings(ARJUN, settings);
        assertTrue(next.autoUpgradeSwitch.isChecked());
        assertFalse(next.manualUpgradeSwitch.isChecked());
    }

    @Test
    public void developerOptionsOpenTheDebuggingScreensOnlyWithTheDeveloperPassword() {
        SettingsActivity settings = openSettings(ARJUN);
        DeveloperOptionBottomDialog developer = (DeveloperOptionBottomDialog) open(settings, settings.developerLayout, "developer");
        // A wrong password closes the dialog with a toast and shows no list of screens.
        developer.developerPasswordEdt.setText("guess");
        developer.allowBtn.performClick();
        waitFor("the refusal", () -> dialog(settings, "developer") == null);
        assertEquals("Wrong developer password", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(settings, "debugging_screens"));

        developer = (DeveloperOptionBottomDialog) open(settings, settings.developerLayout, "developer");
        // This password is accepted, and the list of debugging screens then appears under its own
        // tag.
        developer.developerPasswordEdt.setText("dev-1234");
        developer.allowBtn.performClick();
        waitFor("the screens", () -> dialog(settings, "debugging_screens") != null);
        BottomListDialog screens = (BottomListDialog) dialog(settings, "debugging_screens");
        // The click that opens the API logs sits on the first row's root view, not on the row
        // itself.
        row(screens.placeholder, 0).findViewById(R.id.root_view).performClick();
        started(settings, ApiLogsActivity.class);
    }

    @Test
    public void theTermsPageShowsTheServersTextOrItsRefusal() {
        SettingsActivity settings = openSettings(ARJUN);
        settings.onTermsClick(null);
        CMSActivity cms = next(settings, CMSActivity.class);
        // The page text loads asynchronously, so the test polls until the server's text is shown.
        waitFor("the page", () -> cms.tc.getText().toString().contains("Drivers keep their documents valid."));
        assertEquals(settings.getString(R.string.terms_and_condition), cms.title.getText().toString());

        // With the page removed, the same key gets a refusal shown as a snackbar on the CMS
        // screen.
        backend.store().list("cms_pages").remove(0);
        settings.onTermsClick(null);
        CMSActivity missing = next(settings, CMSActivity.class);
        waitFor("the refusal", () -> "Page not found".equals(snackbar(missing)));
    }

    @Test
    public void aTermsPushOpensItsWebPage() {
        openMainScreen(ARJUN);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The body is a JSON string; its notification_type selects the terms handling and
        // segment_data.url is the page the tap must load.
        service.onMessageReceived(new RemoteMessage.Builder("driver@push")
                .addData("title", "New terms")
                .addData("body", "{\"notification_type\":\"TERMS_AND_CONDITIONS\",\"message\":\"Please read\","
                        + "\"segment_data\":{\"url\":\"https://example.com/terms\"}}")
                .build());
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Takes the most recently posted notification and rebuilds the intent saved in its
        // PendingIntent, as a tap would deliver it.
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        URLLoaderActivity page = Robolectric.buildActivity(URLLoaderActivity.class, tap).setup().get();
        assertEquals("https://example.com/terms", shadowOf(page.webView).getLastLoadedUrl());
        // Back on the web page finishes it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePromotionsInboxListsThoseForTheDriverOrSaysThereAreNone() {
        MainActivity main = openMainScreen(ARJUN);
        // Bottom menu item six opens the promotions inbox.
        main.mainSceenMenuView.six.performClick();
        NotificationActivity inbox = next(main, NotificationActivity.class);
        // The inbox fills asynchronously; exactly two stored promotions are listed for this
        // driver, in this order.
        waitFor("the promotions", () -> rows(inbox.placeholder).size() == 2);
        assertEquals("Your badge", ((HolderNotifications) rows(inbox.placeholder).get(0)).mData.getTitle());
        assertEquals("Weekend bonus", ((HolderNotifications) rows(inbox.placeholder).get(1)).mData.getTitle());

        // Index 2 is removed before index 0 so the lower index still points at the intended entry;
        // whatever remains must not be listed for this driver, since the inbox then reports none.
        backend.store().list("promotions").remove(2);
        backend.store().list("promotions").remove(0);
        main.mainSceenMenuView.six.performClick();
        NotificationActivity empty = next(main, NotificationActivity.class);
        waitFor("the answer", () -> "No notifications yet".equals(snackbar(empty)));
        assertEquals(0, rows(empty.placeholder).size());
    }

    @Test
    public void theQrScannerAsksForTheCameraThenShowsWhatItRead() {
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class).setup().get();
        scanner.findViewById(R.id.scan).performClick();
        // The first tap only requests permissions under request code 501.
        assertEquals(501, shadowOf(scanner).getLastRequestedPermission().requestCode);
        // Discards whatever the first tap queued, so the next read sees only the intent started
        // after the grant.
        shadowOf(scanner).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is made on the application first, then reported through the callback with code
        // 501 as the system would report it.
        scanner.onRequestPermissionsResult(501, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(scanner).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());

        QrCodeActivity.scan("DRIVER-42");
        QrCodeActivity camera = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        // Hands the camera activity's result code and data back to the scanner, which shows the
        // text it read in an alert dialog.
        shadowOf(scanner).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("DRIVER-42", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // ---- helpers

    /** Logs in through the app and opens the settings from the main screen's bottom menu. */
    private static SettingsActivity openSettings(String phone) {
        MainActivity main = openMainScreen(phone);
        main.mainSceenMenuView.four.performClick();
        return next(main, SettingsActivity.class);
    }

    /** Logs out from these settings, then logs in again (as this driver) and opens the settings. */
    private static SettingsActivity openSettings(String phone, SettingsActivity current) {
        // Logout must finish this activity and start the config loader before the new login, so
        // every value shown afterwards is loaded again.
        current.onLogoutClick(null);
        waitFor("the logout", current::isFinishing);
        assertEquals(ConfigLoaderActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        return openSettings(phone);
    }

    /** Taps the entry and returns the dialog it shows under this tag. */
    private static Object open(SettingsActivity settings, View entry, String tag) {
        entry.performClick();
        // Idling lets the dialog the entry shows attach before the lookup by tag; the lookup gives
        // null if nothing was shown under that tag.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog(settings, tag);
    }

    /**
     * Takes the next started intent, asserts its target class and returns it for extra checks; if
     * nothing was started, getComponent is called on null and throws NullPointerException.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the snackbar shown on the screen once the main looper is idle, or null. */
    static String snackbar(Activity activity) {
        // Idles first so a snackbar posted by a callback that just ran is on screen before the
        // inherited helper reads it; this static method hides that helper for calls made in this
        // class.
        shadowOf(Looper.getMainLooper()).idle();
        return AppTest.snackbar(activity);
    }
}
