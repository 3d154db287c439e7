package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$7;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiRideInfoRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$7 activity;

    public TaxiRideInfoRetryListener(TaxiTrackingActivity$7 activity) {
        this.activity = activity;
    }

    /**
     * A retry reloads only the ride info. The activity stays open, and failures are not caught
     * here.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchRideInfo();
    }
}
