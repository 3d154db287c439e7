package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchAcceptOrder — retries in try/catch.
 */
public final class AcceptOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final AllotmentActivity$4 owner;

    public AcceptOrderRetryListener(AllotmentActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Failures show as a snackbar instead of propagating; a null exception message appears as
        // the text "null".
        try {
            owner.this$0.fetchAcceptOrder();
        } catch (Exception e) {
            owner.this$0.showSnackbar("" + e.getMessage());
        }
    }
}
