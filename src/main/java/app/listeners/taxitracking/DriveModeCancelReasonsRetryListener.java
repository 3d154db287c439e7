/*
 * Routes the no-internet dialog's retry to the drive-mode tracking activity, which fetches the
 * cancel reasons again. Each retry press makes one more fetchCancelReasons call, and the listener
 * keeps no state.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class DriveModeCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DriveModeTrackingActivity activity;

    public DriveModeCancelReasonsRetryListener(DriveModeTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.fetchCancelReasons();
    }
}
