/*
 * Drives the sign-in and sign-up screens end to end under Robolectric, against the `backend` that
 * AppTest provides. Each test checks both the screens that get started and the driver, OTP and
 * settings records that `Store` holds. Every test reaches the login screen the way the app does,
 * by building the configuration loader in openLogin and waiting for the login screen it opens.
 * Typed fields and clicks are followed by waitFor or waitForStarted, because the server answers
 * off the main thread. OTP codes are read back from the store's "otps" list by sentOtp, so no test
 * depends on a fixed code. Tests that change the store's settings do so before openLogin, and the
 * session is checked through a SessionManager built fresh on each call.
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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.LanguageSelectAcivity;
import com.ixromex.multiserviceoperator.activity.LoginActivity;
import com.ixromex.multiserviceoperator.activity.OTPVerifierActivity;
import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseOne;
import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseThree;
import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseTwo;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.UpdatePasswordActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangePhoneNumberDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Store;

/**
 * Sign-in and sign-up from the login screen that the start chain opens: log in, forgot password, OTP, sign-up
 * steps 1 to 3, demo account, language and logout (settings row, phone change, push).
 */
public class SignInTest extends AppTest {

    @Test
    public void loginWithTheRightPasswordFillsTheSessionAndOpensTheMainScreen() {
        LoginActivity login = openLogin();
        login.phoneEdt.setText("9876543210");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();

        // waitForStarted pops the started intent, so any later wait on the same login screen only
        // sees screens started after this one.
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // No country is picked here, so COUNTRY_CODE carries the picker's starting country, and
        // driver id "1" is the store record of this number.
        assertEquals("1", main.getStringExtra("DRIVER_ID"));
        assertEquals("IN", main.getStringExtra("COUNTRY_CODE"));
        assertEquals("1", main.getStringExtra("COUNTRY_AREA_ID"));
        assertTrue(login.isFinishing());
        SessionManager session = session();
        assertTrue(session.isLogin());
        // The session token must equal the token the backend wrote on the driver record, which
        // shows that the session was filled from the login response.
        assertEquals(Store.str(backend.store().byId("drivers", "1"), "access_token"), session.getAccessToken());
        assertEquals("Arjun", session.getDriverDetails().getData().getDriver().getFirst_name());
    }

    @Test
    public void anUnfinishedSignUpResumesAtItsStep() {
        // A driver whose sign-up stopped part way is sent to the next step instead of the main
        // screen: driver 2 resumes at step two, driver 3 at step three.
        LoginActivity login = openLogin();
        login.phoneEdt.setText("9876500001");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        Intent step2 = waitForStarted(login);
        assertEquals(RegisterActivityPhaseTwo.class.getName(), step2.getComponent().getClassName());
        assertEquals("2", step2.getStringExtra("DRIVER_ID"));

        // A fresh loader and login screen are built for the second driver. The country is switched
        // to GB before the number is sent, because the store keeps numbers with their country
        // prefix, as the "+91" numbers further down show.
        login = openLogin();
        login.countryCodepicker.setCountryForNameCode("GB");
        login.phoneEdt.setText("7700900123");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        Intent step3 = waitForStarted(login);
        assertEquals(RegisterActivityPhaseThree.class.getName(), step3.getComponent().getClassName());
        assertEquals("3", step3.getStringExtra("DRIVER_ID"));
        assertEquals("3", step3.getStringExtra("COUNTRY_AREA_ID"));
        // Resuming a sign-up does not log the driver in.
        assertFalse(session().isLogin());
    }

