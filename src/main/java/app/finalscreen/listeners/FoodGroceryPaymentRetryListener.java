/*
 * Retry handler for a no-internet dialog that repeats the payment-collection request by calling
 * fetchPaymentCollection on the food and grocery final activity it holds.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryPaymentRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity parent;

    public FoodGroceryPaymentRetryListener(FoodGroceryFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Exceptions from the request are caught and dropped, so the retry never throws.
        try {
            FoodGroceryFinalActivity $receiver = this.parent;
            $receiver.fetchPaymentCollection();
        } catch (Exception ignored) {
        }
    }
}
