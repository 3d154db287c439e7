/*
 * Lets an AlertBottonDialog close with no further action, because its ok callback is empty.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Empty AlertBottonDialog dismiss listener.
 */
public final class EmptyAlertOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    /**
     * The class keeps no state, so one shared instance is reused.
     */
    public static final EmptyAlertOkListener INSTANCE = new EmptyAlertOkListener();

    @Override
    public void onOkClick() {
    }
}
