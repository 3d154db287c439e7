package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity$5;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchRejectOrder — retries in try/catch.
 */
public final class RejectOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final AllotmentActivity$5 owner;

    public RejectOrderRetryListener(AllotmentActivity$5 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Errors surface as a snackbar instead of propagating; a null message prints as "null".
        try {
            owner.this$0.fetchRejectOrder();
        } catch (Exception e) {
            owner.this$0.showSnackbar("" + e.getMessage());
        }
    }
}
