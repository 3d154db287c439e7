/*
 * Re-sends the start-order request on the leads allotment activity when the no-internet dialog's
 * retry is pressed; exceptions are not caught here.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchstartOrder.
 */
public final class StartOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public StartOrderRetryListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.fetchstartOrder();
    }
}
