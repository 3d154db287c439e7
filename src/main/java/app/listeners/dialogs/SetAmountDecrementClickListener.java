/*
 * Lowers the hour count shown in the set-amount dialog's text field by one, parsing the number out
 * of text that holds the number and the localized hour label.
 */
package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.R;

public final class SetAmountDecrementClickListener implements View.OnClickListener {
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
            // Text that doesn't parse, including an empty field, leaves the field unchanged.
            return;
        }
        // One is the floor: 2 becomes 1, and 1 stays at 1.
        if (time_int > 1) {
            time_int = time_int - 1;
            dialog.hour_edt.setText("" + time_int + " " + dialog.getActivity().getString(R.string.hour));
        }
    }

    public SetAmountDecrementClickListener(SetAmountDialouge dialog) {
        this.dialog = dialog;
    }
}
