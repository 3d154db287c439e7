/*
 * Routes the no-internet dialog's retry to the taxi tracking activity, which fetches the ride
 * information again. Each press makes one more fetchRideInfo call.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiRideInfoRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiRideInfoRetryListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.fetchRideInfo();
    }
}
