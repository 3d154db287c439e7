package app.listeners.workarea;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity$4;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Finishes the work area setter activity once the user acknowledges the alert dialog with OK.
 */
public final class WorkAreaSetterDismissOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final WorkAreaSetterActivity$4 callback;

    @Override
    public final void onOkClick() {
        callback.this$0.finish();
    }

    public WorkAreaSetterDismissOkListener(WorkAreaSetterActivity$4 callback) {
        this.callback = callback;
    }
}
