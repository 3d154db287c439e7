/*
 * onCreate sets up the country picker and shows the phone and e-mail inputs the configuration
 * enables. It also wires the password eye icons and the terms link, and makes the sign-up button
 * the entry point. The button runs validateFields, then takes one of three routes. It goes
 * straight to the verifier when configurationManager says the OTP comes from Firebase. It goes
 * through callGenerateOTPApi when the server sends the code. It goes straight to callApiForSignup
 * when no verification is needed. A verified result in onActivityResult leads to callApiForSignup,
 * whose success saves the country and passes the new driver id to step 2. While either network
 * call runs, setLoading swaps the button for the spinner.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.OtpGenerateRetryListener;
import app.ui.callbacks.SignupRetryListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.ixromex.multiserviceoperator.models.ModelOTPVerifier;

import java.util.HashMap;

/**
 * Sign-up step 1: names, phone and/or e-mail (as the configuration asks), NIF, password and the terms.
 * The phone or e-mail is verified first (OTP, checked in OTPVerifierActivity against Otp_To_Verify);
 * then the account is created and step 2 (RegisterActivityPhaseTwo) opens.
 */
public class RegisterActivityPhaseOne extends BaseActivity {

    /** The OTP the server sent last; OTPVerifierActivity compares the typed code with it. */
    public static String Otp_To_Verify = "";

    /**
     * Matches the check in onActivityResult, so only the verifier's answer can trigger sign-up
     * there.
     */
    private static final int OTP_REQUEST_CODE = 1;

