package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for partial accept — retries fetchPartialAccept in try/catch.
 */
public final class DeliveryPartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen$3 owner;

    public DeliveryPartialAcceptRetryListener(DeliveryAllotmentScreen$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Exceptions are dropped silently here, unlike the accept and reject retries, which show a
        // snackbar.
        try {
            owner.this$0.fetchPartialAccept();
        } catch (Exception ignored) {
        }
    }
}