    @Test
    public void loginRefusesMissingFieldsAndAWrongPassword() {
        // The first three refusals are checked in the app before any request: a missing number, a
        // missing password and a too-short password each give their own snackbar.
        LoginActivity login = openLogin();
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.please_enter_number), snackbar(login));

        login.phoneEdt.setText("9876543210");
        login.passwordEdt.setText("");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.please_enter_password), snackbar(login));

        // Three characters is under the minimum, so the shorter-password message is expected
        // rather than a server answer.
        login.passwordEdt.setText("abc");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.password_minimum_6_or_8), snackbar(login));
        assertEquals("", Store.str(backend.store().byId("drivers", "1"), "access_token"));

        login.passwordEdt.setText("wrong-password");
        login.loginButton.performClick();
        // A wrong password passes the local checks, so the refusal comes from the server later,
        // and waitFor polls the snackbar until it shows that text.
        waitFor("the server's answer", () -> "Invalid password".equals(snackbar(login)));
        assertFalse(login.isFinishing());
        // After the refusal nothing has been started, login stays open and the session is still
        // empty.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(session().isLogin());
    }

    @Test
    public void withPhoneAndEmailLoginBothOnTheNumberAndItsPasswordAreStillRequired() {
        // The email login flag is set in the store's settings before openLogin, so the loader
        // built there fetches a configuration that already has it on.
        Store.obj(Store.obj(backend.store().settings(), "config"), "login").addProperty("email", true);
        LoginActivity login = openLogin();
        login.emialEdt.setText("arjun.driver@example.com");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        // Even with email login enabled and an email typed, a missing phone number is still
        // refused first.
        assertEquals(login.getString(R.string.please_enter_number), snackbar(login));

        login.phoneEdt.setText("9876543210");
        login.passwordEdt.setText("abc");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.password_minimum_6_or_8), snackbar(login));
        assertEquals("", Store.str(backend.store().byId("drivers", "1"), "access_token"));
    }

    @Test
    public void forgotPasswordVerifiesThePhoneAndTheNewPasswordReplacesTheOld() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgot_password_text).performClick();
        // The intent is only peeked, not popped, so next can still find it after its OTP_TYPE is
        // read. Type "2" is the forgot-password flow here, "1" is sign-up and "3" is the phone
        // change in the tests below.
        Intent request = shadowOf(login).peekNextStartedActivity();
        assertEquals("2", request.getStringExtra("OTP_TYPE"));
        OTPVerifierActivity otp = next(login, OTPVerifierActivity.class);
        otp.phoneEdt.setText("9876543210");
        otp.optBtn.performClick();
        // The OTP box appears only after the server has accepted the number and sent a code, so it
        // is waited for before any code is typed.
        waitFor("the OTP box", () -> otp.otpEdt.getVisibility() == View.VISIBLE);
        // The code is looked up by the full number with its +91 prefix and by type "2".
        otp.otpEdt.setText(sentOtp("+919876543210", "2"));
        otp.verifyBtn.performClick();
        assertTrue(otp.isFinishing());
        // Robolectric does not deliver an activity's result by itself. receiveResult hands the OTP
        // screen's result code and intent back to login as the answer to the original request, and
        // that answer is what makes login open the update-password screen.
        shadowOf(login).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());

        UpdatePasswordActivity update = next(login, UpdatePasswordActivity.class);
        update.updatePasswordEdt.setText("newsecret7");
        update.confirmPasswordEdt.setText("newsecret7");
        update.updatePasswordButton.performClick();
        // Straight after the click, the request is still in flight: the header still shows the
        // update title and OK is hidden.
        assertEquals(update.getString(R.string.update_password), update.headerText.getText().toString());
        assertEquals(View.GONE, update.okButton.getVisibility());
        // Once the server confirms, the header changes, both password fields are hidden and only
        // OK is shown, which closes the screen.
        waitFor("the password to be updated", () -> update.getString(R.string.password_updated).equals(update.headerText.getText().toString()));
        assertEquals(View.GONE, update.passwordLayout.getVisibility());
        assertEquals(View.GONE, update.confirmPasswordLayout.getVisibility());
        assertFalse(update.updatePasswordEdt.isShown());
        assertFalse(update.passwordhide_confirmupdate.isShown());
        assertEquals(View.VISIBLE, update.okButton.getVisibility());
        update.okButton.performClick();
        assertTrue(update.isFinishing());

        // Logging in again proves the server replaced the password: the old one is now refused and
        // the new one reaches the main screen.
        login.phoneEdt.setText("9876543210");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        waitFor("the old password to be refused", () -> "Invalid password".equals(snackbar(login)));
        login.passwordEdt.setText("newsecret7");
        login.loginButton.performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void signUpFromTheLoginScreenVerifiesThePhoneByOtpAndOpensStepTwo() {
        LoginActivity login = openLogin();
        // The sign-up link opens step one of registration, where every field and the terms
        // checkbox are filled before sending.
        login.findViewById(R.id.sign_up_text).performClick();
        RegisterActivityPhaseOne form = next(login, RegisterActivityPhaseOne.class);
        form.edtFirstName.setText("Meera");
        form.lastNameEdt.setText("Iyer");
        form.phoneEdt.setText("9123456789");
        form.emailEdt.setText("meera@example.com");
        form.passwordEdt.setText("meera123");
        form.confirmPasswordEdt.setText("meera123");
        form.checkBox.setChecked(true);
        form.signUpBtn.performClick();

        // The form asks for OTP verification of the new number with type "1".
        Intent request = waitForStarted(form);
        assertEquals("1", request.getStringExtra("OTP_TYPE"));
        // The OTP screen is built from the form's own request. Its box is visible straight after
        // setup with no wait, unlike the forgot-password flow, where the number is typed first.
        OTPVerifierActivity otp = Robolectric.buildActivity(OTPVerifierActivity.class, request).setup().get();
        assertEquals(View.VISIBLE, otp.otpEdt.getVisibility());
        String code = sentOtp("+919123456789", "1");
        // A wrong code is made by typing "1111" when the real code is "0000" and "0000" otherwise,
        // so it always differs from the code that was sent.
        otp.otpEdt.setText(code.equals("0000") ? "1111" : "0000");
        otp.verifyBtn.performClick();
        assertEquals("OTP Incorrect.", snackbar(otp));
        assertFalse(otp.isFinishing());
        otp.otpEdt.setText(code);
        otp.verifyBtn.performClick();
        assertTrue(otp.isFinishing());
        // The OTP screen's result is handed back to the form, and only then does the form create
        // the driver and open step two.
        shadowOf(form).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());

        // Step two receives the new driver's id. That record stores the full number with its
        // prefix and signup_step "1", and the country code is passed along as IN.
        RegisterActivityPhaseTwo step2 = waitForNext(form, RegisterActivityPhaseTwo.class);
        String id = step2.getIntent().getStringExtra("DRIVER_ID");
        JsonObject driver = backend.store().byId("drivers", id);
        assertEquals("+919123456789", Store.str(driver, "phone_number"));
        assertEquals("1", Store.str(driver, "signup_step"));
        assertEquals("IN", step2.getIntent().getStringExtra("COUNTRY_CODE"));
    }

    @Test
    public void signUpStepsTwoAndThreeSaveTheProfileAndTheWorkModeThenReturnToLogin() {
        RegisterActivityPhaseTwo step2 = openStepTwo();

        // With nothing filled in, proceed is refused first because no photo has been chosen.
        step2.proceedButton.performClick();
        assertEquals(step2.getString(R.string.please_select_image), snackbar(step2));

        step2.areaLayout.performClick();
        // The area choice is a list dialog, and its first entry is picked.
        ListView areas = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        areas.performItemClick(null, 0, 0);
        // The camera permission is granted beforehand, so choosing the first option of the photo
        // dialog starts the capture intent straight away, with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        step2.profileImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = waitForStarted(step2);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 60 by 80 bitmap is returned in the "data" extra as the camera's result.
        shadowOf(step2).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        step2.edtAddressLine.setText("12 MG Road");
        step2.edtCity.setText("Bengaluru");
        step2.edtPostalCode.setText("560001");
        step2.genderRadioGroup.check(R.id.male_radio_button);
        // The photo is handled asynchronously, so proceed is clicked again on each poll until step
        // two starts a screen. A click made before the photo is ready starts nothing.
        waitFor("the photo", () -> {
            step2.proceedButton.performClick();
            return shadowOf(step2).peekNextStartedActivity() != null;
        });
        RegisterActivityPhaseThree step3 = next(step2, RegisterActivityPhaseThree.class);
        // Driver 2 is the record from openStepTwo. After step two it has signup_step "2", gender
        // "1" from the male button, and a profile image stored as a base64 data URI with the
        // prefix checked here.
        JsonObject driver = backend.store().byId("drivers", "2");
        assertEquals("2", Store.str(driver, "signup_step"));
        assertEquals("1", Store.str(driver, "driver_gender"));
        assertTrue(Store.str(driver, "profile_image").startsWith("data:image/png;base64,/9j/"));
        // Step three receives the country area that the backend saved on the driver record.
        assertEquals(Store.str(driver, "country_area_id"), step3.getIntent().getStringExtra("COUNTRY_AREA_ID"));

        // The work modes are a RecyclerView, so position 1 must be scrolled to and laid out before
        // its view holder exists and can be clicked.
        step3.placeholder.scrollToPosition(1);
        waitFor("the handyman mode", () -> step3.placeholder.findViewHolderForAdapterPosition(1) != null);
        step3.placeholder.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.driver_mode_layout).performClick();
        step3.proceedButton.performClick();
        // After proceed, a dialog tagged "alert" appears, and its OK leads back to login.
        waitFor("the success alert", () -> dialog(step3, "alert") != null);
        ((AlertBottonDialog) dialog(step3, "alert")).okButton.performClick();
        next(step3, LoginActivity.class);
        // The record fetched before step three is read again here, so these checks rely on the
        // store updating that same object: signup_step "3" and segment group "2" for the chosen
        // mode.
        assertEquals("3", Store.str(driver, "signup_step"));
        assertEquals("2", Store.str(driver, "segment_group_id"));
    }

    @Test
    public void aCameraDeniedAtSignUpStepTwoIsNotAskedForAgain() {
        RegisterActivityPhaseTwo step2 = openStepTwo();
        // The permission is denied before the click, so choosing the camera makes the screen
        // request permission instead of starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        step2.profileImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(step2).getLastRequestedPermission();
        // The denial is delivered by calling the callback directly with the request's own code.
        // The last request then staying the same object shows that no second request was made.
        step2.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(step2).getLastRequestedPermission());
    }

    @Test
    public void choosingALanguageSetsTheLocaleAndReloadsTheConfigurationInIt() {
        // A logged-in session is set up first, because the settings screen is opened on top of it.
        loginAs("9876543210");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click handler is called directly with a null view.
        settings.onLanguageClick(null);
        LanguageSelectAcivity language = next(settings, LanguageSelectAcivity.class);
        waitFor("the languages", () -> language.placeholder.findViewHolderForAdapterPosition(1) != null);
        // The item at position 1 is chosen and confirmed, and the session's locale becomes "ar" at
        // once.
        language.placeholder.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        language.doneButton.performClick();
        assertEquals("ar", session().getLocale());
        // Three seconds of main-looper time are run so that delayed posts complete: settings
        // finishes and the language screen starts the loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(settings.isFinishing());
        ConfigLoaderActivity loader = next(language, ConfigLoaderActivity.class);
        waitFor("the configuration", () -> shadowOf(loader).peekNextStartedActivity() != null);
        // The first segment's group name is compared with fixed text written as Unicode escapes,
        // and the loader's own resources report the "ar" locale, which shows the configuration was
        // fetched again after the change.
        assertEquals("\u0633\u0627\u0626\u0642", loader.getConfigurationManager().getSegments().get(0).getGroup_name());
        assertEquals("ar", loader.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aLanguageChosenRightBeforeTheAppGoesToTheBackgroundStillReloadsTheConfiguration() {
        loginAs("9876543210");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onLanguageClick(null);
        // The controller is kept so the language screen can be paused and stopped later.
        org.robolectric.android.controller.ActivityController<LanguageSelectAcivity> controller =
                Robolectric.buildActivity(LanguageSelectAcivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        LanguageSelectAcivity language = controller.get();
        waitFor("the languages", () -> language.placeholder.findViewHolderForAdapterPosition(1) != null);
        language.placeholder.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        language.doneButton.performClick();
        // The screen is paused and stopped right after done and before the three-second delay
        // runs. The loader must still be started and the screen must still finish.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ConfigLoaderActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void logoutFromSettingsEndsTheSessionOnTheServerAndReturnsToLogin() {
        loginAs("9876543210");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click handler is called directly with a null view, and the test waits until settings
        // is finishing.
        settings.onLogoutClick(null);
        waitFor("the logout", () -> settings.isFinishing());
        // Logout clears the local session and the token on the server record.
        assertFalse(session().isLogin());
        assertEquals("", Store.str(backend.store().byId("drivers", "1"), "access_token"));
        // The restart is looked up on the application, not on the settings screen, and the loader
        // built from it leads back to login now that there is no session.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConfigLoaderActivity loader = Robolectric.buildActivity(ConfigLoaderActivity.class, restart).setup().get();
        waitForNext(loader, LoginActivity.class);
    }

    @Test
    public void aLogoutPushClearsTheSessionAndItsNotificationLeadsToLogin() {
        loginAs("9876543210");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message is built with RemoteMessage.Builder and passed straight to the service. Its
        // body is a JSON string whose notification_type is LOGOUT.
        service.onMessageReceived(new RemoteMessage.Builder("driver@push")
                .addData("title", "Logged out")
                .addData("body", "{\"notification_type\":\"LOGOUT\",\"message\":\"You were logged out\"}")
                .build());
        // The session is checked right away with no wait, so it is cleared while the message is
        // handled.
        assertFalse(session().isLogin());
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken, and the intent saved in its PendingIntent is
        // what a tap would start.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ConfigLoaderActivity loader = Robolectric.buildActivity(ConfigLoaderActivity.class, tap).setup().get();
        waitForNext(loader, LoginActivity.class);
    }

    @Test
    public void inDemoModeTheLoginScreenOffersADemoAccountThatOpensTheMainScreen() {
        // Demo mode is switched on in the store's general_config before openLogin, and the login
        // screen then shows a dialog tagged "demo".
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("demo", true);
        LoginActivity login = openLogin();
        DemoLoginDialog demo = (DemoLoginDialog) dialog(login, "demo");
        demo.nameEdt.setText("Dev");
        demo.lastnameEdt.setText("Tester");
        demo.emailEdt.setText("dev.tester@example.com");
        demo.phoneEdt.setText("9000000001");
        demo.submitButton.performClick();

        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The driver is found by the DRIVER_ID passed to the main screen. Its record is flagged as
        // a demo, and its token is the one the session holds.
        JsonObject driver = backend.store().byId("drivers", main.getStringExtra("DRIVER_ID"));
        assertTrue(Store.bool(driver, "demo"));
        assertEquals(Store.str(driver, "access_token"), session().getAccessToken());
    }

    @Test
    public void aNewPhoneFromSettingsIsVerifiedByOtpThenTheDriverIsLoggedOutToUseIt() {
        loginAs("9876543210");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.edit_phone.performClick();
        // The main looper is idled so that the dialog shown after the click exists before it is
        // looked up by its "phone" tag.
        shadowOf(Looper.getMainLooper()).idle();
        ChangePhoneNumberDialog change = (ChangePhoneNumberDialog) dialog(settings, "phone");
        change.phoneEdt.setText("9123400000");
        change.okButton.performClick();

        Intent request = waitForStarted(settings);
        // The phone change uses OTP type "3".
        assertEquals("3", request.getStringExtra("OTP_TYPE"));
        OTPVerifierActivity otp = Robolectric.buildActivity(OTPVerifierActivity.class, request).setup().get();
        waitFor("the OTP box", () -> otp.otpEdt.getVisibility() == View.VISIBLE);
        otp.otpEdt.setText(sentOtp("+919123400000", "3"));
        otp.verifyBtn.performClick();
        // Verification ends with a logout. The record then holds the new full number, and the
        // restart goes through the configuration loader.
        waitFor("the logout", () -> !session().isLogin());
        assertEquals("+919123400000", Store.str(backend.store().byId("drivers", "1"), "phone_number"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfigLoaderActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aPhoneChangeKeepsTheCountryUntilSentAndTheSameDigitsInAnotherCountryAreANewNumber() {
        loginAs("9876543210");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.edit_phone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePhoneNumberDialog change = (ChangePhoneNumberDialog) dialog(settings, "phone");
        // Picking GB and then dismissing without sending must not stick: reopening shows IN and
        // the current number again.
        change.countryCodepicker.setCountryForNameCode("GB");
        change.dismiss();
        settings.edit_phone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePhoneNumberDialog again = (ChangePhoneNumberDialog) dialog(settings, "phone");
        assertEquals("IN", again.countryCodepicker.getSelectedCountryNameCode());
        assertEquals("9876543210", again.phoneEdt.getText().toString());

        // The same digits with GB are a different number, so they are sent. The OTP request
        // carries COUNTRY GB, and the session's country code is already GB.
        again.countryCodepicker.setCountryForNameCode("GB");
        again.phoneEdt.setText("9876543210");
        again.okButton.performClick();
        Intent request = waitForStarted(settings);
        assertEquals("3", request.getStringExtra("OTP_TYPE"));
        assertEquals("GB", request.getStringExtra("COUNTRY"));
        assertEquals("GB", session().getCountrycode());
    }

    // ---- helpers

    /** Logs the driver of this (Indian) number in through the login screen, as far as the main screen's start. */
    /** Sign-up step 2, where the login of the driver who finished step 1 (9876500001) leads. */
    private static RegisterActivityPhaseTwo openStepTwo() {
        LoginActivity login = openLogin();
        login.phoneEdt.setText("9876500001");
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        // waitForNext is used instead of waitForStarted because callers need the built step-two
        // screen, not just its intent.
        return waitForNext(login, RegisterActivityPhaseTwo.class);
    }

    private static void loginAs(String number) {
        LoginActivity login = openLogin();
        login.phoneEdt.setText(number);
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        // Only the started intent is checked and popped. The main screen itself is never built, so
        // callers go on from the stored session alone.
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    /** The configuration loader (as the launcher opens it) and the login screen it leads to. */
    private static LoginActivity openLogin() {
        // The loader is built with no intent and leads to login only after it has fetched the
        // configuration.
        ConfigLoaderActivity loader = Robolectric.buildActivity(ConfigLoaderActivity.class).setup().get();
        return waitForNext(loader, LoginActivity.class);
    }

    private static Intent waitForStarted(Activity from) {
        // The intent is peeked while polling and popped once it appears, so the next call on the
        // same activity waits for a new start.
        waitFor("a screen to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The code the stand-in sent (by SMS) to this phone for this OTP type. */
    private String sentOtp(String phone, String type) {
        // OTPs are scanned in list order, and the first one matching both the full number and the
        // type is returned. If none matches, an AssertionError fails the test.
        for (JsonElement e : backend.store().list("otps")) {
            JsonObject o = e.getAsJsonObject();
            if (phone.equals(Store.str(o, "user_name")) && type.equals(Store.str(o, "type"))) {
                return Store.str(o, "otp");
            }
        }
        throw new AssertionError("no OTP sent to " + phone);
    }

    private static SessionManager session() {
        // A new SessionManager is built on the application context at every call, so no object is
        // kept between checks.
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** The text of the snackbar shown on the screen once the main looper is idle, or null. */
    static String snackbar(Activity activity) {
        // The main looper is idled first so a snackbar posted by the last click is on screen
        // before AppTest reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return AppTest.snackbar(activity);
    }
}
