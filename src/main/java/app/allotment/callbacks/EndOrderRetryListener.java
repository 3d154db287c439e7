/*
 * Re-sends the end-order request on the leads allotment activity when the no-internet dialog's
 * retry is pressed; exceptions are not caught here and propagate to the caller.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchEndOrder.
 */
public final class EndOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public EndOrderRetryListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.fetchEndOrder();
    }
}
