package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity$10;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class DriveModeCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DriveModeTrackingActivity$10 activity;

    public DriveModeCancelReasonsRetryListener(DriveModeTrackingActivity$10 activity) {
        this.activity = activity;
    }

    /**
     * A retry reloads only the cancel reasons. The activity stays open, and failures are not
     * caught here.
     */
    @Override
    public void onRetry() {
        activity.this$0.fetchCancelReasons();
    }
}
