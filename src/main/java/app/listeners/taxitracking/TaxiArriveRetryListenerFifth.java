package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListenerFifth implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity activity;

    public TaxiArriveRetryListenerFifth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This repeats the arrive-at-pickup request through TaxiTrackingActivity. Exceptions from
     * the fetch are not caught.
     */
    @Override
    public void onRetry() {
        activity.fetchArriveAtPickUp();
    }
}