    /**
     * Anchor for the validation snackbar, and the view handed to attachRootView.
     */
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.edt_first_name)
    public EditText edtFirstName;
    @BindView(R.id.last_name_edt)
    public EditText lastNameEdt;
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;
    @BindView(R.id.emial_edt)
    public EditText emailEdt;
    @BindView(R.id.nif_txt)
    public TextView nifTxt;
    /**
     * validateFields never checks this field, so the NIF may be sent empty.
     */
    @BindView(R.id.nif_edt)
    public EditText nifEdt;
    @BindView(R.id.password_edt)
    public TextInputEditText passwordEdt;
    @BindView(R.id.email_txt)
    public TextView emailTxt;
    @BindView(R.id.password_txt)
    public TextView passwordTxt;
    @BindView(R.id.first_name_txt)
    public TextView firstNameTxt;
    @BindView(R.id.phone_txt)
    public TextView phoneTxt;
    @BindView(R.id.password_signup)
    public LinearLayout passwordsignup;
    @BindView(R.id.confirm_password_signup)
    public LinearLayout confirmpassword_signup;
    @BindView(R.id.phone_layout)
    public LinearLayout phoneLayout;
    /**
     * Supplies both the dial prefix used in getPhone and the name code sent as country_code and
     * saved in the session.
     */
    @BindView(R.id.countryCodePicker)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.sign_up_btn)
    public Button signUpBtn;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;
    @BindView(R.id.confirm_password_txt)
    public TextView confirmPasswordTxt;
    @BindView(R.id.confirm_password_edt)
    public EditText confirmPasswordEdt;
    @BindView(R.id.passwordshow_signup)
    public ImageView passwordshow_signup;
    @BindView(R.id.passwordhide_signup)
    public ImageView passwordhide_signup;
    @BindView(R.id.confirm_passwordshow_signup)
    public ImageView confirm_passwordshow_signup;
    @BindView(R.id.confirm_passwordhide_signup)
    public ImageView confirm_passwordhide_signup;
    @BindView(R.id.ll_first)
    public LinearLayout ll_first;
    /**
     * Terms acceptance; validateFields checks it last.
     */
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.tvText)
    public TextView tvText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phase_one);
        ButterKnife.bind(this);
        attachRootView(root);

        // The picker lists only the configuration's countries. It starts on the session's saved
        // code unless that is "NA", in which case it starts on the configuration's default.
        countryCodePicker.setCustomMasterCountries(configurationManager.getCountriesAsString());
        if (sessionManager.getCountrycode().equals("NA")) {
            countryCodePicker.setCountryForNameCode("" + configurationManager.getDefaultCountry());
        } else {
            countryCodePicker.setCountryForNameCode("" + sessionManager.getCountrycode());
        }
        countryCodePicker.changeDefaultLanguage(configurationManager.getCcpLocale());
        // The phone length limit is set for the starting country and reset on every country
        // change, since each country has its own configured length.
        setPhoneLength(countryCodePicker.getSelectedCountryNameCode());
        countryCodePicker.setOnCountryChangeListener(() -> setPhoneLength(countryCodePicker.getSelectedCountryNameCode()));

        // validateFields and callApiForSignup read the same configuration flag, so a hidden phone
        // field is neither required nor sent.
        phoneTxt.setVisibility(configurationManager.idPhoneAvailableAtRegister() ? View.VISIBLE : View.GONE);
        phoneLayout.setVisibility(configurationManager.idPhoneAvailableAtRegister() ? View.VISIBLE : View.GONE);
        // A hidden e-mail field is not required, but callApiForSignup still sends whatever it
        // holds.
        emailTxt.setVisibility(configurationManager.idEmailAvailableAtRegister() ? View.VISIBLE : View.GONE);
        emailEdt.setVisibility(configurationManager.idEmailAvailableAtRegister() ? View.VISIBLE : View.GONE);

        // Tapping passwordhide_signup reveals the text and shows passwordshow_signup; tapping that
        // masks the text again. The confirm pair works the same way on its own field.
        passwordhide_signup.setOnClickListener(view -> showPassword(passwordEdt, passwordshow_signup, passwordhide_signup, true));
        passwordshow_signup.setOnClickListener(view -> showPassword(passwordEdt, passwordshow_signup, passwordhide_signup, false));
        confirm_passwordhide_signup.setOnClickListener(view -> showPassword(confirmPasswordEdt, confirm_passwordshow_signup, confirm_passwordhide_signup, true));
        confirm_passwordshow_signup.setOnClickListener(view -> showPassword(confirmPasswordEdt, confirm_passwordshow_signup, confirm_passwordhide_signup, false));

        // The terms open as a CMS page
        tvText.setOnClickListener(view -> startActivity(new Intent(RegisterActivityPhaseOne.this, CMSActivity.class)
                .putExtra("TITLE", "" + getString(R.string.terms_and_condition))
                .putExtra("CMS_KEY", "terms_and_Conditions")));

        signUpBtn.setOnClickListener(view -> {
            // The keyboard is closed first so the snackbar or next screen is not covered.
            hidekeyBoard();
            String error = validateFields();
            if (error != null) {
                Snackbar.make(root, error, Snackbar.LENGTH_SHORT).show();
            } else if (isVerificationRequired() && configurationManager.isOtpFromFireBase()) {
                // The verifier sends the SMS itself through the sign-in service
                openOtpVerifier();
            } else if (isVerificationRequired()) {
                callGenerateOTPApi();
            } else {
                callApiForSignup();
            }
        });
    }

    /**
     * show decides which of the two icons is visible and whether the field uses the plain or the
     * password transformation.
     */
    private void showPassword(EditText editText, ImageView showIcon, ImageView hideIcon, boolean show) {
        showIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        hideIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void setPhoneLength(String codeName) {
        // setFilters replaces the whole filter array, so the previous country's limit is dropped
        // rather than stacked with the new one.
        phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(configurationManager.getPhoneLength(codeName))});
    }

    /**
     * Verification is needed when either the phone or the e-mail verification flag is set.
     */
    private boolean isVerificationRequired() {
        return configurationManager.isPhoneVerifyRequireonSignup() || configurationManager.isEmailVerifyRequireonSignup();
    }

    /**
     * Joins the dial code, plus sign included, with the digits as typed: "+33" and "612" give
     * "+33612".
     */
    private String getPhone() {
        return countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString();
    }

    /** Returns the first problem found, or null when the form can be sent. */
    private String validateFields() {
        // Both names and the password are always required. Phone and e-mail are required only when
        // shown. The first failing check returns, so one message appears at a time.
        if (edtFirstName.getText().toString().length() == 0 || lastNameEdt.getText().toString().length() == 0
                || (configurationManager.idPhoneAvailableAtRegister() && phoneEdt.getText().toString().length() == 0)
                || (configurationManager.idEmailAvailableAtRegister() && emailEdt.getText().toString().length() == 0)
                || passwordEdt.getText().toString().length() == 0) {
            return "" + getString(R.string.required_field_missing);
        }
        // Any password under six characters fails; five characters is rejected, six passes.
        if (passwordEdt.getText().toString().length() < 6) {
            return "" + getString(R.string.password_minimum_6_or_8);
        }
        // Exact comparison with no trimming, so a trailing space in only one field fails.
        if (!passwordEdt.getText().toString().equals(confirmPasswordEdt.getText().toString())) {
            return "" + getString(R.string.password_not_match);
        }
        // Terms are checked last, after every field is valid.
        if (!checkBox.isChecked()) {
            return "" + getString(R.string.accept_terms_and_conditions);
        }
        return null;
    }

    /** Sends the OTP to the phone (or e-mail) and opens the verifier with the code box shown. */
    public final void callGenerateOTPApi() {
        HashMap<String, String> params = new HashMap<>();
        // Phone takes priority: when phone verification is required the code goes to the full
        // phone number; otherwise it goes to the typed e-mail.
        params.put("type", "1");
        params.put("otp_firebase", "0");
        params.put("for", configurationManager.isPhoneVerifyRequireonSignup() ? "PHONE" : "EMAIL");
        params.put("user_name", configurationManager.isPhoneVerifyRequireonSignup() ? getPhone() : emailEdt.getText().toString());
        apiManager.postRequest(EndPoints.OTP, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                setLoading(("" + ApiListenerKeys.ON_START).equals(progress));
            }

            @Override
            public void onResultOne(String tag, String response) {
                ModelOTPVerifier model = getGson().fromJson("" + response, ModelOTPVerifier.class);
                // Stored in the static field before the verifier opens, so the verifier can
                // compare against it.
                Otp_To_Verify = model.getData().getOtp();
                openOtpVerifier();
            }

            @Override
            public void onResultZero(String tag, String message) {
                showSnackbar(message);
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError err) {
                handleApiErroCode(err, new OtpGenerateRetryListener(RegisterActivityPhaseOne.this));
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbar(message);
            }
        }, params);
    }

    /** Type "1" opens the verifier with the code box shown; it returns the verified phone or e-mail. */
    private void openOtpVerifier() {
        // The PHONE extra carries the digits without the dial prefix, with the country sent
        // separately as COUNTRY. When phone verification does not apply, it carries the e-mail,
        // using the same priority as callGenerateOTPApi.
        startActivityForResult(new Intent(RegisterActivityPhaseOne.this, OTPVerifierActivity.class)
                .putExtra("OTP_TYPE", "1")
                .putExtra("PHONE", configurationManager.isPhoneVerifyRequireonSignup() ? phoneEdt.getText().toString() : emailEdt.getText().toString())
                .putExtra("COUNTRY", countryCodePicker.getSelectedCountryNameCode()), OTP_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "0" comes back when the driver left the verifier without a verified code
        if (requestCode == OTP_REQUEST_CODE && resultCode == RESULT_OK && data != null
                && !"0".equals(data.getStringExtra("value"))) {
            // Any other outcome leaves the filled form in place for another try.
            callApiForSignup();
        }
    }

    /** Creates the account; the answer has the login's shape, and step 2 goes on with its driver id. */
    public final void callApiForSignup() {
        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", edtFirstName.getText().toString());
        params.put("last_name", lastNameEdt.getText().toString());
        // The phone is sent as the full prefixed number only when its field is shown; otherwise it
        // is "".
        params.put("phone", configurationManager.idPhoneAvailableAtRegister() ? getPhone() : "");
        params.put("email", emailEdt.getText().toString());
        params.put("nif_number", nifEdt.getText().toString());
        params.put("password", "" + passwordEdt.getText().toString());
        // country_code is the picker's name code, not the dial prefix.
        params.put("country_code", countryCodePicker.getSelectedCountryNameCode());
        params.put("device", "1");
        apiManager.postRequest(EndPoints.SignUp, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                setLoading(("" + ApiListenerKeys.ON_START).equals(progress));
            }

            @Override
            public void onResultOne(String tag, String response) {
                try {
                    // The answer is parsed as a login. A missing data or driver object throws
                    // inside the try and is shown in an error dialog.
                    ModelLogin modelLogin = getGson().fromJson("" + response, ModelLogin.class);
                    // Saving the country makes a later visit to this form start on it rather than
                    // on the configuration's default.
                    sessionManager.setCountryCode(countryCodePicker.getSelectedCountryNameCode());
                    startActivity(new Intent(RegisterActivityPhaseOne.this, RegisterActivityPhaseTwo.class)
                            .putExtra("COUNTRY_CODE", "" + countryCodePicker.getSelectedCountryNameCode())
                            .putExtra("DRIVER_ID", "" + modelLogin.getData().getDriver().getId()));
                    // Finishing keeps the filled form out of the back stack once step 2 is open.
                    finish();
                } catch (Exception e) {
                    showErrorDialoge("" + e.getMessage());
                }
            }

            @Override
            public void onResultZero(String tag, String message) {
                showSnackbar(message);
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError err) {
                // Retrying goes through SignupRetryListener, bound to this activity, instead of a
                // plain message.
                handleApiErroCode(err, new SignupRetryListener(RegisterActivityPhaseOne.this));
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbar(message);
            }
        }, params);
    }

    /**
     * Hiding the button while the spinner shows keeps a second request from being started during a
     * running call.
     */
    private void setLoading(boolean loading) {
        spinKit.setVisibility(loading ? View.VISIBLE : View.GONE);
        signUpBtn.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Handler for the layout's back button; the entered values are discarded with the screen.
     */
    public void onBackButtonClick(View view) {
        finish();
    }
}
