package app.ui.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;

/**
 * Closes the meter sheet without handing on an image or a value.
 */
public final class MeterImageCloseListener implements View.OnClickListener {
    public final MeterImageBottomDialog dialog;

    public MeterImageCloseListener(MeterImageBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
