/*
 * Click handler tied to the one cash-received sheet passed to its constructor; every click only
 * dismisses that sheet and changes no other state.
 */
package app.core.ui.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomReceivedCashDialog;

/**
 * Closes the cash-received sheet; nothing is sent.
 */
public final class BottomCashCloseListener implements View.OnClickListener {
    public final BottomReceivedCashDialog dialog;

    public BottomCashCloseListener(BottomReceivedCashDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
