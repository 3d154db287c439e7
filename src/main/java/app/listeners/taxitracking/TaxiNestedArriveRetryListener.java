package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$11$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$11$1 activity;

    public TaxiNestedArriveRetryListener(TaxiTrackingActivity$11$1 activity) {
        this.activity = activity;
    }

    /**
     * This goes through this$1 and then this$0 to repeat the arrive-at-pickup request. Failures
     * are not caught here.
     */
    @Override
    public void onRetry() {
        activity.this$1.this$0.fetchArriveAtPickUp();
    }
}
