package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.DeveloperOptionBottomDialog;

/**
 * Cancel of the developer-password dialog: closes it without unlocking anything.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DeveloperOptionBottomDialog dialog;

    public DismissClickListener(DeveloperOptionBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
