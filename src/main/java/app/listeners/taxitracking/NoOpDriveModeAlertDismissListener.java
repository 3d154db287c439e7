/*
 * Provides one shared alert-dismiss listener whose onOkClick does nothing, for callers that must
 * pass a listener but want no follow-up action.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpDriveModeAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {

    public static final NoOpDriveModeAlertDismissListener INSTANCE = new NoOpDriveModeAlertDismissListener();

    @Override
    public void onOkClick() {
        // Empty on purpose.
    }
}
