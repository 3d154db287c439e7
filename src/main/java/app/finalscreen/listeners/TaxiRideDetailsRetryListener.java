/*
 * Retry handler for a no-internet dialog that re-requests ride details through fetchRideDetails on
 * the taxi final activity it holds, without catching exceptions.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiRideDetailsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiFinalActivity parent;

    public TaxiRideDetailsRetryListener(TaxiFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        this.parent.fetchRideDetails();
    }
}
