/*
 * Row binder for the placeholder list of ride logs: the library binds both text views from the
 * layout, calls the @Resolve method to show the ride id and timestamp, and passes the entry to the
 * callback when the root view is tapped.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.RideJobsLogsTable;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One logged ride job: the ride id and when it was logged. Tapping the row reports the entry.
 */
@Layout(R.layout.holder_ride_log)
public class HolderRideLog {
    @View(R.id.ride_id)
    public TextView rideId;
    @View(R.id.time_text)
    public TextView timeText;

    public RideJobsLogsTable mData;
    public OnRideLog onRideLog;

    public interface OnRideLog {
        public void OnLogClick(RideJobsLogsTable rideJobsLogsTable);
    }

    public HolderRideLog(RideJobsLogsTable mData, OnRideLog onRideLog) {
        this.mData = mData;
        this.onRideLog = onRideLog;
    }

    @Click(R.id.root)
    public void onRootClick() {
        onRideLog.OnLogClick(mData);
    }

    @Resolve
    public void setDataAccordingly() {
        // A ride id of 42 reads "Ride Id: 42"; a null id reads "Ride Id: null".
        rideId.setText(new StringBuilder("Ride Id: ").append(mData.getRideId()).toString());
        // The timestamp is printed as stored, without formatting.
        timeText.setText(new StringBuilder("").append(mData.getTimestamp()).toString());
    }
}
