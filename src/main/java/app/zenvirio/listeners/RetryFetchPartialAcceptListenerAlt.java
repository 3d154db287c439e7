/*
 * Retries the partial-accept request on the food and grocery activity when the no-internet dialog
 * reports a retry. Any Exception from that fetch is discarded.
 */
package app.zenvirio.listeners;

import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class RetryFetchPartialAcceptListenerAlt implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final FoodGroceryZenviRioActivity activity;

    public RetryFetchPartialAcceptListenerAlt(FoodGroceryZenviRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Errors are not subclasses of Exception, so an Error thrown during the fetch is not
        // caught here.
        try {
            activity.fetchPartialAccept();
        } catch (Exception e) {
            // Exceptions on retry are ignored.
        }
    }
}
