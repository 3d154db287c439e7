/*
 * Re-sends the cancel request for one order on the leads allotment activity when the no-internet
 * dialog's retry is pressed, using the order id given at construction.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchCancelOrder.
 *
 * <p>Captures {@code orderId} via constructor parameter.
 */
public final class CancelOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;
    public final String orderId;

    public CancelOrderRetryListener(LeadsAllotmentActivity owner,
                                     String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onRetry() {
        // There is no try/catch here, so any exception from the retry propagates to the dialog.
        owner.fetchCancelOrder(orderId);
    }
}
