package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerSecond implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiArriveRetryListenerSecond(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This does the same as TaxiArriveRetryListener, but is bound to TaxiTrackingActivity
     * instead of $15.
     */
    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
