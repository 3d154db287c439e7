package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * No-op listener for AlertBottonDialog — dismisses silently.
 * Singleton (stateless).
 */
public final class NoOpAlertDismissListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * One shared instance serves every dialog, which works because the class holds no state.
     */
    public static final NoOpAlertDismissListener INSTANCE =
            new NoOpAlertDismissListener();

    @Override
    public void onOkClick() {
        // Dismiss silently
    }
}
