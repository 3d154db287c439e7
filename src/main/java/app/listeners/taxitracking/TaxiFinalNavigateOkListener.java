/*
 * Handles OK on the bottom alert by moving from taxi tracking to the final screen. The script
 * captured at construction is placed in the intent extra named SCRIPT, the final activity is
 * started, and tracking is finished.
 */
package app.listeners.taxitracking;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiFinalNavigateOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {

    public final TaxiTrackingActivity activity;
    /**
     * The script is joined to an empty string, so a null script reaches the final screen as the
     * text "null" rather than as a missing extra.
     */
    public final String script;

    public TaxiFinalNavigateOkListener(TaxiTrackingActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void onOkClick() {
        // Opens the final screen with the script and closes tracking.
        activity.startActivity(new Intent(activity, TaxiFinalActivity.class).putExtra("SCRIPT", "" + script));
        // Because this finish comes after startActivity, the final screen opens first and tracking
        // is then removed from the back stack.
        activity.finish();
    }
}
