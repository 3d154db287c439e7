/*
 * Re-runs the delivery screen's reject-order request when the no-internet dialog asks to retry;
 * any exception is caught and its message shown as a snackbar on that screen.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchRejectOrder — retries in try/catch.
 */
public final class DeliveryRejectOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen owner;

    public DeliveryRejectOrderRetryListener(DeliveryAllotmentScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        try {
            owner.fetchRejectOrder();
        } catch (Exception e) {
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
