/*
 * Drives the app's start in Robolectric: the splash screen hands over to the configuration loader,
 * which opens the login screen once the backend answers. The second test stops the backend first
 * and checks that the loader waits on its retry sheet, then moves on after a tap once the backend
 * is back.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.LoginActivity;
import com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: launcher → configuration → login screen.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherLoadsConfigurationAndShowsLoginWithItsCountries() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash finishes itself as soon as setup is done, so the loader it started is taken
        // from it here.
        assertTrue(splash.isFinishing());
        ConfigLoaderActivity loader = next(splash, ConfigLoaderActivity.class);
        LoginActivity login = waitForNext(loader, LoginActivity.class);

        assertEquals("1.0.0", loader.getConfigurationManager().getCongigurationversion());
        // The country list is joined with a trailing comma, so two countries give "IN,GB,". The
        // first, IN, is preselected with +91, and the phone field is shown instead of the email
        // field.
        assertEquals("IN,GB,", login.getConfigurationManager().getCountriesAsString());
        assertEquals("IN", login.countryCodepicker.getSelectedCountryNameCode());
        assertEquals("+91", login.phonecode);
        assertEquals(View.VISIBLE, login.phoneLayout.getVisibility());
        assertEquals(View.GONE, login.emialEdt.getVisibility());
    }

    @Test
    public void withTheBackendDownTheRetrySheetLoadsTheConfigurationOnceItIsUp() {
        backend.stop();
        ConfigLoaderActivity loader = Robolectric.buildActivity(ConfigLoaderActivity.class).setup().get();
        waitFor("the retry sheet", () -> dialog(loader, "no-internet") != null);
        // While the sheet is up no screen has been started, so the loader does not move on without
        // its configuration.
        assertNull(org.robolectric.Shadows.shadowOf(loader).peekNextStartedActivity());

        // A new backend is started on the same port, so the loader's next request reaches it with
        // no change to the app.
        backend = server.BackendServer.start(port());
        NoInternetbottomDialog sheet = (NoInternetbottomDialog) dialog(loader, "no-internet");
        sheet.tryAgainButton.performClick();
        LoginActivity login = waitForNext(loader, LoginActivity.class);
        assertNotNull(login);
        assertEquals("IN,GB,", login.getConfigurationManager().getCountriesAsString());
    }
}
