/*
 * Lets the no-internet dialog's retry request the scheduled orders again.
 */
package orderhistory.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.ScheduledFragment;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class ScheduledOrdersRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ScheduledFragment fragment;

    @Override
    public final void onRetry() {
        try {
            // Exceptions are dropped here with no message, while the refresh listener for the same
            // fragment shows them in an error dialog.
            this.fragment.fetchScheuled();
        } catch (Exception e) {
        }
    }

    public ScheduledOrdersRetryListener(ScheduledFragment fragment) {
        this.fragment = fragment;
    }
}
