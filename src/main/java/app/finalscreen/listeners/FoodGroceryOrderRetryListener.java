package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGroceryFinalActivity$2 parent;

    public FoodGroceryOrderRetryListener(FoodGroceryFinalActivity$2 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // Any exception from the refetch is swallowed so a retry tap cannot crash the screen, and
        // a failed retry leaves no trace.
        try {
            FoodGroceryFinalActivity$2 $receiver = this.parent;
            $receiver.this$0.fetchOrder();
        } catch (Exception ignored) {
        }
    }
}
