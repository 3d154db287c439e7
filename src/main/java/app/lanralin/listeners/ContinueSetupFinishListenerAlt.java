/*
 * Behaves like the other continue-setup listener: the dialog reports a choice id through
 * onOkClick, id 0 finishes the held activity, and any other id does nothing.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

/** Second continue-setup listener for {@code LanraLinActivity$3} — finishes the activity on choice 0. */
public final class ContinueSetupFinishListenerAlt implements ContinueSetupDialog.OnContinueSetupListener {

    public final LanraLinActivity activity;

    public ContinueSetupFinishListenerAlt(LanraLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick(int id) {
        if (id == 0) {
            activity.finish();
        }
    }
}
