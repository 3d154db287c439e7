/*
 * Retry callback for the no-internet dialog that asks the taxi tracking activity to load the
 * cancel reasons again through fetchCancelReasons.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiTrackingFetchCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity callback;

    @Override
    public final void onRetry() {
        callback.fetchCancelReasons();
    }

    public TaxiTrackingFetchCancelReasonsRetryListener(TaxiTrackingActivity callback) {
        this.callback = callback;
    }
}
