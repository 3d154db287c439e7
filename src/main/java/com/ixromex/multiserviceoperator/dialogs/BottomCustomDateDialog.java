/*
 * Bottom sheet for choosing a date range. The two date fields open pickers through their click
 * listeners, the pickers call onFromDateSet and onToDateSet, and these store the formatted text in
 * FROM and TO. OK sends both to the listener only after both are set, then closes the sheet.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;

import app.listeners.dialogs.CustomDatePickerShowListener;
import app.listeners.dialogs.CustomDatePickerShowListenerB;

import java.util.Locale;

/**
 * Bottom sheet for a custom date range: the driver picks a from-date and a to-date (yyyy-MM-dd)
 * and the listener gets both.
 */
public class BottomCustomDateDialog extends BaseBottomDialouge {

    public interface OnCustomDateListener {
        void onDateSelected(String from, String to);
    }

    /**
     * Null when the no-argument constructor was used; OK then just closes the sheet.
     */
    private OnCustomDateListener onCustomDateListener;
    public TextView fromDate;
    public TextView toDate;
    /**
     * Empty until the matching picker returns. The OK check depends on this start value.
     */
    public String FROM = "";
    public String TO = "";

    /**
     * The framework uses this constructor when it recreates the fragment.
     */
    public BottomCustomDateDialog() {
    }

    public BottomCustomDateDialog(OnCustomDateListener onCustomDateListener) {
        this.onCustomDateListener = onCustomDateListener;
    }

    public static BottomCustomDateDialog newInstance(OnCustomDateListener onCustomDateListener) {
        return new BottomCustomDateDialog(onCustomDateListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_date_dialog, container, false);
        // Passes the root view to the base dialog.
        attachRootView(view);
        fromDate = view.findViewById(R.id.from_date);
        toDate = view.findViewById(R.id.to_date);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // Each field gets its own listener class, so each picker reports to its own setter below.
        fromDate.setOnClickListener(new CustomDatePickerShowListenerB(this));
        toDate.setOnClickListener(new CustomDatePickerShowListener(this));
        view.findViewById(R.id.ok_button).setOnClickListener(v -> {
            // Refuses to continue until both dates are chosen; the toast is shown and the sheet
            // stays open.
            if (FROM.length() == 0 || TO.length() == 0) {
                Toast.makeText(context, "" + getString(R.string.select_from_and_to_date), Toast.LENGTH_SHORT).show();
                return;
            }
            if (onCustomDateListener != null) {
                onCustomDateListener.onDateSelected(FROM, TO);
            }
            dismiss();
        });
        return view;
    }

    /**
     * Stores the formatted from-date and shows it in the field.
     */
    public void onFromDateSet(DatePicker datePicker, int year, int month, int day) {
        FROM = formatDate(year, month, day);
        fromDate.setText(FROM);
    }

    /**
     * Stores the formatted to-date and shows it in the field.
     */
    public void onToDateSet(DatePicker datePicker, int year, int month, int day) {
        TO = formatDate(year, month, day);
        toDate.setText(TO);
    }

    /** month is zero-based, as DatePicker gives it. */
    private String formatDate(int year, int month, int day) {
        // Pads each part, so month 0 and day 5 become "01" and "05".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }
}
