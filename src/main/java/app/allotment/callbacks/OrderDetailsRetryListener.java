package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$7;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchOrderDtails.
 */
public final class OrderDetailsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity$7 owner;

    public OrderDetailsRetryListener(LeadsAllotmentActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        try {
            // A failed retry is swallowed, and no message is shown from here.
            owner.this$0.fetchOrderDtails();
        } catch (Exception ignored) {
        }
    }
}
