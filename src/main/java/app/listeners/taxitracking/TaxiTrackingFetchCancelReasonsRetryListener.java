package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It asks the owning tracking activity for the cancel
 * reasons again.
 */
public final class TaxiTrackingFetchCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$13 callback;

    @Override
    public final void onRetry() {
        callback.this$0.fetchCancelReasons();
    }

    public TaxiTrackingFetchCancelReasonsRetryListener(TaxiTrackingActivity$13 callback) {
        this.callback = callback;
    }
}
