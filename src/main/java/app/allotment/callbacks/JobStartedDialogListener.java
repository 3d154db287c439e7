/*
 * When the alert dialog's OK is pressed, shows a fixed Job Started snackbar on the leads allotment
 * activity; it neither finishes the activity nor starts any request.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * AlertBottonDialog OK handler — shows "Job Started" snackbar.
 */
public final class JobStartedDialogListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    public final LeadsAllotmentActivity activity;

    public JobStartedDialogListener(LeadsAllotmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.showSnackbar("Job Started");
    }
}
