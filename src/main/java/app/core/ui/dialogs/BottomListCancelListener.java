package app.core.ui.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;

/**
 * The list sheet's cancel: tells the caller, then closes the sheet.
 */
public final class BottomListCancelListener implements View.OnClickListener {
    public final BottomListDialog dialog;

    public BottomListCancelListener(BottomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onBottonDialogListener.OnCancel();
        dialog.dismiss();
    }
}
