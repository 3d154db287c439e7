package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerSecond implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$17 activity;

    public TaxiArriveRetryListenerSecond(TaxiTrackingActivity$17 activity) {
        this.activity = activity;
    }

    /**
     * This does the same as TaxiArriveRetryListener, but is bound to TaxiTrackingActivity$17
     * instead of $15.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchArriveAtPickUp();
    }
}
