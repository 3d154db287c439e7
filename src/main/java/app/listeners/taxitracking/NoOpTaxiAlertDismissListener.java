/*
 * Provides one shared, stateless alert-dismiss listener for taxi screens. Its onOkClick does
 * nothing, so OK triggers no extra action.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpTaxiAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {

    public static final NoOpTaxiAlertDismissListener INSTANCE = new NoOpTaxiAlertDismissListener();

    @Override
    public void onOkClick() {
        // Empty on purpose.
    }
}
