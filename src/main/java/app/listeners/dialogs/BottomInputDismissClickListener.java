/*
 * Click handler that dismisses the bottom input dialog passed to its constructor whenever the
 * bound view is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomInputDialog;

public final class BottomInputDismissClickListener implements View.OnClickListener {
    public final BottomInputDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public BottomInputDismissClickListener(BottomInputDialog dialog) {
        this.dialog = dialog;
    }
}
