/*
 * Supplies a shared retry listener for the no-internet dialog whose onRetry does nothing when
 * called.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/** No-op retry for {@code NoInternetbottomDialog}. */
public final class NoOpRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    /**
     * A single instance serves every caller because the listener keeps no state.
     */
    public static final NoOpRetryListener INSTANCE = new NoOpRetryListener();

    @Override
    public void onRetry() {
        // Intentional no-op.
    }
}
