package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$11$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiNestedArriveRetryListenerThird implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$11$2 activity;

    public TaxiNestedArriveRetryListenerThird(TaxiTrackingActivity$11$2 activity) {
        this.activity = activity;
    }

    /**
     * A retry from TaxiTrackingActivity$11$2 goes two hops out and repeats the arrive-at-pickup
     * request; exceptions are uncaught.
     */
    @Override
    public void onRetry() {
        activity.this$1.this$0.fetchArriveAtPickUp();
    }
}
