/*
 * onCreate binds the views, lists the logs stored with an empty ride id and sets view_ride to open
 * the ride picker. The picked ride comes back to setRideOnView, which loads the logs for that id
 * and refills the same list through setDataOnView. Both paths clear the list first, so one set of
 * logs is shown at a time.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.db.LocationLogTable;
import com.ixromex.multiserviceoperator.db.RideJobsLogsTable;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.List;

/**
 * Debug screen listing the stored location logs: first those taken outside a ride, then, once a ride is chosen
 * in BottomRideLogsDialog (view_ride), that ride's, with its date and first and last times. Tapping a log shows
 * its place in the navigation app.
 */
public class LocationLogActivity extends BaseActivity {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.ride_info_layout)
    public LinearLayout rideInfoLayout;
    @BindView(R.id.date_text)
    public TextView dateText;
    @BindView(R.id.from_time_text)
    public TextView fromTimeText;
    @BindView(R.id.to_time_text)
    public TextView toTimeText;
    @BindView(R.id.view_ride)
    public TextView viewRide;
    @BindView(R.id.segment_image)
    public ImageView segment_image;
    @BindView(R.id.segment_name_ride_id)
    public TextView segmentNameRideId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_log);
        // Binding against the decor view sets the BindView fields before attachRootView and the
        // listeners below use them.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // A new dialog is made on each tap, with setRideOnView as its pick callback.
        viewRide.setOnClickListener(v -> BottomRideLogsDialog.getInstance(this::setRideOnView)
                .show(getSupportFragmentManager(), "rides"));
        // The empty ride id asks the database for the logs not tied to a ride.
        setDataOnView(getAnalyticsDbManager().getLocationLogs(""));
    }

    private void setRideOnView(RideJobsLogsTable ride) {
        List<LocationLogTable> locationLogs = getAnalyticsDbManager().getLocationLogs(ride.getRideId());
        rideInfoLayout.setVisibility(View.VISIBLE);
        segmentNameRideId.setText(new StringBuilder("Ride Id: ").append(ride.getRideId()).toString());
        dateText.setText(TimeUtils.getString(ride.getTimestamp(), "d MMM yyyy"));
        // The first entry gives the start time and the last the end time; with no logs both stay
        // blank, which also keeps get from running on an empty list.
        fromTimeText.setText(locationLogs.size() == 0 ? "" : TimeUtils.getString(locationLogs.get(0).getTimestamp(), "h:mm a"));
        toTimeText.setText(locationLogs.size() == 0 ? "" : TimeUtils.getString(locationLogs.get(locationLogs.size() - 1).getTimestamp(), "h:mm a"));
        setDataOnView(locationLogs);
    }

    private void setDataOnView(List<LocationLogTable> locationLogs) {
        placeholder.removeAllViews();
        // An empty list still clears the old rows and shows a notice; the loop then adds nothing.
        if (locationLogs.size() == 0) {
            showSnackbarWithokButton("No location logs found . . .");
        }
        for (LocationLogTable locationLog : locationLogs) {
            // Each row's tap hands that log's latitude and longitude to the navigation app.
            placeholder.addView(new HolderLocationLog(this, locationLog,
                    log -> goTonavigationApplication(log.getLatitude(), log.getLongitude(), false)));
        }
    }

    public void onBackButtonClick(View view) {
        finish();
    }
}
