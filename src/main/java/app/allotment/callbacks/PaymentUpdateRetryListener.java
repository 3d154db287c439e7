package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$14;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchPaymentUpdate.
 */
public final class PaymentUpdateRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity$14 owner;

    public PaymentUpdateRetryListener(LeadsAllotmentActivity$14 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // There is no try/catch, so a throwing fetchPaymentUpdate escapes onRetry to its caller.
        owner.this$0.fetchPaymentUpdate();
    }
}
