package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListenerThird implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedArriveRetryListenerThird(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * A retry from TaxiTrackingActivity goes two hops out and repeats the arrive-at-pickup
     * request; exceptions are uncaught.
     */
    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
