/*
 * Verifies a phone number or email with a one-time code, sent either through Firebase phone auth
 * or through the app's OTP endpoint, and hands the verified value back to the caller through
 * setResult. The "OTP_TYPE" extra drives every step: "2" picks a single field by configuration
 * priority, "3" logs the user out once the code checks out, "1" and "3" start sending a code as
 * soon as the screen opens, and any other value returns the email or phone depending on the
 * phone-verify flag. The Firebase path runs sendVerificationCode, then mCallBack, then verifyCode
 * and signInWithCredential, and finally onActivityResult. The server path runs callGenerateOTPApi,
 * then onApiCallListeners, then onverifyButtonClick. The otp_type, verificationId and
 * autoFillTimer fields carry state between these steps.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.LoadingBottomDialogue;
import com.ixromex.multiserviceoperator.models.ModelOTPVerifier;
import com.ixromex.multiserviceoperator.service.OtpReader;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements OtpReader.OTPListeners so that a received message can fill the code field through
 * otpReceived.
 */
public class OTPVerifierActivity extends BaseActivity implements OtpReader.OTPListeners  {

    /**
     * Marker request code that signInWithCredential passes to onActivityResult, so a Firebase
     * sign-in reuses the same result routing as a real activity result.
     */
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;

    @BindView(R.id.spinkit)
    public SpinKitView spinKit;
    @BindView(R.id.emailTxt)
    public TextView emailTxt;
    @BindView(R.id.countryCodePicker)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.otpTxt)
    public TextView otpTxt;
    @BindView(R.id.otpEdt)
    public EditText otpEdt;
    @BindView(R.id.otp_btn)
    public Button optBtn;
    @BindView(R.id.verify_btn)
    public Button verifyBtn;
    @BindView(R.id.resend_btn)
    public Button resendBtn;
    @BindView(R.id.phoneLayout)
    public LinearLayout phoneLayout;
    @BindView(R.id.emialEdt)
    public EditText emialEdt;
    @BindView(R.id.phoneEdt)
    public EditText phoneEdt;
    @BindView(R.id.phoneTxt)
    public TextView phoneTxt;
    @BindView(R.id.headertext)
    public TextView headerText;
    /**
     * Delay in milliseconds between an auto-filled code and the screen closing itself; 2000 gives
     * the user two seconds to see the code.
     */
    public int _splashTime=2000;
    /**
     * "1" when the code goes through Firebase and "0" when it comes from the server;
     * callGenerateOTPApi sends it as the otp_firebase parameter.
     */
    private String otp_type="";
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    public LoadingBottomDialogue loadingBottomDialogue;
    /**
     * Set by onCodeSent and read by verifyCode, so a typed code can only be turned into a
     * credential after Firebase has reported that the code was sent.
     */
    private String verificationId;
    /**
     * Assigned in onCreate only when the configuration selects Firebase OTP; signInWithCredential
     * is reached only from Firebase paths that rely on it.
     */
    private FirebaseAuth mAuth;
    public String input_OTP;
    /**
     * Pending auto-fill finish; kept so that a new response or onDestroy can cancel a task that is
     * still waiting.
     */
    private Timer autoFillTimer;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==FIREBASE_OTP_REQUEST_CODE && resultCode==RESULT_OK){
            if(!FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().isEmpty()){
                FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

                Intent returnIntent;

                // For type "2" the first enabled flag, in the order phone-verify, email-verify,
                // phone-login, decides what is returned; if none is enabled, the activity stays
                // open.
                if(getIntent().getExtras().getString("OTP_TYPE").equals("2"))
                {
                    if(getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                        returnIntent = new Intent();
                        // Inside this branch the flag is true, so the phone string is always
                        // chosen: a picker code of "+91" and a typed "9876543210" give
                        // "+919876543210". The ternary binds looser than +, so the empty string
                        // and the concatenation belong to the false arm only.
                        returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ?emialEdt.getText().toString(): "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    else if(getConfigurationManager().isEmailVerifyRequireonSignup()) {
                        returnIntent = new Intent();
                        // Here the email flag is true, so the email field text is returned as
                        // typed.
                        returnIntent.putExtra("value", getConfigurationManager().isEmailVerifyRequireonSignup() ?emialEdt.getText().toString(): "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    else if(getConfigurationManager().isPhoneLoginAvailable()) {
                        returnIntent = new Intent();
                        // Reached only when phone login is on, so the value is again the picker
                        // code joined with the phone digits.
                        returnIntent.putExtra("value", !getConfigurationManager().isPhoneLoginAvailable() ?emialEdt.getText().toString(): "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
                else if(getIntent().getExtras().getString("OTP_TYPE").equals("3"))
                {
                    // For type "3", any one of the three flags triggers a logout instead of
                    // returning a value, which sends the user to sign in again with the changed
                    // number.
                    if (getConfigurationManager().isPhoneVerifyRequireonSignup() || getConfigurationManager().isEmailVerifyRequireonSignup() || getConfigurationManager().isPhoneLoginAvailable()) {

                        Toast.makeText(OTPVerifierActivity.this,R.string.phone_change_login,Toast.LENGTH_LONG).show();
                        fetchLogout();
                    }
                }
                else
                {
                    returnIntent = new Intent();
                    // Any other type returns the email unless phone verification is required on
                    // signup, in which case it returns the full phone number.
                    returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ?emialEdt.getText().toString(): "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }


            }
        }
    }

    @Override
    public void onCreate(Bundle __savedInstanceState) {
        super.onCreate(__savedInstanceState);
        setContentView(R.layout.activity_otpverifier);
        ButterKnife.bind(this);
        attachRootView(rootView);

        // To try OTP Reader //
        OtpReader.bind(this,"SENDER_NUM_HERE");

        // Dialog shown while the logout request started by fetchLogout is in progress; it cannot
        // be cancelled, so the user waits for the response.
        loadingBottomDialogue = LoadingBottomDialogue.newInstance(""+getString(R.string.logging_out));
        loadingBottomDialogue.setCancelable(false);

        // For the Arabic locale the phone digits are aligned to the right to match right-to-left
        // reading.
        if(getSessionmanager().getLocale().equals("ar")) {
            phoneEdt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        // This step may already start sending a Firebase code; sendVerificationCode gets its own
        // FirebaseAuth instance and does not read mAuth, which is only assigned on the next lines.
        setviewAccordingToCofiguration();

        if(getConfigurationManager().isOtpFromFireBase()) {
            mAuth = FirebaseAuth.getInstance();
        }

    }
    /**
     * The result code is RESULT_OK even here, so the caller tells a back navigation apart from a
     * verified value by the value "0".
     */
    public void onBackButtonClick(View view){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("value", "0");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("value", "0");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Checks the visible inputs first, then either starts Firebase phone verification or asks the
     * server for a code, recording which of the two was used in otp_type.
     */
    public void ongenerateOtpButtonClick(View view){
        hidekeyBoard();
        try {
            if(validateFields())
            {
                if(getConfigurationManager().isOtpFromFireBase()) {

                    otp_type="1";
                    Log.e("***Firebase sent number", countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                    // Firebase receives the picker code joined directly to the digits, for example
                    // "+91" and "9876543210" become "+919876543210".
                    sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                }
                else
                {
                    otp_type="0";
                    callGenerateOTPApi();
                }
            }
            else
            {
                // validateFields has already outlined the empty input in red; the snackbar adds a
                // general message.
                Snackbar.make(rootView, ""+getString(R.string.required_field_missing), Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the generate flow with the current inputs; unlike the generate button it leaves the
     * keyboard open.
     */
    public void onresendOtpButtonClick(View view){
        try {
            if(validateFields())
            {
                if(getConfigurationManager().isOtpFromFireBase()) {
                    otp_type="1";
                    Log.e("***Firebase sent number", countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                    sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                }
                else
                {
                    otp_type="0";
                    callGenerateOTPApi();
                }
            }
            else
            {
                Snackbar.make(rootView, ""+getString(R.string.required_field_missing), Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Firebase codes are checked by Firebase through a sign-in; server codes are compared locally
     * with the value stored when the code was generated.
     */
    public void onverifyButtonClick(View view){
        hidekeyBoard();
        if(getConfigurationManager().isOtpFromFireBase()) {

            // The emptiness check uses trimmed text, so a field holding only spaces counts as
            // empty.
            input_OTP = otpEdt.getText().toString().trim();
            if(input_OTP.equals("")) {
                Toast.makeText(this, R.string.required_field_missing, Toast.LENGTH_SHORT).show();

            }
            else {
                verifyCode(otpEdt.getText().toString());
            }
        }
        else
        {
            if(otpEdt.getText().toString().length() == 0){
                Snackbar.make(rootView, "" + getString(R.string.required_field_missing), Snackbar.LENGTH_SHORT).show();
            }
            else {

                String enteredotpstring = otpEdt.getText().toString();
                // Exact string comparison with no trimming: a stored 4821 matches "4821" but not "
                // 4821". The value is static on RegisterActivityPhaseOne and is written by
                // onResultOne.
                if (("" + RegisterActivityPhaseOne.Otp_To_Verify).equals(enteredotpstring)) {

                    Intent returnIntent;
                    // On a match the value is routed exactly as in onActivityResult, so both
                    // verification paths end with the same result for each OTP_TYPE.
                    if(getIntent().getExtras().getString("OTP_TYPE").equals("2")) {
                        if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                            returnIntent = new Intent();
                            returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } else if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                            returnIntent = new Intent();
                            returnIntent.putExtra("value", getConfigurationManager().isEmailVerifyRequireonSignup() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } else if (getConfigurationManager().isPhoneLoginAvailable()) {
                            returnIntent = new Intent();
                            returnIntent.putExtra("value", !getConfigurationManager().isPhoneLoginAvailable() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    else if(getIntent().getExtras().getString("OTP_TYPE").equals("3")) {
                        if (getConfigurationManager().isPhoneVerifyRequireonSignup() || getConfigurationManager().isEmailVerifyRequireonSignup() || getConfigurationManager().isPhoneLoginAvailable()) {

                            Toast.makeText(OTPVerifierActivity.this,R.string.phone_change_login,Toast.LENGTH_LONG).show();
                            fetchLogout();
                        }
                    }
                    else
                    {
                        returnIntent = new Intent();
                        returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ?emialEdt.getText().toString(): "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                }
                else {
                    // A mismatch leaves the code field as it is, so the user can edit it and try
                    // again.
                    Snackbar.make(rootView,  "OTP Incorrect.", Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Returns whether the fields this configuration asks for are filled, and recolours each
     * checked label and outline: red when empty, grey when filled.
     */
    private boolean validateFields(){
        // For type "2" only the first enabled field is checked, in the order email-verify,
        // phone-verify, email-login, phone-login; with no flag enabled the result is false.
        if(getIntent().getExtras().getString("OTP_TYPE").equals("2")) {

            if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                if (emialEdt.getText().toString().length() == 0) {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    return false;
                } else {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    return true;
                }
            } else if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                if (phoneEdt.getText().toString().length() == 0) {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    return false;
                } else {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    return true;
                }
            } else if (getConfigurationManager().isEmailLoginAvailable()) {
                if (emialEdt.getText().toString().length() == 0) {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    return false;
                } else {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    return true;
                }
            } else if (getConfigurationManager().isPhoneLoginAvailable()) {
                if (phoneEdt.getText().toString().length() == 0) {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    return false;
                } else {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    return true;
                }
            } else {
                return false;
            }
        }
        else
        {
            // For other types, with only the email flag set the result is the email check, and
            // with neither flag set it stays false.
            boolean success1=false;
            if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                if (emialEdt.getText().toString().length() == 0) {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    success1= false;
                } else {
                    emailTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    emialEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    success1= true;
                }
            }
            // When the phone is required, its check decides the result
            if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                if (phoneEdt.getText().toString().length() == 0) {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_red));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    return false;
                } else {
                    phoneTxt.setTextColor(getResources().getColor(R.color.muted_dark_grey));
                    phoneLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                    return true;
                }
            }

            return success1;
        }
    }
    /**
     * Builds the first screen state: the code entry and the verify and resend buttons are hidden
     * until a code has been sent.
     */
    private void setviewAccordingToCofiguration()
    {
        verifyBtn.setVisibility(View.GONE);
        resendBtn.setVisibility(View.GONE);
        countryCodePicker.setCustomMasterCountries(getConfigurationManager().getCountriesAsString());
        countryCodePicker.changeDefaultLanguage(getConfigurationManager().getCcpLocale());
        // The "COUNTRY" extra is applied first but is then overwritten by the next block, which
        // always sets the country again from the session or from the configuration default.
        countryCodePicker.setCountryForNameCode("" + getIntent().getExtras().getString("COUNTRY"));
        // "NA" in the session means no stored country, so the configured default country is used
        // for both the selection and the picker default.
        if(getSessionmanager().getCountrycode().equals("NA"))
        {
            countryCodePicker.setCountryForNameCode("" + getConfigurationManager().getDefaultCountry());
            countryCodePicker.setDefaultCountryUsingNameCode("" + getConfigurationManager().getDefaultCountry());
        }
        else
        {
            countryCodePicker.setCountryForNameCode("" + getSessionmanager().getCountrycode());
            countryCodePicker.setDefaultCountryUsingNameCode("" + getSessionmanager().getCountrycode());
        }

        // For type "2" exactly one input is shown, chosen by the first enabled flag in the order
        // phone-verify, email-verify, phone-login, email-login; with none enabled, visibility
        // stays as the layout defines it.
        if(getIntent().getExtras().getString("OTP_TYPE").equals("2")) {

            if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                headerText.setText("" + getString(R.string.verify_phone));
                phoneTxt.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                emailTxt.setVisibility(View.GONE);
                emialEdt.setVisibility(View.GONE);
            } else if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                headerText.setText("" + getString(R.string.verify_email));
                emailTxt.setVisibility(View.VISIBLE);
                emialEdt.setVisibility(View.VISIBLE);
                phoneTxt.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
            } else if (getConfigurationManager().isPhoneLoginAvailable()) {
                headerText.setText("" + getString(R.string.verify_phone));
                phoneTxt.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                emailTxt.setVisibility(View.GONE);
                emialEdt.setVisibility(View.GONE);
            } else if (getConfigurationManager().isEmailLoginAvailable()) {
                headerText.setText("" + getString(R.string.verify_email));
                emailTxt.setVisibility(View.VISIBLE);
                emialEdt.setVisibility(View.VISIBLE);
                phoneTxt.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // Other types show each input on its own flag, so both can be visible; when both flags
            // are set the header ends up as the email text because it is set last.
            if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                headerText.setText("" + getString(R.string.verify_phone));
                phoneTxt.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                phoneTxt.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
            }

            if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                headerText.setText("" + getString(R.string.verify_email));
                emailTxt.setVisibility(View.VISIBLE);
                emialEdt.setVisibility(View.VISIBLE);
            }
            else
            {
                emailTxt.setVisibility(View.GONE);
                emialEdt.setVisibility(View.GONE);
            }
        }
        otpTxt.setVisibility(View.GONE);
        otpEdt.setVisibility(View.GONE);
        try {
            // Both inputs are prefilled from the same "PHONE" extra, which defaults to an empty
            // string.
            phoneEdt.setText(""+getIntent().getExtras().getString("PHONE",""));
            emialEdt.setText(""+getIntent().getExtras().getString("PHONE",""));
            // Type "1" starts right away: Firebase sends a code at once, while the server path
            // only switches to code entry without calling the OTP endpoint here.
            if (getIntent().getExtras().getString("OTP_TYPE").equals("1")) {

                if (getConfigurationManager().isOtpFromFireBase()) {
                    otp_type="1";
                    Log.e("***Firebase sent number", countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                    sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                }
                else
                {
                    otp_type="0";
                    phoneTxt.setVisibility(View.GONE);
                    emailTxt.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    emialEdt.setVisibility(View.GONE);
                    otpEdt.setVisibility(View.VISIBLE);
                    otpTxt.setVisibility(View.VISIBLE);
                    optBtn.setVisibility(View.GONE);
                    verifyBtn.setVisibility(View.VISIBLE);
                    resendBtn.setVisibility(View.VISIBLE);
                }
            }
            else if (getIntent().getExtras().getString("OTP_TYPE").equals("3")) {

                if (getConfigurationManager().isOtpFromFireBase()) {
                    otp_type="1";
                    Log.e("***Firebase sent number", countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                    sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus()+""+phoneEdt.getText().toString());
                }
                else
                {
                    otp_type="0";
                    // Call Api  Generate OTP Call.
                    callGenerateOTPApi();

                }
            }
        } catch (Exception e) {
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }

    }
    /**
     * Posts to the OTP endpoint with type, otp_firebase, for and user_name; the response arrives
     * in onApiCallListeners.
     */
    public final void callGenerateOTPApi(){
        try {
            HashMap<String,String> _params = new HashMap<>();
            _params.put("type", ""+getIntent().getExtras().getString("OTP_TYPE"));
            _params.put("otp_firebase", "" + otp_type);

            // For type "2" with none of the three flags enabled, for and user_name are left out of
            // the request.
            if(getIntent().getExtras().getString("OTP_TYPE").equals("2")) {
                if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                    // With phone verification on, this sends for=PHONE and, for example,
                    // user_name=+919876543210.
                    _params.put("for", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? "EMAIL" : "PHONE");
                    _params.put("user_name", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? emialEdt.getText().toString() : countryCodePicker.getSelectedCountryCodeWithPlus() + "" + phoneEdt.getText().toString());
                } else if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                    _params.put("for", getConfigurationManager().isEmailVerifyRequireonSignup() ? "EMAIL" : "PHONE");
                    _params.put("user_name", getConfigurationManager().isEmailVerifyRequireonSignup() ? emialEdt.getText().toString() : countryCodePicker.getSelectedCountryCodeWithPlus() + "" + phoneEdt.getText().toString());
                } else if (getConfigurationManager().isPhoneLoginAvailable()) {
                    _params.put("for", !getConfigurationManager().isPhoneLoginAvailable() ? "EMAIL" : "PHONE");
                    _params.put("user_name", !getConfigurationManager().isPhoneLoginAvailable() ? emialEdt.getText().toString() : countryCodePicker.getSelectedCountryCodeWithPlus() + "" + phoneEdt.getText().toString());
                }
            }
            else
            {
                // Other types send EMAIL and the email text unless phone verification is required,
                // in which case they send PHONE and the full number.
                _params.put("for", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? "EMAIL" : "PHONE");
                _params.put("user_name", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? emialEdt.getText().toString() : countryCodePicker.getSelectedCountryCodeWithPlus() + "" + phoneEdt.getText().toString());
            }
            // onError retries through handleApiErroCode by calling this method again, so a retry
            // reads the inputs as they are at that moment.
            apiManager.postRequest(EndPoints.OTP, onApiCallListeners,_params);
        } catch (Exception e) {
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }

    }
    /**
     * Firebase verification callbacks; sendVerificationCode asks for them on the main thread, so
     * they may change views directly.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            spinKit.setVisibility(View.GONE);
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                verifyCode(code);
            } else {
                signInWithCredential(phoneAuthCredential);
            }
        }

        // On failure the spinner is hidden and the Firebase message is shown; the inputs stay as
        // they were, so the user can try again.
        @Override public void onVerificationFailed(FirebaseException e) {
            spinKit.setVisibility(View.GONE);
            Toast.makeText(OTPVerifierActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

        }

        // Stores the verification id needed by verifyCode and swaps the phone input for the code
        // input, the verify and resend buttons. The spinner is shown and then hidden within the
        // same call.
        @Override public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            spinKit.setVisibility(View.VISIBLE);
            verificationId = s;
            phoneLayout.setVisibility(View.GONE);
            phoneTxt.setVisibility(View.GONE);
            otpEdt.setVisibility(View.VISIBLE);
            otpTxt.setVisibility(View.VISIBLE);
            verifyBtn.setVisibility(View.VISIBLE);
            resendBtn.setVisibility(View.VISIBLE);
            optBtn.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);
        }
    };

    /**
     * Combines the id from onCodeSent with the typed code into a credential and signs in with it;
     * the spinner is hidden again by the sign-in listener.
     */
    private void verifyCode(String code) {
        spinKit.setVisibility(View.VISIBLE);
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId,code);
            signInWithCredential(credential);
        } catch (Exception e) {}
    }

    /**
     * On success this reuses onActivityResult with the marker request code and null data, so the
     * return value is chosen there. On failure the Firebase message is shown.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            spinKit.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                onActivityResult(FIREBASE_OTP_REQUEST_CODE, RESULT_OK, null);
            } else if (task.getException() != null) {
                Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks Firebase to send a code with a 60-second timeout and delivers the callbacks on the main
     * thread. The number must carry its country code with a leading plus, which the picker
     * supplies.
     */
    private void sendVerificationCode(String mobile) {
        PhoneAuthProvider authProvider = PhoneAuthProvider.getInstance(FirebaseAuth.getInstance(FirebaseApp.getInstance()));
        authProvider.verifyPhoneNumber(mobile, 60L, TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, mCallBack);
    }


    /**
     * Listener for the OTP endpoint; every response, success or not, is handled here.
     */
    private OnApiCallListeners onApiCallListeners=new OnApiCallListeners() {

        @Override
        public void onProgress(String tag, String progress) {
            // ON_START hides the generate button and shows the spinner; any other progress value
            // reverses both.
            if(("" + ApiListenerKeys.ON_START).equals(progress))
            {
                optBtn.setVisibility(View.GONE);
                spinKit.setVisibility(View.VISIBLE);
            }
            else
            {
                optBtn.setVisibility(View.VISIBLE);
                spinKit.setVisibility(View.GONE);
            }

        }

        @Override
        public void onResultOne(String tag, String response) {

            // Any success switches the screen to code entry, even before the response is parsed.
            phoneTxt.setVisibility(View.GONE);
            emailTxt.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            emialEdt.setVisibility(View.GONE);
            otpEdt.setVisibility(View.VISIBLE);
            otpTxt.setVisibility(View.VISIBLE);
            optBtn.setVisibility(View.GONE);
            verifyBtn.setVisibility(View.VISIBLE);
            resendBtn.setVisibility(View.VISIBLE);


            ModelOTPVerifier _ModelOTPVerifier = getGson().fromJson("" + response, ModelOTPVerifier.class);
            // Stores the server code where onverifyButtonClick reads it when the user taps verify.
            RegisterActivityPhaseOne.Otp_To_Verify= _ModelOTPVerifier.getData().getOtp();
            // With auto_fill set, the code is typed in for the user, the buttons are hidden and
            // the screen closes itself after _splashTime, 2000 ms, using the same routing as a
            // manual verify.
            if(_ModelOTPVerifier.getData().isAuto_fill()){
                otpEdt.setText(_ModelOTPVerifier.getData().getOtp());
                verifyBtn.setVisibility(View.GONE);
                resendBtn.setVisibility(View.GONE);
                spinKit.setVisibility(View.VISIBLE);
                // Cancelling a timer left from an earlier response keeps two pending tasks from
                // both finishing the activity.
                if (autoFillTimer != null) {
                    autoFillTimer.cancel();
                }
                autoFillTimer = new Timer();
                autoFillTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's own background thread, not the UI thread.
                        Intent returnIntent;
                        if (getIntent().getExtras().getString("OTP_TYPE").equals("2")) {
                            if (getConfigurationManager().isPhoneVerifyRequireonSignup()) {
                                returnIntent = new Intent();
                                returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else if (getConfigurationManager().isEmailVerifyRequireonSignup()) {
                                returnIntent = new Intent();
                                returnIntent.putExtra("value", getConfigurationManager().isEmailVerifyRequireonSignup() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else if (getConfigurationManager().isPhoneLoginAvailable()) {
                                returnIntent = new Intent();
                                returnIntent.putExtra("value", !getConfigurationManager().isPhoneLoginAvailable() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        } else if (getIntent().getExtras().getString("OTP_TYPE").equals("3")) {

                            // The timer thread has no looper, so the toast and the logout run on the UI thread
                            runOnUiThread(() -> {
                                Toast.makeText(OTPVerifierActivity.this,R.string.phone_change_login,Toast.LENGTH_LONG).show();
                                fetchLogout();
                            });

                        } else {
                            returnIntent = new Intent();
                            returnIntent.putExtra("value", !getConfigurationManager().isPhoneVerifyRequireonSignup() ? emialEdt.getText().toString() : "" + countryCodePicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }, _splashTime);
            }
            else {
                // Without auto-fill the field is cleared so the user types the received code.
                otpEdt.setText("");
            }

        }

        @Override
        public void onResultZero(String tag, String message) {
            phoneEdt.setText("");
            emialEdt.setText("");
            showSnackbar(message);
        }

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError err) {
            handleApiErroCode(err, () -> callGenerateOTPApi());
        }

        @Override
        public void onApiParseException(String tag, String message) {
            Toast.makeText(OTPVerifierActivity.this, "" + message, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Posts a logout with no parameters; on success it opens ConfigLoaderActivity in a fresh task
     * and then clears the stored session.
     */
    private void fetchLogout() {
        getApiManager().postRequest(EndPoints.Logout, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {

                // The bottom dialog follows the request: shown on ON_START and dismissed for any
                // other progress value.
                if(("" + ApiListenerKeys.ON_START).equals(progress))
                {
                    loadingBottomDialogue.show(getSupportFragmentManager(),"loading");
                }
                else
                {
                    loadingBottomDialogue.dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                try {
                    // CLEAR_TASK together with NEW_TASK removes the existing back stack, so the
                    // user cannot return to this screen; the EXIT extra goes to
                    // ConfigLoaderActivity.
                    Intent navigationIntent = new Intent(getApplicationContext(), ConfigLoaderActivity.class);
                    navigationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    navigationIntent.putExtra("EXIT", true);
                    startActivity(navigationIntent);
                    // The session is cleared after the navigation has been started; an exception
                    // anywhere in this block is shown in an error dialog.
                    getSessionmanager().clearSession();
                    getSessionmanager().setOnline(false);
                } catch (Exception e) {
                    showErrorDialoge("" + e.getMessage());
                }

            }

            @Override
            public void onResultZero(String tag, String message) {

                // A server refusal only shows an alert, and the user stays signed in.
                showAlert(getString(R.string.alert), "" + message, true, (dialog, which) -> dialog.dismiss());

            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError err) {

            }

            @Override
            public void onApiParseException(String tag, String message) {

            }
        },null);

    }

    @Override
    public void onDestroy() {
        if (autoFillTimer != null) {
            autoFillTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void otpReceived(String messageText) {
        String output = messageText.replaceAll("[^0-9]", "");

        otpEdt.setText(output);

        Log.d("Otp",output);
    }

}
