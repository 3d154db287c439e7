/*
 * Forwards the no-internet dialog's retry to RegisterActivityPhaseOne, which asks again for an OTP
 * to be generated through the activity held at construction.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseOne;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries callGenerateOTPApi when the no-internet dialog's retry is tapped.
 */
public final class OtpGenerateRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final RegisterActivityPhaseOne owner;

    public OtpGenerateRetryListener(RegisterActivityPhaseOne owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // A new OTP request is sent on every retry, and no repeat guard is applied here.
        owner.callGenerateOTPApi();
    }
}
