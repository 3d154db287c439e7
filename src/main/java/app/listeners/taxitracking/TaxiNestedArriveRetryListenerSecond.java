package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$9$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListenerSecond implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$9$1 activity;

    public TaxiNestedArriveRetryListenerSecond(TaxiTrackingActivity$9$1 activity) {
        this.activity = activity;
    }

    /**
     * This takes the same two-hop path from TaxiTrackingActivity$9$1 and repeats the
     * arrive-at-pickup request; exceptions propagate uncaught.
     */
    @Override
    public void onRetry() {
        activity.this$1.this$0.fetchArriveAtPickUp();
    }
}
