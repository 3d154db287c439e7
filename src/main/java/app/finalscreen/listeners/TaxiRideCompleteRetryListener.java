/*
 * Retry handler for a no-internet dialog that repeats the ride-complete request with the amount
 * captured at construction, so every retry resends the same value.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiRideCompleteRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiFinalActivity parent;
    public final float amount;

    public TaxiRideCompleteRetryListener(TaxiFinalActivity $receiver, float $amount) {
        this.parent = $receiver;
        this.amount = $amount;
    }

    @Override
    public final void onRetry() {
        // Unlike the food and grocery retries, this has no exception handling; a failure in
        // fetchRideCompleteApi reaches the dialog.
        this.parent.fetchRideCompleteApi(this.amount);
    }
}
