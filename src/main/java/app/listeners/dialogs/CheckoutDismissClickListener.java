/*
 * Click handler that dismisses the checkout bottom dialog given at construction, each time its
 * view is clicked.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog;

public final class CheckoutDismissClickListener implements View.OnClickListener {
    public final CheckoutBottomDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CheckoutDismissClickListener(CheckoutBottomDialog dialog) {
        this.dialog = dialog;
    }
}
