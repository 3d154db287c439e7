package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * No-op AlertBottonDialog dismiss listener.
 *
 * <p>Stateless — single shared instance via {@link #instance}.
 */
public final class SilentAlertDismissListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * Eagerly created shared instance; sharing works because the listener keeps no per-dialog
     * state.
     */
    public static final SilentAlertDismissListener instance =
            new SilentAlertDismissListener();

    @Override
    public void onOkClick() {
        // Intentionally empty — silent dismiss.
    }
}
