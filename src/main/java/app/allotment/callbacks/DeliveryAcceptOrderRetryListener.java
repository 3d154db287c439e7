/*
 * Re-runs the delivery screen's accept-order request when the no-internet dialog asks to retry;
 * any exception is caught and its message shown in a snackbar on that screen.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchAcceptOrder — retries in try/catch.
 */
public final class DeliveryAcceptOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen owner;

    public DeliveryAcceptOrderRetryListener(DeliveryAllotmentScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        try {
            owner.fetchAcceptOrder();
        } catch (Exception e) {
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
