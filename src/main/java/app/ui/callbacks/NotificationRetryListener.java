/*
 * Bridges the no-internet dialog's retry to NotificationActivity, which reloads notifications
 * through the activity captured when the listener was built.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.NotificationActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchNotificatons when the no-internet dialog's retry is tapped.
 */
public final class NotificationRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final NotificationActivity owner;

    public NotificationRetryListener(NotificationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Each retry starts one new fetch, and nothing here prevents a retry while an earlier
        // fetch is still running.
        owner.fetchNotificatons();
    }
}
