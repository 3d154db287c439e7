/*
 * Click handler tied to the one ride-OTP sheet passed to its constructor; every click only
 * dismisses that sheet, so any entered code goes unchecked.
 */
package app.core.ui.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomOtpVerifierDialog;

/**
 * Closes the ride-OTP sheet without verifying anything.
 */
public final class BottomOtpCloseListener implements View.OnClickListener {
    public final BottomOtpVerifierDialog dialog;

    public BottomOtpCloseListener(BottomOtpVerifierDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
