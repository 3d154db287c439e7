package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomTollCalculatorDialog;

/**
 * Closes the toll sheet without reporting an amount, so the ride does not end.
 */
public final class TollCloseClickListener implements View.OnClickListener {
    public final BottomTollCalculatorDialog dialog;

    public TollCloseClickListener(BottomTollCalculatorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
