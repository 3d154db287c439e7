/*
 * Re-sends the payment update on the leads allotment activity when the no-internet dialog's retry
 * is pressed; exceptions from the call are not caught here.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchPaymentUpdate.
 */
public final class PaymentUpdateRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public PaymentUpdateRetryListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.fetchPaymentUpdate();
    }
}
