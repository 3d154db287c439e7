/*
 * Retries loading order details on the leads allotment activity when the no-internet dialog's
 * retry is pressed.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchOrderDtails.
 */
public final class OrderDetailsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public OrderDetailsRetryListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Any exception is caught and dropped, so a failed retry shows no message from this
        // listener.
        try {
            owner.fetchOrderDtails();
        } catch (Exception ignored) {
        }
    }
}
