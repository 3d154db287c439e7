package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$9;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.huberride.driver.R;

public final class OnlineStatusRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity$9 parent;
    /**
     * Kept from construction, so every retry requests the same online or offline value.
     */
    public final boolean online;

    public OnlineStatusRetryListener(MainActivity$9 $receiver, boolean $online) {
        this.parent = $receiver;
        this.online = $online;
    }

    @Override
    public final void onRetry() {
        try {
            this.parent.this$0.fetchDriverOnlineOffline(this.online);
        } catch (Exception ignored) {
            // Any failure is reported as a location-settings message, whatever its actual cause.
            this.parent.this$0.showSnackbar("" + this.parent.this$0.getString(R.string.please_check_location_settings));
        }
    }
}
