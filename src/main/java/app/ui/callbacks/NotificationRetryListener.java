package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.NotificationActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchNotificatons when the no-internet dialog's retry is tapped.
 */
public final class NotificationRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    /**
     * Keeps the owner so the retry reloads notifications on the same activity.
     */
    public final NotificationActivity$1 owner;

    public NotificationRetryListener(NotificationActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchNotificatons();
    }
}
