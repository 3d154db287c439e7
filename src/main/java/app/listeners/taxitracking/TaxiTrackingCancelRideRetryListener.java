/*
 * Retry callback for the no-internet dialog that repeats the ride-cancel request for the ride id
 * captured at construction. The apiCallListener field holds the taxi tracking activity, whose
 * fetchCancelRide does the work.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiTrackingCancelRideRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity apiCallListener;
    /**
     * Ride whose cancellation is retried, fixed when the listener is created.
     */
    public final String rideId;

    @Override
    public final void onRetry() {
        TaxiTrackingActivity apiCallListener = this.apiCallListener;
        String rideId = this.rideId;
        apiCallListener.fetchCancelRide(rideId);
    }

    public TaxiTrackingCancelRideRetryListener(TaxiTrackingActivity apiCallListener, String rideId) {
        this.apiCallListener = apiCallListener;
        this.rideId = rideId;
    }
}
