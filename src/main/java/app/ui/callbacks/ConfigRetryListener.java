package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchConfiguation when the no-internet dialog's retry is tapped.
 */
public final class ConfigRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    /**
     * Keeps the owner so the retry reloads configuration on the same activity.
     */
    public final ConfigLoaderActivity$1 owner;

    public ConfigRetryListener(ConfigLoaderActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchConfiguation();
    }
}
