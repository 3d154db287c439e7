package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryPaymentRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity$3 parent;

    public FoodGroceryPaymentRetryListener(FoodGroceryFinalActivity$3 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Exceptions from the payment refetch are dropped silently, so the dialog gets no signal
        // that the retry failed.
        try {
            FoodGroceryFinalActivity$3 $receiver = this.parent;
            $receiver.this$0.fetchPaymentCollection();
        } catch (Exception ignored) {
        }
    }
}
