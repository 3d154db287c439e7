/*
 * Re-sends the complete-order request on the leads allotment activity when the no-internet
 * dialog's retry is pressed.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchCompleteOrder.
 *
 * <p>Captures {@code amount} via constructor parameter.
 */
public final class CompleteOrderRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;
    /**
     * Set once at construction, so the same amount is resent on every retry.
     */
    public final float amount;

    public CompleteOrderRetryListener(LeadsAllotmentActivity owner,
                                       float amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void onRetry() {
        // Unlike the try/catch retry listeners, exceptions from this call are not caught.
        owner.fetchCompleteOrder(amount);
    }
}
