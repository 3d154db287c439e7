/*
 * Repeats the arrive-at-pickup request on the taxi tracking activity whenever the no-internet
 * dialog reports a retry. The activity reference is the only state this listener holds.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedArriveRetryListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This repeats the arrive-at-pickup request. Failures
     * are not caught here.
     */
    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
