/*
 * Lets the user scan a QR code and shows the decoded text in a dialog. A QrScannerClickListener
 * handles the scan button. The base activity's permission hooks, overridden here, launch the
 * scanner activity for a result under REQUEST_CODE_QR_SCAN. onActivityResult then reports either a
 * decoding error or the scanned text in an alert dialog.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.Log;
import com.blikoon.qrcodescanner.QrCodeActivity;

import app.ui.callbacks.QrScannerClickListener;

public class QRCodeScannerActivity extends BaseActivity {


    @BindView(R.id.root_view)
    public LinearLayout rootView;

    /**
     * Tags the scanner launch so onActivityResult can recognise its reply; both launch paths use
     * this code.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    private final static String TAG = "QRCodeScannerActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_code_scanner);
        attachRootView(rootView);
        findViewById(R.id.scan).setOnClickListener(new QrScannerClickListener(this));
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        // Once storage permission is granted, the scanner opens with no further checks.
        startActivityForResult(new Intent(this, QrCodeActivity.class), REQUEST_CODE_QR_SCAN);
    }

    //Called when the camera permission is granted; scanning also needs the storage permission
    @Override
    public void onExternalCamersPermissionAllowed() {
        // If storage is not yet allowed, nothing starts here, and the scanner can then only be
        // launched through onExternalStoragePermissionAllowed.
        if (getPermissionManager().isStoragePermission(true, this)) {
            startActivityForResult(new Intent(this, QrCodeActivity.class), REQUEST_CODE_QR_SCAN);
        }
    }

    //This is the function that gets called after the scanning activity declared above exits
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-OK result is handled here and returns, whatever its request code. A cancel
        // that carries no data returns silently.
        if (resultCode != Activity.RESULT_OK) {
            Log.d(TAG, "COULD NOT GET A GOOD RESULT.");
            if (data == null) {
                return;
            }
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");
            // The error dialog appears only when the scanner supplied the decoding-error extra.
            // Its text is fixed and does not include that extra's value.
            if (result != null) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Scan Error");
                alertDialog.setMessage("QR Code could not be scanned");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
            return;
        }
        // OK results with any other request code fall through and are ignored.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
            Log.d(TAG, "Have scan result in your app activity :" + result);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Scan result");
            // The scanned text goes into the dialog unchanged, matching the value just written to
            // the log.
            alertDialog.setMessage(result);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }
}
