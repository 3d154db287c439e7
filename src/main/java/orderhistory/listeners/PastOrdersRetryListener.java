package orderhistory.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment$2;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class PastOrdersRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final PastFragment$2 callback;

    @Override
    public final void onRetry() {
        this.callback.this$0.fetchPastOrders(EndPoints.PastOrders.second);
    }

    public PastOrdersRetryListener(PastFragment$2 callback) {
        this.callback = callback;
    }
}
