/*
 * A bottom dialog that lists the ride job log rows stored in the analytics database. onCreateView
 * inflates the layout, binds the views, wires the close button, loads the logs, and adds one
 * HolderRideLog per row when the Rx subscriber receives the list. Tapping a row passes that row to
 * the optional listener and then closes the dialog.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.RideJobsLogsTable;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.List;

import rx.Subscriber;

public class BottomRideLogsDialog extends BaseBottomDialouge {


    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.close_btn)
    public ImageView close_btn;


    /**
     * Callback that receives the ride log row the user tapped.
     */
    public interface OnBottomRideLogListener {
        public void onClick(RideJobsLogsTable rideJobsLogsTable);
    }


    /**
     * Null after the system re-creates the dialog; row clicks then only dismiss it.
     */
    public OnBottomRideLogListener onBottomRideLogListener;

    /**
     * Stores the listener directly on the new instance, not in fragment arguments, so it lasts
     * only as long as this instance.
     */
    public static BottomRideLogsDialog getInstance(OnBottomRideLogListener onBottomRideLogListener) {
        return new BottomRideLogsDialog(onBottomRideLogListener);
    }

    /**
     * This public, argument-free constructor is the one the fragment framework uses when it
     * re-creates the dialog.
     */
    public BottomRideLogsDialog() {
    }

    public BottomRideLogsDialog(OnBottomRideLogListener onBottomRideLogListener) {
        this.onBottomRideLogListener = onBottomRideLogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ride_log_dialog, container, false);
        ButterKnife.bind(this, rootView);

        close_btn.setOnClickListener(v -> {
            dismiss();
        });

        // The query runs synchronously here, before the Rx chain is built.
        List<RideJobsLogsTable> rideJobsLogsTables = getAnalyticsDbManager().getRidejobLogs();

        new x.j.d.i_2<>(rideJobsLogsTables)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new Subscriber<List<RideJobsLogsTable>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<RideJobsLogsTable> analyticsList) {
                        // Rows are added in list order, and an empty list leaves the placeholder
                        // empty.
                        for (int i = 0; i < analyticsList.size(); i++) {

                            placeholder.s0(new HolderRideLog(analyticsList.get(i), rideJobsLogsTable -> {
                                if (onBottomRideLogListener != null) {
                                    onBottomRideLogListener.onClick(rideJobsLogsTable);
                                }
                                // The dismiss runs whether or not a listener was set.
                                dismiss();
                            }));

                        }
                    }
                });
        return rootView;
    }
}
