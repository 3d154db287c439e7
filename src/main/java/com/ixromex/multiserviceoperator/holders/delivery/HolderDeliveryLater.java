/*
 * Holds a scheduled date, time and delivery type, plus three views of the holder_delivery_later
 * layout. setDataAccordingly hides the details layout for an instant delivery; otherwise it shows
 * the layout with the date and time as text. The views are assigned from outside through the
 * public fields, so they must be set before setDataAccordingly runs.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_delivery_later)
public class HolderDeliveryLater {
    @View(R.id.ride_later_time)
    public TextView ride_later_time;

    @View(R.id.ride_later_date)
    public TextView ride_later_date;

    @View(R.id.layput_ride_details)
    public LinearLayout layput_ride_details;

    public Context context;
    public String date;
    public String time;
    public String type;

    public HolderDeliveryLater(Context context, String scheduled_date, String scheduled_time, String delivery_type) {
        this.context = context;
        this.date = scheduled_date;
        this.time = scheduled_time;
        this.type = delivery_type;
    }

    @Resolve
    public void setDataAccordingly()
    {
        // Throws if type is null. Any other value, including "Instant" with a different case,
        // takes the scheduled branch.
        if (type.equals("instant"))
        {
            layput_ride_details.setVisibility(android.view.View.GONE);
        }
        else
            {
                layput_ride_details.setVisibility(android.view.View.VISIBLE);
                // Concatenating with "" turns a null date into the text "null" rather than
                // throwing.
                ride_later_date.setText("" + date);
                ride_later_time.setText("" + time);
        }

    }
}
