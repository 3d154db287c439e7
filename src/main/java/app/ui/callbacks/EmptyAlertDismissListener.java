/*
 * Provides a stateless AlertBottonDialog listener that ignores the ok callback, so a dialog can
 * close with no side effect.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Empty AlertBottonDialog ok-click listener.
 */
public final class EmptyAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    /**
     * One shared instance can serve every dialog, since there is no state.
     */
    public static final EmptyAlertDismissListener INSTANCE = new EmptyAlertDismissListener();

    @Override
    public void onOkClick() {
    }
}
