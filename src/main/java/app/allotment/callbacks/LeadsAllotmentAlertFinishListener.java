package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * AlertDismiss listener that finishes the outer activity.
 */
public final class LeadsAllotmentAlertFinishListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    public final LeadsAllotmentActivity owner;

    public LeadsAllotmentAlertFinishListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes owner when OK is pressed; owner must be non-null or this throws.
        owner.finish();
    }
}
