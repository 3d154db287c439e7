package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;

/**
 * Closes the error dialog; its OK listener, when it has one, is told first.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ErrorBottomDialoge dialog;

    public CloseClickListener(ErrorBottomDialoge dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.onOkListener != null) {
            dialog.onOkListener.onOkClick();
        }
        dialog.dismiss();
    }
}
