package app.core.ui.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomReceivedCashDialog;

/**
 * No: the cash has not been received, so the sheet closes and nothing is sent.
 */
public final class BottomCashNoListener implements View.OnClickListener {
    public final BottomReceivedCashDialog dialog;

    public BottomCashNoListener(BottomReceivedCashDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
