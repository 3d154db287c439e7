/*
 * Handles the end of an OTP verification task for OTPVerifierActivity. On success it hides the
 * spinner and builds a "value" string, which is either the email field or the country code plus
 * the phone field. The choice between them depends on the OTP_TYPE extra and the configuration
 * flags. It then returns that string as an OK result and finishes the activity. On failure it
 * hides the spinner and shows the exception message as a long toast. One success case sets no
 * result and keeps the activity open.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.OTPVerifierActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Verification-complete callback: on success hides the spinner, returns the verified phone number or email
 * as the result and finishes; on failure hides the spinner and shows the error in a toast.
 */
public final class OtpVerificationCompleteListener implements OnCompleteListener {
    public final OTPVerifierActivity activity;

    public OtpVerificationCompleteListener(OTPVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Both outcomes hide spinKit, so the spinner never stays visible after the task ends.
        if (task.isSuccessful()) {
            activity.spinKit.setVisibility(View.GONE);
            // The launching intent must carry an OTP_TYPE string extra, because equals is called
            // on it directly.
            String otpType = activity.getIntent().getExtras().getString("OTP_TYPE");
            if (otpType.equals("2")) {
                // When phone verification is required, the inner test always takes its else
                // branch. With code "+91" and phone "9876543210", the value is "+919876543210".
                if (activity.configurationManager.isPhoneVerifyRequireonSignup()) {
                    Intent intent2 = new Intent();
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    if (!activity.configurationManager.isPhoneVerifyRequireonSignup()) {
                        sb.append(activity.emialEdt.getText().toString());
                    } else {
                        sb.append(activity.countryCodePicker.getSelectedCountryCodeWithPlus());
                        sb.append(activity.phoneEdt.getText().toString());
                    }
                    intent2.putExtra("value", sb.toString());
                    activity.setResult(Activity.RESULT_OK, intent2);
                } else if (activity.configurationManager.isEmailVerifyRequireonSignup()) {
                    Intent intent3 = new Intent();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    if (activity.configurationManager.isEmailVerifyRequireonSignup()) {
                        sb2.append(activity.emialEdt.getText().toString());
                    } else {
                        sb2.append(activity.countryCodePicker.getSelectedCountryCodeWithPlus());
                        sb2.append(activity.phoneEdt.getText().toString());
                    }
                    intent3.putExtra("value", sb2.toString());
                    activity.setResult(Activity.RESULT_OK, intent3);
                } else if (activity.configurationManager.isPhoneLoginAvailable()) {
                    Intent intent4 = new Intent();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("");
                    if (!activity.configurationManager.isPhoneLoginAvailable()) {
                        sb3.append(activity.emialEdt.getText().toString());
                    } else {
                        sb3.append(activity.countryCodePicker.getSelectedCountryCodeWithPlus());
                        sb3.append(activity.phoneEdt.getText().toString());
                    }
                    intent4.putExtra("value", sb3.toString());
                    activity.setResult(Activity.RESULT_OK, intent4);
                } else {
                    // When none of the three flags is set, the spinner is hidden but no result is
                    // set and finish is skipped, so the activity stays open.
                    return;
                }
            } else {
                // For any OTP_TYPE other than "2", only the phone-verify flag decides the value:
                // email when it is off, code plus phone when it is on.
                Intent intent5 = new Intent();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("");
                if (!activity.configurationManager.isPhoneVerifyRequireonSignup()) {
                    sb4.append(activity.emialEdt.getText().toString());
                } else {
                    sb4.append(activity.countryCodePicker.getSelectedCountryCodeWithPlus());
                    sb4.append(activity.phoneEdt.getText().toString());
                }
                intent5.putExtra("value", sb4.toString());
                activity.setResult(Activity.RESULT_OK, intent5);
            }
            // The activity finishes only after setResult, so the caller receives the value.
            activity.finish();
            return;
        }
        activity.spinKit.setVisibility(View.GONE);
        // The toast shows the failed task's exception message.
        Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
    }
}
