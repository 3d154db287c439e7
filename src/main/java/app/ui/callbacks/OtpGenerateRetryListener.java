package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseOne$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries callGenerateOTPApi when the no-internet dialog's retry is tapped.
 */
public final class OtpGenerateRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    /**
     * Keeps the owner so the retry regenerates the OTP on the same activity.
     */
    public final RegisterActivityPhaseOne$8 owner;

    public OtpGenerateRetryListener(RegisterActivityPhaseOne$8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.callGenerateOTPApi();
    }
}
