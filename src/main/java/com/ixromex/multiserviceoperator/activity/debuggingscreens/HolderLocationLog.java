/*
 * Holds one location-log row and the three TextViews of its list item. setdataAccordingly writes
 * coordinates, accuracy, bearing, sync state and the raw timestamp into locationText, and a
 * formatted time into timeText. It shows rideId only when the row has a ride id. Binders assign
 * the views, call setdataAccordingly, and send taps to OnItemClick, which passes the row to the
 * listener.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.LocationLogTable;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Layout;

import app.common.text.helpers.TextBuilderHelper;

@Layout(R.layout.holder_location_log)
public class HolderLocationLog
{

    /**
     * Set by a binder's bindViews before setdataAccordingly uses it, as are timeText and rideId.
     */
    public TextView locationText ;

    public TextView timeText ;

    public TextView rideId ;


    /**
     * Stored by the constructor but never read in this class.
     */
    private Context context ;
    private LocationLogTable locationLogTable ;
    private onlocationLogClick onlocationLogClick ;


    // region ======================================Constructor:==========================================
    public HolderLocationLog(Context context, LocationLogTable locationLog, onlocationLogClick onlocationLogClick)
    {
        // Values are stored as given. A null row or listener only fails later, in
        // setdataAccordingly or OnItemClick.
        this.locationLogTable = locationLog;
        this.onlocationLogClick = onlocationLogClick;
        this.context = context;
    }

    //endregion =================================================================================




    // region ======================================OnItemClick:==========================================
    public void OnItemClick()
    {
        // The listener gets the whole row for this item.
        onlocationLogClick.OnLogClick(locationLogTable);
    }

    //endregion =================================================================================


    // region ======================================setdataAccordingly:==========================================
    public void setdataAccordingly()
    {
        // Pieces are joined by plain string concatenation. For example, latitude 12.5, longitude
        // 77.6, accuracy 10, bearing 90 and sync true give "12.5,77.6", then "Acc:10 | Bear:90
        // (sync:true)", then "TIme: " with the raw timestamp, on three lines.
        locationText.setText(locationLogTable.getLatitude() + ","  +  locationLogTable.getLongitude()  +"\n" +
         "Acc:" + locationLogTable.getAccuracy()+ " | " +
         "Bear:" + locationLogTable.getBearing() + " (sync:" + locationLogTable.getSyncAtBe() + ")" +
         "\n" + "TIme: " + locationLogTable.getTimestamp()
        );

        try
        {
            // Any exception from TimeUtils.getString is caught, so a bad timestamp never stops the
            // rest of the method.
            timeText.setText(""+TimeUtils.getString(locationLogTable.getTimestamp(), "d MMM E (h:mm a)"));
        }
        catch (Exception e)
        {
            // The fallback text is set on failure, so a recycled view cannot keep an older row's
            // time.
            timeText.setText("XX");
        }

        // getRideId() must not be null, because equals is called on it. Visibility is set in both
        // branches, so a reused view never keeps the previous row's state.
        if(locationLogTable.getRideId().equals(""))
        {
            rideId.setVisibility(View.GONE);
        }
        else
        {
            rideId.setVisibility(View.VISIBLE);

            rideId.setText(TextBuilderHelper
                    .create("")
                    .append(locationLogTable.getRideId())
                    .toString()
            );

        }

    }

    //endregion =================================================================================



    // region ======================================interface onlocationLogClick:==========================================
    public interface  onlocationLogClick
    {
        void OnLogClick(LocationLogTable locationLog);
    }
    //endregion =================================================================================





}
