package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity$3;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

/** Second continue-setup listener for {@code LanraLinActivity$3} — finishes the activity on choice 0. */
public final class ContinueSetupFinishListenerAlt implements ContinueSetupDialog.OnContinueSetupListener {

    public final LanraLinActivity$3 activity;

    public ContinueSetupFinishListenerAlt(LanraLinActivity$3 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick(int id) {
        // This follows the same rule as ContinueSetupFinishListener: id 0 finishes the activity
        // behind this$0, and any other id is ignored.
        if (id == 0) {
            activity.this$0.finish();
        }
    }
}
