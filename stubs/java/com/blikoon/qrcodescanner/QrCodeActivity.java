/*
 * Stand-in for QRCodeScanner's QrCodeActivity (com.blikoon:QRCodeScanner is not served). The code the camera would
 * read is the text handed to scan() (by a test or the start driver): it is returned as
 * "com.blikoon.qrcodescanner.got_qr_scan_relult" (RESULT_OK). With nothing to read the scanner is closed
 * unanswered (RESULT_CANCELED).
 */
package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QrCodeActivity extends Activity {
    private static String next;

    /** The code the next opened scanner reads. */
    public static synchronized void scan(String code) {
        next = code;
    }

    private static synchronized String take() {
        String code = next;
        next = null;
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = take();
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", code));
        }
        finish();
    }
}
