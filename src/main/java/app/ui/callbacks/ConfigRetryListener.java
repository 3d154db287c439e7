/*
 * Reruns the configuration fetch on ConfigLoaderActivity each time the no-internet dialog reports
 * a retry, using the activity given at construction.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchConfiguation when the no-internet dialog's retry is tapped.
 */
public final class ConfigRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ConfigLoaderActivity owner;

    public ConfigRetryListener(ConfigLoaderActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Each retry makes one new fetch call, and nothing here stops fetches from overlapping.
        owner.fetchConfiguation();
    }
}
