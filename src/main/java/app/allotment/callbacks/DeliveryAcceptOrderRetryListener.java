package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchAcceptOrder — retries in try/catch.
 */
public final class DeliveryAcceptOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DeliveryAllotmentScreen$4 owner;

    public DeliveryAcceptOrderRetryListener(DeliveryAllotmentScreen$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // A failed retry shows a snackbar with the exception message, or "null" when it has none.
        try {
            owner.this$0.fetchAcceptOrder();
        } catch (Exception e) {
            owner.this$0.showSnackbar("" + e.getMessage());
        }
    }
}
