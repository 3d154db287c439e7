/*
 * Dismiss handler for the taxi final screen: OK closes the activity and then calls
 * openMainScreenIfClosed on it.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiDismissFinishListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final TaxiFinalActivity parent;

    public TaxiDismissFinishListener(TaxiFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        // finish returns at once rather than tearing the activity down, so the next call still
        // reaches the same object.
        this.parent.finish();
        this.parent.openMainScreenIfClosed();
    }
}
