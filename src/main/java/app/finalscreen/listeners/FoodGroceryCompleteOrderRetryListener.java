package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryCompleteOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity$4 parent;

    public FoodGroceryCompleteOrderRetryListener(FoodGroceryFinalActivity$4 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Swallows any exception from fetchCompleteOrder, so a failure on retry is silent rather
        // than fatal.
        try {
            FoodGroceryFinalActivity$4 $receiver = this.parent;
            $receiver.this$0.fetchCompleteOrder();

        } catch (Exception ignored) {
        }
    }
}
