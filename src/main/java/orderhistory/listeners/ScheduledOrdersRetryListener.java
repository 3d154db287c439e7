package orderhistory.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.ScheduledFragment$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class ScheduledOrdersRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ScheduledFragment$2 callback;

    @Override
    public final void onRetry() {
        try {
            this.callback.this$0.fetchScheuled();
        } catch (Exception e) {
        }
    }

    public ScheduledOrdersRetryListener(ScheduledFragment$2 callback) {
        this.callback = callback;
    }
}
