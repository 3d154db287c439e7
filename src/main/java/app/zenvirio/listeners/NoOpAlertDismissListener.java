/*
 * Shares one stateless alert-dismiss listener whose onOkClick is empty, so OK causes no action.
 */
package app.zenvirio.listeners;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {

    public static final NoOpAlertDismissListener INSTANCE = new NoOpAlertDismissListener();

    @Override
    public void onOkClick() {
        // Empty on purpose.
    }
}
