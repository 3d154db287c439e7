/*
 * Opens the QrCodeActivity scanner for a result when clicked, but only after the activity's
 * permission manager approves both camera and storage access.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.QRCodeScannerActivity;
import com.blikoon.qrcodescanner.QrCodeActivity;

/**
 * Starts the QrCodeActivity scanner for result after checking the camera and storage permissions.
 */
public final class QrScannerClickListener implements View.OnClickListener {
    public final QRCodeScannerActivity activity;

    public QrScannerClickListener(QRCodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QRCodeScannerActivity activity = this.activity;
    
        // The && operator makes the storage check run only if the camera check has passed, and the
        // scanner is started only when both return true.
        if (activity.getPermissionManager().isCameraPermission(true, activity) && activity.getPermissionManager().isStoragePermission(true, activity)) {
            Intent i = new Intent(activity, QrCodeActivity.class);
            // Request code 101 is the value the activity must match when the scan result comes
            // back in onActivityResult.
            activity.startActivityForResult(i, 101);
        }
    }
}
