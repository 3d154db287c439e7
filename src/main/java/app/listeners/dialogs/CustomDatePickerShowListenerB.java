/*
 * On each click, creates and shows a fresh DatePickerDialog in the custom-date dialog's context,
 * wired by method reference so the picked date goes straight back to the dialog.
 */
package app.listeners.dialogs;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomCustomDateDialog;

import java.util.Calendar;
import java.util.Objects;

/**
 * Shows a date picker that opens on today's date, with the chosen date handled by
 * the dialog's onFromDateSet.
 */
public final class CustomDatePickerShowListenerB implements View.OnClickListener {
    public final BottomCustomDateDialog dialog;

    @Override
    public final void onClick(View v) {
        BottomCustomDateDialog dialog = this.dialog;
        // A null dialog fails here with NullPointerException before any picker is built.
        Objects.requireNonNull(dialog);
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // Month is zero-based in Calendar (December is 11), matching what DatePickerDialog
        // expects, so no adjustment is made.
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(dialog.context, dialog::onFromDateSet, year, month, day).show();

    }

    public CustomDatePickerShowListenerB(BottomCustomDateDialog dialog) {
        this.dialog = dialog;
    }
}
