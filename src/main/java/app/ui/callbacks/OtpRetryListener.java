/*
 * Connects the no-internet dialog's retry to OTPVerifierActivity so that a retry asks again for
 * the OTP through the activity captured at construction.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.OTPVerifierActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Regenerates the OTP when the no-internet dialog's retry is tapped.
 */
public final class OtpRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final OTPVerifierActivity owner;

    public OtpRetryListener(OTPVerifierActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Each retry sends one more generation request, with no check for one already in progress.
        owner.callGenerateOTPApi();
    }
}
