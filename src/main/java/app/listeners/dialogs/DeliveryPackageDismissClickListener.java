/*
 * Click handler that dismisses the delivery package info dialog stored at construction whenever
 * its view is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;

public final class DeliveryPackageDismissClickListener implements View.OnClickListener {
    public final DeliveryPackageInfoDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DeliveryPackageDismissClickListener(DeliveryPackageInfoDialog dialog) {
        this.dialog = dialog;
    }
}
