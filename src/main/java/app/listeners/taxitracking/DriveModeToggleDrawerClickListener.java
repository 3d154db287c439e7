/*
 * Forwards a click to the drive-mode tracking activity's toggleDrawerState. The clicked view is
 * ignored, so any view given this listener toggles the same drawer.
 */
package app.listeners.taxitracking;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;

public final class DriveModeToggleDrawerClickListener implements View.OnClickListener {

    public final DriveModeTrackingActivity activity;

    public DriveModeToggleDrawerClickListener(DriveModeTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDrawerState();
    }
}
