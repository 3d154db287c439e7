/*
 * Makes the no-internet dialog's retry repeat the arrive-at-pickup request on the taxi tracking
 * activity. Each press calls fetchArriveAtPickUp once more, and no state is kept here.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiArriveRetryListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
