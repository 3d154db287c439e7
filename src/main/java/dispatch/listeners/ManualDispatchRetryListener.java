/*
 * Hooks the no-internet dialog's retry action to a new trip status fetch on the manual dispatch
 * activity.
 */
package dispatch.listeners;

import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class ManualDispatchRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ManualDispatchActivity callback;

    @Override
    public final void onRetry() {
        try {
            // Any exception from the fetch is caught and dropped, so a retry cannot surface an
            // error to the user.
            this.callback.fetchTripStatusApi();
        } catch (Exception e) {
            // A failed retry is ignored.
        }
    }

    public ManualDispatchRetryListener(ManualDispatchActivity callback) {
        this.callback = callback;
    }
}
