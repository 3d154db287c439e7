/*
 * Gives AlertBottonDialog a listener whose ok callback does nothing, for dialogs that need no
 * follow-up action.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Empty AlertBottonDialog ok-click listener.
 */
public final class EmptyAlertClickListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final EmptyAlertClickListener INSTANCE = new EmptyAlertClickListener();

    @Override
    public void onOkClick() {
    }
}
