/*
 * Lets the no-internet dialog's retry reload past orders with EndPoints.PastOrders.second. Nothing
 * is caught, so a failing fetch throws back into the dialog's retry handler.
 */
package orderhistory.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class PastOrdersRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final PastFragment fragment;

    @Override
    public final void onRetry() {
        this.fragment.fetchPastOrders(EndPoints.PastOrders.second);
    }

    public PastOrdersRetryListener(PastFragment fragment) {
        this.fragment = fragment;
    }
}
