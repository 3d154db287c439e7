/*
 * When ok is tapped, places the captured text in a plain-text ACTION_SEND intent and opens it
 * through the system chooser from SettingsActivity.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Captured activity + shareText, opens the system share chooser.
 */
public final class ShareTextOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final SettingsActivity activity;
    public final String shareText;

    public ShareTextOkListener(SettingsActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public final void onOkClick() {
        StringBuilder sb = new StringBuilder();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The StringBuilder only copies shareText. Java appends a null String as the text "null",
        // so that is what would be shared.
        sb.append(shareText);
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        intent.setType("text/plain");
        // A null chooser title lets the system show its default heading above the list of apps
        // that can take the text.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
