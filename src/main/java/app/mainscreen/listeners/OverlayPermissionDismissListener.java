/*
 * Dismiss handler that sends the user to the system screen for granting this app the permission to
 * draw over other apps.
 */
package app.mainscreen.listeners;

import android.content.Intent;
import android.net.Uri;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class OverlayPermissionDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final MainActivity activity;

    public OverlayPermissionDismissListener(MainActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onOkClick() {
        // The package: URI limits the settings screen to this app, and the result returns to the
        // activity's onActivityResult under request code 181.
        activity.startActivityForResult(new Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + this.activity.getPackageName())),
                181);
    }

}
