/*
 * Builds a plain-text SEND intent carrying the crash dialog's mErrorData and opens the system
 * chooser from the dialog, so the user picks which app receives the text.
 */
package app.listeners.dialogs;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;

import java.util.Objects;

public final class CrashShareClickListener implements View.OnClickListener {
    public final CrashBottomDialog dialog;

    @Override
    public final void onClick(View view) {
        CrashBottomDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        StringBuilder sb = new StringBuilder("");
        // Appending converts mErrorData to text; a null value comes out as the string "null"
        // rather than throwing.
        sb.append(dialog.mErrorData);
        String shareBody = sb.toString();
        sendIntent.putExtra("android.intent.extra.TEXT", shareBody);
        sendIntent.setType("text/plain");
        // A null chooser title makes the system show its default title.
        dialog.startActivity(Intent.createChooser(sendIntent, null));
    }

    public CrashShareClickListener(CrashBottomDialog dialog) {
        this.dialog = dialog;
    }
}
