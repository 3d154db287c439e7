package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$10;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerFourth implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$10 activity;

    public TaxiArriveRetryListenerFourth(TaxiTrackingActivity$10 activity) {
        this.activity = activity;
    }

    /**
     * This repeats the arrive-at-pickup request through TaxiTrackingActivity$10. Exceptions from
     * the fetch are not caught.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchArriveAtPickUp();
    }
}
