/*
 * Reloads the cancel reasons on the leads allotment activity when the no-internet dialog's retry
 * is pressed; no exception handling is done here.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchCancelReasons.
 */
public final class RetryCancelReasonsListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public RetryCancelReasonsListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.fetchCancelReasons();
    }
}
