/*
 * Shows the day heading above that day's trips in the earnings list, formatted from the timestamp
 * it is given.
 */
package com.ixromex.multiserviceoperator.holders.earnings;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * The day heading above that day's trips.
 */
@Layout(R.layout.holder_earning_trip_heading)
public class HolderEarningTripHeading {

    @View(R.id.heading_text)
    public TextView headingText;

    public String timestamp;

    public HolderEarningTripHeading(String timestamp) {
        this.timestamp = timestamp;
    }

    @Resolve
    public void setData() {
        // The pattern gives the full weekday name, the day of the month without padding and the
        // full month name. How the timestamp string is read is left to TimeUtils.getString.
        headingText.setText(TimeUtils.getString(timestamp, "EEEE, d MMMM"));
    }
}
