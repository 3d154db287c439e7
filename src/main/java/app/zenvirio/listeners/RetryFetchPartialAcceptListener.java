/*
 * Retries the partial-accept request on the food and grocery activity when the no-internet
 * dialog's retry is pressed. Any Exception the fetch throws is swallowed.
 */
package app.zenvirio.listeners;

import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class RetryFetchPartialAcceptListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final FoodGroceryZenviRioActivity activity;

    public RetryFetchPartialAcceptListener(FoodGroceryZenviRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Only Exception is caught, so an Error thrown by the fetch still propagates into the
        // dialog's callback.
        try {
            activity.fetchPartialAccept();
        } catch (Exception e) {
            // Exceptions on retry are ignored.
        }
    }
}
