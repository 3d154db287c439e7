/*
 * Re-runs the allotment activity's reject-order request when the no-internet dialog asks to retry;
 * any exception is caught and its message shown as a snackbar.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchRejectOrder — retries in try/catch.
 */
public final class RejectOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final AllotmentActivity owner;

    public RejectOrderRetryListener(AllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        try {
            owner.fetchRejectOrder();
        } catch (Exception e) {
            // A null message is shown as the text null, because string concatenation renders null
            // that way.
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
