package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseOne$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries callApiForSignup when the no-internet dialog's retry is tapped.
 */
public final class SignupRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    /**
     * Keeps the owner so the retry resubmits signup on the same activity.
     */
    public final RegisterActivityPhaseOne$1 owner;

    public SignupRetryListener(RegisterActivityPhaseOne$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.callApiForSignup();
    }
}
