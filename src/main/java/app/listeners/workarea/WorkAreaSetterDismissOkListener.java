/*
 * Alert-dismiss callback that finishes the work-area setter activity when the user presses OK on
 * the alert bottom dialog, closing that screen.
 */
package app.listeners.workarea;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class WorkAreaSetterDismissOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final WorkAreaSetterActivity callback;

    @Override
    public final void onOkClick() {
        callback.finish();
    }

    public WorkAreaSetterDismissOkListener(WorkAreaSetterActivity callback) {
        this.callback = callback;
    }
}
