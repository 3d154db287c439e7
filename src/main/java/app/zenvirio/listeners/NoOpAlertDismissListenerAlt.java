/*
 * Supplies a second shared alert-dismiss listener with an empty onOkClick. It holds no state, so a
 * single instance is enough.
 */
package app.zenvirio.listeners;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpAlertDismissListenerAlt implements AlertBottonDialog.OnAlertDialogDismissListener {

    public static final NoOpAlertDismissListenerAlt INSTANCE = new NoOpAlertDismissListenerAlt();

    @Override
    public void onOkClick() {
        // Empty on purpose.
    }
}
