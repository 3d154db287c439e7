/*
 * Raises the hour count in the set-amount dialog's text field by one, rewriting it as the number,
 * a space and the localized hour label.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.R;

public final class SetAmountIncrementClickListener implements View.OnClickListener {
    public final SetAmountDialouge dialog;

    @Override
    public final void onClick(View view) {
        SetAmountDialouge dialog = this.dialog;
        // strip spaces and the hour label to get the number
        String actual_hour_amount = dialog.hour_edt.getText().toString().replace(" ", "").replace("" + dialog.getActivity().getString(R.string.hour), "");
        int time_int;
        try {
            time_int = Integer.parseInt("" + actual_hour_amount);
        } catch (NumberFormatException e) {
            // Unparseable or empty text makes the click do nothing.
            return;
        }
        // No upper bound is checked, unlike the decrement's floor of 1.
        time_int = time_int + 1;
        dialog.hour_edt.setText("" + time_int + " " + dialog.getActivity().getString(R.string.hour));
    }

    public SetAmountIncrementClickListener(SetAmountDialouge dialog) {
        this.dialog = dialog;
    }
}
