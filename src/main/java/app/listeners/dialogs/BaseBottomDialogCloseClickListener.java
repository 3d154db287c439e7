/*
 * Click handler that finishes the whole activity hosting the given bottom dialog, rather than just
 * dismissing the dialog, so the screen behind it closes too.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;

public final class BaseBottomDialogCloseClickListener implements View.OnClickListener {
    public final BaseBottomDialouge dialog;

    @Override
    public final void onClick(View view) {
        dialog.getActivity().finish();
    }

    public BaseBottomDialogCloseClickListener(BaseBottomDialouge dialog) {
        this.dialog = dialog;
    }
}
