package app.ui.listeners.dialogs.editaccount;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.BankDetailsBotomDialog;

/**
 * Retry from the no-internet sheet: sends the bank details again from the same dialog.
 */
public final class BankDetailsErrorHandler implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final BankDetailsBotomDialog dialog;

    public BankDetailsErrorHandler(BankDetailsBotomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRetry() {
        dialog.fetchSavebankAccountDetails();
    }
}
