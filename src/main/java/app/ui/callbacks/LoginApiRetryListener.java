package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.LoginActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchLoginApi when the no-internet dialog's retry is tapped; shows any error in a snackbar.
 */
public final class LoginApiRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final LoginActivity owner;

    public LoginApiRetryListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Only Exception is caught, so errors still propagate past the snackbar.
        try {
            owner.fetchLoginApi();
        } catch (Exception e) {
            // The empty-string prefix shows "null" when the exception carries no message.
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
