/*
 * Re-runs the allotment activity's accept-order request when the no-internet dialog's retry is
 * pressed; an exception thrown by the retry is caught and shown as a snackbar.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchAcceptOrder — retries in try/catch.
 */
public final class AcceptOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final AllotmentActivity owner;

    public AcceptOrderRetryListener(AllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        try {
            owner.fetchAcceptOrder();
        } catch (Exception e) {
            // A null exception message is shown as the text null, because string concatenation
            // renders null that way.
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
