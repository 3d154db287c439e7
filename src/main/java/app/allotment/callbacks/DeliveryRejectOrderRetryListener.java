package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen$5;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchRejectOrder — retries in try/catch.
 */
public final class DeliveryRejectOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen$5 owner;

    public DeliveryRejectOrderRetryListener(DeliveryAllotmentScreen$5 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Any Exception from fetchRejectOrder becomes a snackbar, and a null message shows as
        // "null".
        try {
            owner.this$0.fetchRejectOrder();
        } catch (Exception e) {
            owner.this$0.showSnackbar("" + e.getMessage());
        }
    }
}
