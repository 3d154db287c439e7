/*
 * Retries the delivery screen's partial-accept request when the no-internet dialog's retry is
 * pressed.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for partial accept — retries fetchPartialAccept in try/catch.
 */
public final class DeliveryPartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen owner;

    public DeliveryPartialAcceptRetryListener(DeliveryAllotmentScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Exceptions are caught and dropped with no message, unlike the delivery accept and reject
        // retry listeners, which show a snackbar.
        try {
            owner.fetchPartialAccept();
        } catch (Exception ignored) {
        }
    }
}
