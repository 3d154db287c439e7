/*
 * On a no-internet retry, repeats the complete-order request by calling fetchCompleteOrder on the
 * food and grocery final activity given at construction.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryCompleteOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity parent;

    public FoodGroceryCompleteOrderRetryListener(FoodGroceryFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Exceptions from the fetch are swallowed, so onRetry never throws back into the dialog.
        try {
            FoodGroceryFinalActivity $receiver = this.parent;
            $receiver.fetchCompleteOrder();

        } catch (Exception ignored) {
        }
    }
}
