/*
 * Click handler that closes the add-vehicle-from-code bottom dialog it was built with by calling
 * dismiss on it, each time the view is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomAddVehicleFromCodeDialog;

public final class AddVehicleFromCodeDismissClickListener implements View.OnClickListener {
    /**
     * Dialog to dismiss, fixed at construction.
     */
    public final BottomAddVehicleFromCodeDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public AddVehicleFromCodeDismissClickListener(BottomAddVehicleFromCodeDialog dialog) {
        this.dialog = dialog;
    }
}
