package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$9;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * AlertDismiss listener that finishes the outer activity.
 */
public final class LeadsAllotmentAlertFinishListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    public final LeadsAllotmentActivity$9 owner;

    public LeadsAllotmentAlertFinishListener(LeadsAllotmentActivity$9 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes owner.this$0 when OK is pressed; owner must be non-null or this throws.
        owner.this$0.finish();
    }
}
