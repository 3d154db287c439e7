package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListenerSecond implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedArriveRetryListenerSecond(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This takes the same two-hop path from TaxiTrackingActivity and repeats the
     * arrive-at-pickup request; exceptions propagate uncaught.
     */
    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
