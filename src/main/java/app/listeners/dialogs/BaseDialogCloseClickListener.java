/*
 * Click handler that closes the screen by finishing the activity that hosts the stored dialog, not
 * only the dialog itself.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BaseDialoge;

public final class BaseDialogCloseClickListener implements View.OnClickListener {
    public final BaseDialoge dialog;

    @Override
    public final void onClick(View view) {
        dialog.getActivity().finish();
    }

    public BaseDialogCloseClickListener(BaseDialoge dialog) {
        this.dialog = dialog;
    }
}
