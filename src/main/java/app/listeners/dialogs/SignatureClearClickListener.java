/*
 * Click handler that reads the dialog's signaturePad field when clicked, not when built, so it
 * clears whichever pad the dialog holds at that moment.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SignatureInputDialog;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Clears the signature pad, leaving the dialog open.
 */
public final class SignatureClearClickListener implements View.OnClickListener {
    public final SignatureInputDialog dialog;

    @Override
    public final void onClick(View view) {
        SignaturePad signaturePad = dialog.signaturePad;
        signaturePad.clear();
    }

    public SignatureClearClickListener(SignatureInputDialog dialog) {
        this.dialog = dialog;
    }
}
