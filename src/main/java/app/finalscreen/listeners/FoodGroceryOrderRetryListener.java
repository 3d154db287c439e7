/*
 * Retry handler for a no-internet dialog that re-requests the order by calling fetchOrder on the
 * food and grocery final activity it holds.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity parent;

    public FoodGroceryOrderRetryListener(FoodGroceryFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Any exception from fetchOrder is caught and discarded, so a retry never throws.
        try {
            FoodGroceryFinalActivity $receiver = this.parent;
            $receiver.fetchOrder();
        } catch (Exception ignored) {
        }
    }
}
