package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.LoginActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries the configuration fetch when the no-internet dialog's retry is tapped.
 */
public final class LoginConfigRetry implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    /**
     * Keeps the owner so the retry runs on the same activity that showed the dialog.
     */
    public final LoginActivity owner;

    public LoginConfigRetry(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.fetchConfiguation();
    }
}
