/*
 * Shows one name-and-value pair of the earnings summary. The caller chooses whether both texts are
 * bold or both are normal.
 */
package com.ixromex.multiserviceoperator.holders.earnings;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One line of the earnings summary: a name and its value, in bold for totals.
 */
@Layout(R.layout.holder_earning_details)
public class HolderEarningDetails {

    @View(R.id.name_text)
    public TextView nameText;
    @View(R.id.value_text)
    public TextView valueText;

    public String name;
    public String value;
    public boolean bold;

    public HolderEarningDetails(String name, String value, boolean bold) {
        this.name = name;
        this.value = value;
        this.bold = bold;
    }

    @Resolve
    public void setData() {
        nameText.setText(name);
        valueText.setText(value);
        // The style is set on every bind in both directions, so a row that was bold goes back to
        // normal when this line is not a total. A null typeface with a style selects the default
        // typeface in that style.
        int style = bold ? Typeface.BOLD : Typeface.NORMAL;
        nameText.setTypeface(null, style);
        valueText.setTypeface(null, style);
    }
}
