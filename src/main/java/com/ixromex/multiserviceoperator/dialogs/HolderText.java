/*
 * Displays one string as a row of a PlaceholderView list shown in a bottom-list dialog. @Resolve
 * writes the text when the row is bound, and @Position supplies the row index. Clicking the row
 * reports that index to the listener and then dismisses the dialog.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Dialog;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.item_bootom_sheet)
public class HolderText {

    @View(R.id.text)
    public TextView text;
    public String data;
    public Dialog dialog;
    public BottomListDialog.OnBottonDialogListener onBottonDialogListener;

    @Position
    public int mPosition;

    /**
     * Neither the listener nor the dialog is null-checked. Both must be non-null before the row
     * can be clicked.
     */
    public HolderText(String data, BottomListDialog.OnBottonDialogListener onBottonDialogListener, Dialog dialog) {
        this.data = data;
        this.dialog = dialog;
        this.onBottonDialogListener = onBottonDialogListener;
    }

    @Click(R.id.root_view)
    public void onItemClick() {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        onBottonDialogListener.onItemSelect(mPosition);
        dialog.dismiss();
    }

    @Resolve
    public void setDataOnView() {
        text.setText("" + data);
    }
}
