package app.ui.listeners.dialogs.editaccount;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeEmailAddress;

/**
 * Retry from the no-internet sheet: sends the e-mail change again from the same dialog.
 */
public final class ChangeEmailErrorHandler implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ChangeEmailAddress dialog;

    public ChangeEmailErrorHandler(ChangeEmailAddress dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRetry() {
        dialog.fetchChangePassword();
    }
}
