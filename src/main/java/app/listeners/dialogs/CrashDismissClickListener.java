/*
 * Click handler that dismisses the crash bottom dialog stored at construction whenever the bound
 * view is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;

public final class CrashDismissClickListener implements View.OnClickListener {
    public final CrashBottomDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CrashDismissClickListener(CrashBottomDialog dialog) {
        this.dialog = dialog;
    }
}
