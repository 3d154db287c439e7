/*
 * Retry handler for a no-internet dialog that resends the driver's online or offline request, with
 * the status fixed at construction.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.R;

public final class OnlineStatusRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity parent;
    public final boolean online;

    public OnlineStatusRetryListener(MainActivity $receiver, boolean $online) {
        this.parent = $receiver;
        this.online = $online;
    }

    @Override
    public final void onRetry() {
        // Any exception from the request is caught and shown as the please_check_location_settings
        // snackbar instead of propagating.
        try {
            this.parent.fetchDriverOnlineOffline(this.online);
        } catch (Exception ignored) {
            this.parent.showSnackbar("" + this.parent.getString(R.string.please_check_location_settings));
        }
    }
}
