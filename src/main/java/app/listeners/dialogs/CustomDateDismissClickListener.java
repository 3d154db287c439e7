/*
 * Click handler that dismisses the custom-date bottom dialog given at construction when its view
 * is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomCustomDateDialog;

public final class CustomDateDismissClickListener implements View.OnClickListener {
    public final BottomCustomDateDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CustomDateDismissClickListener(BottomCustomDateDialog dialog) {
        this.dialog = dialog;
    }
}
