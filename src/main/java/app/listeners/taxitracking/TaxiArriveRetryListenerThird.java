package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerThird implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$8 activity;

    public TaxiArriveRetryListenerThird(TaxiTrackingActivity$8 activity) {
        this.activity = activity;
    }

    /**
     * This repeats the arrive-at-pickup request through TaxiTrackingActivity$8. Exceptions from
     * the fetch are not caught.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchArriveAtPickUp();
    }
}
