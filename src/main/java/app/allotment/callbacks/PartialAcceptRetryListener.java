/*
 * Retries the allotment activity's partial-accept request when the no-internet dialog's retry is
 * pressed.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for partial accept — retries fetchPartialAccept in try/catch.
 */
public final class PartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final AllotmentActivity owner;

    public PartialAcceptRetryListener(AllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Exceptions are swallowed silently, unlike the accept and reject retry listeners for this
        // activity, which show a snackbar.
        try {
            owner.fetchPartialAccept();
        } catch (Exception ignored) {
        }
    }
}
