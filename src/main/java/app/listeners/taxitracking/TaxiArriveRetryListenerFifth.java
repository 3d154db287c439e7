package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$12;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerFifth implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$12 activity;

    public TaxiArriveRetryListenerFifth(TaxiTrackingActivity$12 activity) {
        this.activity = activity;
    }

    /**
     * This repeats the arrive-at-pickup request through TaxiTrackingActivity$12. Exceptions from
     * the fetch are not caught.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchArriveAtPickUp();
    }
}
