package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * No-op AlertBottonDialog dismiss listener.
 *
 * <p>Stateless — single shared instance via {@link #instance}.
 */
public final class IdleAlertDismissListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * Single shared instance; pressing OK triggers no further action because onOkClick is empty.
     */
    public static final IdleAlertDismissListener instance =
            new IdleAlertDismissListener();

    @Override
    public void onOkClick() {
        // Intentionally empty — silent dismiss.
    }
}
