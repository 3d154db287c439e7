/*
 * Retries the leads allotment activity's accept-or-reject request for one order when the
 * no-internet dialog asks to retry; a failure is caught and its message shown as a snackbar.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchAcceptRejectOrder.
 *
 * <p>Captures {@code orderId} via constructor parameter.
 */
public final class AcceptRejectOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;
    /**
     * Set once at construction, so every retry from this listener targets the same order.
     */
    public final String orderId;

    public AcceptRejectOrderRetryListener(LeadsAllotmentActivity owner, 
                                           String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onRetry() {
        try {
            owner.fetchAcceptRejectOrder(orderId);
        } catch (Exception e) {
            owner.showSnackbar("" + e.getMessage());
        }
    }
}
