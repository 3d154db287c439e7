package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SignatureInputDialog;

/**
 * Click handler that closes the signature input dialog passed to its constructor each time its
 * view is clicked.
 */
public final class SignatureInputDismissClickListener implements View.OnClickListener {
    public final SignatureInputDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public SignatureInputDismissClickListener(SignatureInputDialog dialog) {
        this.dialog = dialog;
    }
}
