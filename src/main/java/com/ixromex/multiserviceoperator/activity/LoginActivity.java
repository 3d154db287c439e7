/*
 * Runs the driver login screen: it lays out phone and/or email fields from the configuration,
 * checks the input, and posts a login request whose response decides where the driver goes next. A
 * response with signup step 1 or 2 resumes registration. Any other step stores the driver's
 * session data, requests the driver configuration and opens MainActivity. fetchConfiguation reads
 * modelLogin, so it can only run after a login response has been parsed. The LocationService is
 * started once in onCreate and stopped in onPause and onDestroy, and the optional timer can also
 * stop it.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.ixromex.multiserviceoperator.models.WorkArea;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;

import app.ui.callbacks.EmptyAlertDismissListener;

import j.u.q1;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that uses the inherited apiManager, sessionManager and configurationManager for
 * requests, stored session values and feature flags.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.phoneEdt)
    public EditText phoneEdt;
    @BindView(R.id.emialEdt)
    public EditText emialEdt;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    /**
     * Dial code with a leading plus, such as "+44". It is set from the picker's default country
     * during setup and refreshed on each country change, and fetchLoginApi prefixes it to the
     * typed number.
     */
    public String phonecode;
    @BindView(R.id.passwordEdt)
    public TextInputEditText passwordEdt;
    @BindView(R.id.passwordTxt)
    public TextView passwordTxt;
    @BindView(R.id.passwordlayout)
    public LinearLayout passwordlayout;
    @BindView(R.id.emailTxt)
    public TextView emailTxt;
    @BindView(R.id.phoneTxt)
    public TextView phoneTxt;
    @BindView(R.id.phoneLayout)
    public LinearLayout phoneLayout;
    @BindView(R.id.spinKit)
    public SpinKitView spinKit;
    @BindView(R.id.loginButton)
    public Button loginButton;
    @BindView(R.id.country_code_picker)
    public CountryCodePicker countryCodepicker;
    @BindView(R.id.passwordhide)
    public ImageView passwordhide;
    @BindView(R.id.passwordshow)
    public ImageView passwordshow;
    /**
     * Holds the most recent String delivered to onMessageEvent.
     */
    public String country_code = "";
    /**
     * Task built by initializeTimerTask and scheduled on timer by startTimer.
     */
    public TimerTask timerTask;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, which
     * is the main thread. The timer task uses it to leave the Timer's background thread.
     */
    public final Handler handler = new Handler();
    public Timer timer;
    /**
     * Parsed login response, assigned in onLoginApiCallListener.onResultOne. fetchConfiguation
     * reads the driver id from it, so calling it before a successful login would dereference null.
     */
    private ModelLogin modelLogin;

    /**
     * The same Intent is used both to start and to stop the location service.
     */
    private Intent locationintent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // For the Arabic locale, the phone and password text is right-aligned and the icon and
        // field padding move to the mirrored sides.
        if (getSessionmanager().getLocale().equals("ar")) {
            phoneEdt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            passwordEdt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            passwordshow.setPadding(15, 0, 0, 0);
            passwordEdt.setPadding(0, 0, 15, 0);
            passwordhide.setPadding(15, 0, 0, 0);
        }
        // Sets an initial phone length limit from the configured default country before the
        // picker's saved country is applied.
        setPhoneLength(configurationManager.getDefaultCountry() + "");
        countryCodepicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Each country change resets the phone length limit and saves the country's name
                // code in the session, so the next launch restores it. It also refreshes the dial
                // code used in the login request.
                setPhoneLength(countryCodepicker.getSelectedCountryNameCode());
                sessionManager.setCountryCode(countryCodepicker.getSelectedCountryNameCode());
                phonecode = ("" + countryCodepicker.getSelectedCountryCodeWithPlus());
            }
        });
        passwordhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the typed password as plain text and swaps in the icon that hides it
                // again.
                passwordshow.setVisibility(View.VISIBLE);
                passwordhide.setVisibility(View.GONE);
                passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            }
        });
        passwordshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Masks the password again and swaps back to the icon that reveals it.
                passwordhide.setVisibility(View.VISIBLE);
                passwordshow.setVisibility(View.GONE);
                passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        locationintent = new Intent(this, LocationService.class);
        // Failures to start the service are ignored, so the login screen still opens.
        try {
            startService(locationintent);

        } catch (Exception e) {

        }
        // This must run before the next two calls. It sets the picker's allowed countries and
        // phonecode, and the calls after it then reapply the session's saved country.
        setViewAccordingToConfiguration();
        Log.e("countyuyu", sessionManager.getCountrycode() + "");
        countryCodepicker.setCountryForNameCode(sessionManager.getCountrycode() + "");
        countryCodepicker.setDefaultCountryUsingNameCode(sessionManager.getCountrycode() + "");
        // Demo builds open the demo login dialog over the form.
        if (configurationManager.isDemoMode()) {
            DemoLoginDialog.getInstance().show(getSupportFragmentManager(), "demo");
        }
    }

    /**
     * Posts device "1", apk_version "4.0", the logged-in driver's id and the player id to the
     * configuration endpoint. The reply goes to onConfigurationApiCallListeners.
     */
    public final void fetchConfiguation() {
        Map<String, String> map = new HashMap<>();
        map.put("device", "1");
        map.put("apk_version", "4.0");
        map.put("driver_id", modelLogin.getData().getDriver().getId());
        // The player id comes from q1.r().a.i. When that field is null, it falls back to the value
        // from the FirebaseInstanceId instance.
        map.put("player_id", "" + (q1.r().a.i == null ? FirebaseInstanceId.getInstance().b() : q1.r().a.i));
        apiManager.postRequest(EndPoints.Configuration, onConfigurationApiCallListeners, map);
    }

    /**
     * Handles only success and error. Progress, zero results and parse exceptions are ignored
     * because the activity is already moving on to the next screen.
     */
    public OnApiCallListeners onConfigurationApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onProgress(String tag, String message) {

        }

        @Override
        public void onResultZero(String tag, String message) {

        }

        @Override
        public void onApiParseException(String tag, String message) {

        }

        @Override
        public void onResultOne(String tag, String response) {
            try {
                // The config-updatable flag is cleared before parsing. The raw response is then
                // stored with the version parsed from it. A parse failure is swallowed, which
                // leaves the flag cleared and the stored configuration unchanged.
                getSessionmanager().setConfigUptable(false);
                ModelConfiguration modelConfiguration = getGson().fromJson(response, ModelConfiguration.class);
                configurationManager.updateConfiguration(response, modelConfiguration.getVersion());
            } catch (Exception ex) {

            }
        }

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
            // retry loading the configuration
            handleApiErroCode(errorInfo, () -> fetchConfiguation());
        }
    };
    public OnApiCallListeners onLoginApiCallListener = new OnApiCallListeners() {
        @Override
        public void onProgress(String tag, String message) {
            // The ON_START message swaps the login button for the spinner. Any other progress
            // message swaps them back, so the button returns when the request ends.
            if (("" + ApiListenerKeys.ON_START).equals(message)) {
                spinKit.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.GONE);
            } else {
                spinKit.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResultZero(String tag, String message) {
            // A zero result carries the server's message, such as a wrong password, and shows it
            // in a snackbar while the screen stays open.
            Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onApiParseException(String tag, String message) {
            showAlert("" + tag, "" + message, true, EmptyAlertDismissListener.INSTANCE);
        }

        @Override
        public void onResultOne(String tag, String response) {
            try {
                modelLogin = getGson().fromJson(response, ModelLogin.class);
                // Signup step "1" resumes registration at phase two and "2" at phase three, which
                // also needs the country area id. Any other value, for example "3", counts as a
                // finished signup. A null step throws inside the switch and ends in the catch
                // below.
                switch (modelLogin.getData().getDriver().getSignup_step()) {
                    case "1":
                        Intent intent = new Intent(LoginActivity.this, RegisterActivityPhaseTwo.class);
                        intent.putExtra("COUNTRY_CODE", modelLogin.getData().getDriver().getCountry_code() + "");
                        intent.putExtra("DRIVER_ID", modelLogin.getData().getDriver().getId() + "");
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(LoginActivity.this, RegisterActivityPhaseThree.class);
                        intent2.putExtra("COUNTRY_CODE", modelLogin.getData().getDriver().getCountry_code() + "");
                        intent2.putExtra("DRIVER_ID", modelLogin.getData().getDriver().getId() + "");
                        intent2.putExtra("COUNTRY_AREA_ID", modelLogin.getData().getDriver().getCountry_area_id() + "");
                        startActivity(intent2);
                        break;
                    default:
                        // Every work_set field is turned into a String with + "", so a null field
                        // becomes "null". The last argument is the whole work_set serialized back
                        // to JSON.
                        WorkConfig workConfig = new WorkConfig(modelLogin.getData().getDriver().getWork_set().getImage() + "", modelLogin.getData().getDriver().getWork_set().getCountry_area_id() + "", modelLogin.getData().getDriver().getWork_set().getVehicle_detail() + "", modelLogin.getData().getDriver().getWork_set().getDriver_vehicle_id() + "", modelLogin.getData().getDriver().getWork_set().getVehicle_type_id() + "", modelLogin.getData().getDriver().getWork_set().getSegment_name() + "", modelLogin.getData().getDriver().getWork_set().getService_type() + "", modelLogin.getData().getDriver().getWork_set().getSlider_type() + "", modelLogin.getData().getDriver().getWork_set().getSegment_slug() + "", MainApplication.getgson().toJson(modelLogin.getData().getDriver().getWork_set()) + "");
                        sessionManager.saveWorkConfigHighlights(workConfig);
                        // The full raw login response is kept under the key "DRIVER_DETAILS".
                        sessionManager.setData(response + "", "DRIVER_DETAILS");
                        sessionManager.setDriverImage(modelLogin.getData().getDriver().getProfile_image() + "");
                        sessionManager.setDriveronlineAble(modelLogin.getData().getDriver().isOnline_enable());
                        sessionManager.setWorkConfigEnable(modelLogin.getData().getDriver().isOnline_config_status());
                        sessionManager.setAccessToken(modelLogin.getData().getAccess_token() + "");
                        sessionManager.setHomeAddressEnable(modelLogin.getData().getDriver().isHome_address_enable());
                        sessionManager.setVehicleId(modelLogin.getData().getDriver().getWork_set().getDriver_vehicle_id());
                        sessionManager.setDriverId(modelLogin.getData().getDriver().getId());
                        sessionManager.setDriverRadiusDeails(modelLogin.getData().getDriver().getDriver_radius().isEnable(), modelLogin.getData().getDriver().getDriver_radius().getMin_radius(), modelLogin.getData().getDriver().getDriver_radius().getMax_radius(), modelLogin.getData().getDriver().getDriver_radius().getDefault_radius());

                        // Runs here because modelLogin has just been assigned and the driver id it
                        // sends comes from it.
                        fetchConfiguation();
                        // A work area is saved only when the driver address has a non-empty name.
                        // Otherwise any earlier saved work area is left as it is.
                        if (modelLogin.getData().getDriver().getDriver_address().getName().length() != 0) {
                            sessionManager.setWorArea(new WorkArea(modelLogin.getData().getDriver().getDriver_address().getId() + "", modelLogin.getData().getDriver().getDriver_address().getLatitude() + "", modelLogin.getData().getDriver().getDriver_address().getLongitude() + "", modelLogin.getData().getDriver().getDriver_address().getRadius() + "", modelLogin.getData().getDriver().getDriver_address().getLocation() + ""));
                        }
                        Intent intent3 = new Intent(LoginActivity.this, MainActivity.class);
                        intent3.putExtra("COUNTRY_CODE", modelLogin.getData().getDriver().getCountry_code() + "");
                        intent3.putExtra("DRIVER_ID", modelLogin.getData().getDriver().getId() + "");
                        intent3.putExtra("COUNTRY_AREA_ID", modelLogin.getData().getDriver().getCountry_area_id() + "");
                        startActivity(intent3);
                        getSessionmanager().setCountryAreaid(modelLogin.getData().getDriver().getCountry_area_id());
                        break;
                }
                // Every branch closes the login screen, so pressing back on the next screen does
                // not return here.
                finish();
            } catch (Exception ex) {
                // Any exception while parsing or storing the response, such as a missing driver
                // object, shows its message in a dialog. The activity is not finished.
                showErrorDialoge("" + ex.getMessage());
            }
        }

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
            // retry the login request
            handleApiErroCode(errorInfo, () -> fetchLoginApi());
        }
    };

    /**
     * Strips only the leading '0' characters and keeps inner zeros. For example, "00712" becomes
     * "712" and "105" stays "105". An empty or all-zero string gives "".
     */
    public static String removeZeros(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                return str.substring(i);
            }
        }
        return "";
    }

    public final void fetchLoginApi() {
        if (validateinputs()) {
            Map<String, String> map = new HashMap<>();
            // With accept-zero enabled, a phone number loses its leading zeros before the dial
            // code is prefixed. For example, "+44" with "07700" sends "+447700". When phone login
            // is off, the email text is sent under the same "phone" key.
            if (getConfigurationManager().isAcceptZero()) {
                if (configurationManager.isPhoneLoginAvailable()) {
                    map.put("phone", "" + phonecode + removeZeros(phoneEdt.getText().toString()));

                } else {
                    map.put("phone", "" + emialEdt.getText().toString());
                }
            } else {
                if (configurationManager.isPhoneLoginAvailable()) {
                    map.put("phone", "" + phonecode + phoneEdt.getText().toString());
                } else {
                    map.put("phone", "" + emialEdt.getText().toString());
                }
            }
            map.put("password", "" + passwordEdt.getText().toString());
            // ats_id comes from j.e.a.a() turned into a String.
            map.put("ats_id", j.e.a.a.a() + "");
            map.put("player_id", "" + (q1.r().a.i == null ? FirebaseInstanceId.getInstance().b() : q1.r().a.i));
            map.put("device", "1");
            // PHONE wins whenever phone login is enabled, even if email login is also enabled.
            map.put("driver_login_type", configurationManager.isPhoneLoginAvailable() ? "PHONE" : "EMAIL");
            apiManager.postRequest(EndPoints.Login, onLoginApiCallListener, map);
        } else {
            // Picks the first failing case in order: a missing phone (only when phone login is
            // on), an empty password, then a password shorter than 6 characters. Anything else,
            // such as an empty email, gets the generic message. For example, phone "5551" with
            // password "abc" shows the minimum-length message.
            Snackbar.make(rootView, configurationManager.isPhoneLoginAvailable() && phoneEdt.getText().toString().length() == 0 ? "" + getString(R.string.please_enter_number) : passwordEdt.getText().toString().length() == 0 ? "" + getString(R.string.please_enter_password) : passwordEdt.getText().toString().length() < 6 ? getResources().getString(R.string.password_minimum_6_or_8) : "" + getString(R.string.required_field_missing), Snackbar.LENGTH_SHORT).show();

        }
    }

    /**
     * Hides the keyboard, then tries the login. Any exception thrown while building the request is
     * shown in a snackbar rather than crashing.
     */
    public void onloginButtonClick(View view) {
        hidekeyBoard();
        try {
            fetchLoginApi();
        } catch (Exception e) {
            showSnackbar("" + e.getMessage());
        }
    }


    /**
     * The result is whatever the last check set. When both phone and email login are enabled, the
     * phone block's outcome and the email block's must both pass. Empty fields are outlined
     * red and filled ones grey.
     */
    public boolean validateinputs() {

        boolean loginstatus = false;

        if (configurationManager.isPhoneLoginAvailable()) {
            // The first two checks only set the flag and turn valid fields grey. The checks after
            // them repaint invalid fields red, so the red outline always has the final say.
            if (passwordEdt.getText().toString().length() == 0) {
                loginstatus = false;
            } else {
                passwordTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                passwordlayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                loginstatus = true;
            }
            if (phoneEdt.getText().toString().length() == 0) {
                loginstatus = false;
            } else {
                phoneTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                phoneLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                loginstatus = true;
            }
            if (passwordEdt.getText().toString().length() == 0) {
                passwordTxt.setTextColor(getResources().getColor(R.color.muted_red));
                passwordlayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                loginstatus = false;
            }
            // A password of 1 to 5 characters passes the empty check above but is still marked red
            // and rejected here.
            if (passwordEdt.getText().toString().length() < 6) {
                passwordTxt.setTextColor(getResources().getColor(R.color.muted_red));
                passwordlayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                loginstatus = false;
            }

            if (phoneEdt.getText().toString().length() == 0) {
                phoneTxt.setTextColor(getResources().getColor(R.color.muted_red));
                phoneLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                loginstatus = false;
            }
        }
        // Saves the phone block's outcome before the email block overwrites loginstatus. It counts
        // as passed when phone login is off. For example, a valid phone with an empty email gives
        // phoneStatus true and loginstatus false, so the result is false.
        boolean phoneStatus = loginstatus || !configurationManager.isPhoneLoginAvailable();
        if (configurationManager.isEmailLoginAvailable()) {
            // In this block the password only has to be non-empty; there is no six-character
            // check.
            if (passwordEdt.getText().toString().length() == 0) {
                loginstatus = false;
            } else {
                passwordTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                passwordlayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                loginstatus = true;
            }

            if (emialEdt.getText().toString().length() == 0) {
                loginstatus = false;
            } else {
                emailTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                // The email field's own background is recoloured, while the phone check recolours
                // its surrounding layout.
                emialEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                loginstatus = true;
            }

            if (passwordEdt.getText().toString().length() == 0) {
                passwordTxt.setTextColor(getResources().getColor(R.color.muted_red));
                passwordlayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                loginstatus = false;
            }
            if (emialEdt.getText().toString().length() == 0) {
                emailTxt.setTextColor(getResources().getColor(R.color.muted_red));
                emialEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                loginstatus = false;
            }

        }

        return loginstatus && phoneStatus;
    }

    public void onBackButtonClick(View view) {
        // Opens the configuration loader rather than finishing, so the login screen stays on the
        // back stack.
        startActivity(new Intent(LoginActivity.this, ConfigLoaderActivity.class));
    }

    public void onSignUpClick(View view) {
        startActivity(new Intent(LoginActivity.this, RegisterActivityPhaseOne.class));
    }

    public void onForgettPasswordClick(View view) {
        // OTP_TYPE "2" opens the verifier in forgot-password mode. Request code 1 routes its
        // result to onActivityResult.
        startActivityForResult(new Intent(LoginActivity.this, OTPVerifierActivity.class)
                .putExtra("OTP_TYPE", "2"), 1);
    }


    /**
     * Receives String events on the main thread and keeps the latest one in country_code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        android.util.Log.d("ounddtry", event);
        country_code = event;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request code 1 is the forgot-password OTP flow, and a "value" of "0" means no
            // password update follows. Null data is skipped, and super
            // is still called afterwards.
            if (requestCode == 1 && data != null && !data.getExtras().getString("value").equals("0")) {
                // Passes the verifier's returned value on to the password update screen under the
                // same "value" key.
                startActivity(new Intent(LoginActivity.this, UpdatePasswordActivity.class)
                        .putExtra("value", "" + data.getExtras().getString("value")));
            }
        } catch (Exception e) {
            // Data with no extras or no "value" entry throws here and only shows the exception
            // message.
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces all of phoneEdt's input filters with a single length limit taken from the
     * configuration for the given country name code.
     */
    private void setPhoneLength(String codeName) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(getConfigurationManager().getPhoneLength(codeName));
        phoneEdt.setFilters(filters);
    }

    private void setViewAccordingToConfiguration() {
        countryCodepicker.setCustomMasterCountries(configurationManager.getCountriesAsString());
        // "NA" in the session means no country has been chosen yet, so the picker falls back to
        // the configured default country.
        if (sessionManager.getCountrycode().equals("NA")) {
            countryCodepicker.setCountryForNameCode(configurationManager.getDefaultCountry() + "");
            countryCodepicker.setDefaultCountryUsingNameCode(configurationManager.getDefaultCountry() + "");
        } else {
            countryCodepicker.setCountryForNameCode(sessionManager.getCountrycode() + "");
            countryCodepicker.setDefaultCountryUsingNameCode(sessionManager.getCountrycode() + "");
        }

        countryCodepicker.changeDefaultLanguage(getConfigurationManager().getCcpLocale());
        // Reads the default country's dial code, so it must come after the default is set above.
        phonecode = ("" + countryCodepicker.getDefaultCountryCodeWithPlus());
        // The phone and email fields are shown or hidden independently, so both, one or neither
        // may appear, matching the checks in validateinputs.
        if (configurationManager.isPhoneLoginAvailable()) {
            phoneTxt.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneTxt.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
        }
        if (configurationManager.isEmailLoginAvailable()) {
            emailTxt.setVisibility(View.VISIBLE);
            emialEdt.setVisibility(View.VISIBLE);
        } else {
            emailTxt.setVisibility(View.GONE);
            emialEdt.setVisibility(View.GONE);
        }
    }

    public void initializeTimerTask() {

        // The TimerTask runs on the Timer's own thread, so it posts to handler to stop the service
        // and the timer on the main thread.
        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {

                        stopService(new Intent(LoginActivity.this, LocationService.class));
                        stoptimertask();

                    }
                });
            }
        };
    }

    /**
     * Cancelling the Timer also discards its scheduled task. Clearing the reference makes repeated
     * calls do nothing.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The first run comes after 5000 ms and repeats every 3000 ms. The first run stops the timer
     * itself, so the service stop happens once.
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();
        initializeTimerTask();
        // Needs timerTask to be freshly built by initializeTimerTask, because a TimerTask cannot
        // be scheduled twice.
        timer.schedule(timerTask, 5000, 3000);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the location service whenever the screen leaves the foreground. Only onCreate
        // starts it, so returning to this screen does not restart it.
        stopService(locationintent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service again when the activity is destroyed; stopping a service that is not
        // running does nothing.
        stopService(locationintent);
    }
}
