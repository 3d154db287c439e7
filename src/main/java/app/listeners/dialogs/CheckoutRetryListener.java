/*
 * Retry callback for the no-internet dialog: when the user retries, it reruns the checkout
 * dialog's booking confirmation by calling fetchConfirmBooking on the stored dialog.
 */
package app.listeners.dialogs;

import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CheckoutRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CheckoutBottomDialog callback;

    @Override
    public final void onRetry() {
        callback.fetchConfirmBooking();
    }

    public CheckoutRetryListener(CheckoutBottomDialog callback) {
        this.callback = callback;
    }
}
