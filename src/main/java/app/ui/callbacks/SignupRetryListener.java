/*
 * Retries the signup call on RegisterActivityPhaseOne when the no-internet dialog's retry fires,
 * using the activity captured at construction.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseOne;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries callApiForSignup when the no-internet dialog's retry is tapped.
 */
public final class SignupRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final RegisterActivityPhaseOne owner;

    public SignupRetryListener(RegisterActivityPhaseOne owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Each retry sends the signup request again, and nothing here blocks duplicate
        // submissions.
        owner.callApiForSignup();
    }
}
