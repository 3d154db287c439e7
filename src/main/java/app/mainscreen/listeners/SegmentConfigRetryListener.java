/*
 * Retry handler for a no-internet dialog that re-requests the segment configuration through
 * fetchSegmentConfiguration on the main activity; exceptions propagate.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentConfigRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity parent;

    public SegmentConfigRetryListener(MainActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        parent.fetchSegmentConfiguration();
    }
}
