/*
 * Posts the device type, app version and, for a logged-in driver, the driver id to the
 * configuration endpoint as soon as the screen is created. One listener field handles the answer.
 * A good answer is parsed, stored in configurationManager with its version, and then checked for
 * maintenance before openNextScreen picks the next activity. Server messages and parse failures
 * show a dialog built with FinishOnOkListener. Network errors go to handleApiErroCode with a
 * ConfigRetryListener instead.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelLogin;

import java.util.HashMap;

import app.ui.callbacks.ConfigRetryListener;
import app.ui.callbacks.FinishOnOkListener;

/**
 * Loads the configuration, stores it, and sends the driver on: to the main screen when logged in, otherwise
 * to the login screen. While the app is under maintenance it shows the message, and its OK closes the app.
 */
public class ConfigLoaderActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_loader);
        attachRootView(findViewById(R.id.root_view));
        fetchConfiguation();
    }

    /**
     * driver_id is added only when the session is logged in, so a logged-out start sends just
     * device and apk_version.
     */
    public final void fetchConfiguation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("device", "1");
        map.put("apk_version", "4.0");
        if (sessionManager.isLogin()) {
            map.put("driver_id", sessionManager.getDriverDetails().getData().getDriver().getId());
        }
        apiManager.postRequest(EndPoints.Configuration, onConfigurationApiCallListeners, map);
    }

    public OnApiCallListeners onConfigurationApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onProgress(String tag, String message) {

        }

        @Override
        public void onResultOne(String tag, String response) {
            ModelConfiguration modelConfiguration = getGson().fromJson(response, ModelConfiguration.class);
            // Clears the session's config-updatable flag once a fresh configuration has arrived.
            sessionManager.setConfigUptable(false);
            // The raw JSON is stored together with the parsed version. The maintenance check that
            // follows reads configurationManager's stored state, so storing must come first.
            configurationManager.updateConfiguration(response, modelConfiguration.getVersion());
            if (configurationManager.isAppIsUndemaintainance()) {
                // The message shown comes from the parsed model. openNextScreen is not reached on
                // this branch, so the driver stays on this screen.
                showErrorDialoge(getString(R.string.app_name), "" + modelConfiguration.getData().getApp_maintainance().getShow_message(), new FinishOnOkListener(ConfigLoaderActivity.this));
            } else {
                openNextScreen();
            }
        }

        @Override
        public void onResultZero(String tag, String message) {
            showErrorDialoge(getString(R.string.app_name), "" + message, new FinishOnOkListener(ConfigLoaderActivity.this));
        }

        @Override
        public void onApiParseException(String tag, String message) {
            showErrorDialoge("" + tag, "" + message, new FinishOnOkListener(ConfigLoaderActivity.this));
        }

        @Override
        public void onError(String tag, ANError error) {
            // Network and HTTP failures are not closed with a dialog here; they go to the shared
            // handler with a retry listener bound to this activity.
            handleApiErroCode(error, new ConfigRetryListener(ConfigLoaderActivity.this));
        }
    };

    /**
     * Chooses by the session's login state. The main screen receives the country code, driver id
     * and country area id from the stored login, each behind a "" prefix, so a null field arrives
     * as "null".
     */
    private void openNextScreen() {
        if (sessionManager.isLogin()) {
            ModelLogin.DataBean.DriverBean driver = sessionManager.getDriverDetails().getData().getDriver();
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("COUNTRY_CODE", "" + driver.getCountry_code())
                    .putExtra("DRIVER_ID", "" + driver.getId())
                    .putExtra("COUNTRY_AREA_ID", "" + driver.getCountry_area_id()));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Runs on both branches, so back from the next screen does not return to the loader.
        finish();
    }
}
