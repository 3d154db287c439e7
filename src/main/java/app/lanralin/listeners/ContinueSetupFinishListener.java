/*
 * Ties a continue-setup dialog to the activity's lifecycle: the dialog calls onOkClick with a
 * choice id, and only id 0 closes the held activity.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

/** Finishes the activity when the continue-setup dialog reports choice 0. */
public final class ContinueSetupFinishListener implements ContinueSetupDialog.OnContinueSetupListener {

    public final LanraLinActivity activity;

    public ContinueSetupFinishListener(LanraLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick(int id) {
        // Every other id, negative ones included, leaves the activity open.
        if (id == 0) {
            activity.finish();
        }
    }
}
