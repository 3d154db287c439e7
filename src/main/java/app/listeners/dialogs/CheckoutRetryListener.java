package app.listeners.dialogs;

import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It repeats the booking confirmation request from the
 * checkout dialog.
 */
public final class CheckoutRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CheckoutBottomDialog$1 callback;

    @Override
    public final void onRetry() {
        callback.this$0.fetchConfirmBooking();
    }

    public CheckoutRetryListener(CheckoutBottomDialog$1 callback) {
        this.callback = callback;
    }
}
