package app.ui.listeners.dialogs.editaccount;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeNifNumber;

/**
 * Retry from the no-internet sheet: sends the NIF change again from the same dialog.
 */
public final class ChangeNifErrorHandler implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ChangeNifNumber dialog;

    public ChangeNifErrorHandler(ChangeNifNumber dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRetry() {
        dialog.fetchChangePassword();
    }
}
