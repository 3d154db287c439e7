/*
 * Shows the driver's scheduled orders in a swipe-to-refresh list, with a three-item selector (all,
 * scheduled, upcoming) above it. onCreateView binds the views and starts a first fetch. It then
 * reads the segment the host activity was opened with and fills the selector, whose taps store the
 * chosen request type and fetch again. fetchScheuled posts that type to the scheduled-orders
 * endpoint: on start its callbacks clear the list and show the spinner, and on success they hand
 * the JSON to setDataOnView, which adds one row per order. A counter shared by every fetch lets
 * only the newest request's progress and result callbacks touch the list.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.BaseFragment;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.holders.history.HolderScheduled;
import com.ixromex.multiserviceoperator.models.ModelSchedule;
import com.mindorks.placeholderview.PlaceHolderView;

import orderhistory.listeners.ScheduledOrdersRefreshListener;
import orderhistory.listeners.ScheduledOrdersRetryListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ScheduledFragment extends BaseFragment {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;

    /**
     * Segment passed in the host intent; it stays "NA" when the extra or the extras bundle is
     * missing, and it decides which selector item starts selected.
     */
    private String SEGMENT_SLUG = "NA";
    /**
     * Root view of the host activity, handed to BaseFragment in onCreateView; it is null when the
     * no-argument constructor was used.
     */
    public View rootview;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last parsed response, replaced on every successful fetch that reaches setDataOnView.
     */
    public ModelSchedule modelSchedule;

    @BindView(R.id.horizontal_selector_view)
    public HorizontalSelectorView horizontalSelectorView;


    public ScheduledFragment() {
    }

    /**
     * Keeps the host's root view so onCreateView can pass it on.
     */
    public ScheduledFragment(View rootview) {
        this.rootview = rootview;
    }

    public static ScheduledFragment newInstance(View rootview) {
        return new ScheduledFragment(rootview);
    }


    /**
     * Refresh handler that only shows a toast; onCreateView installs it and then replaces it with
     * ScheduledOrdersRefreshListener.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Toast.makeText(getActivity(), "On Refresh", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scheduled_rides, container, false);
        ButterKnife.bind(this, view);

        attachRootView(rootview);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        // The first fetch runs before SEGMENT_SLUG and the selector are set up, so it sends the
        // initial request type "ALL". Any exception thrown while starting it is shown in an error
        // dialog.
        try {
            placeholder.removeAllViews();
            fetchScheuled();
        } catch (Exception e) {
            showErrorDialoge("" + e.getMessage());
        }

        swipeRefreshLayout.setOnRefreshListener(new ScheduledOrdersRefreshListener(this));


        try {
            // If the activity has no extras, getExtras() returns null and the chained call throws;
            // the empty catch then leaves SEGMENT_SLUG at "NA".
            SEGMENT_SLUG = getActivity().getIntent().getExtras().getString("SEGMENT_SLUG", "NA");
        } catch (Exception e) {
        }

        // The order of this list fixes the indexes passed to setData below: 0 is ALL, 1 SCHEDULE,
        // 2 UPCOMING.
        ArrayList<HorizontalSelectorView.ModelSelcterItem> selcterItemList = new ArrayList<>();
        selcterItemList.add(new HorizontalSelectorView.ModelSelcterItem("ALL", "" + getString(R.string.all), "1", false));
        selcterItemList.add(new HorizontalSelectorView.ModelSelcterItem("SCHEDULE", "" + getString(R.string.scheduled), "2", false));
        selcterItemList.add(new HorizontalSelectorView.ModelSelcterItem("UPCOMING", "" + getString(R.string.upcoming), "3", false));

        // The initially selected tab depends on the segment the screen was opened for
        if (SEGMENT_SLUG.equals("NA")) {
            // With no segment, index 0 (ALL) is the starting index. Each tap stores the item's id
            // as RequestType, clears the list and fetches again. For any slug other than "NA" or
            // "DELIVERY", setData is never called.
            horizontalSelectorView.setData(selcterItemList, item -> {
                RequestType = "" + item.id;
                try {
                    placeholder.removeAllViews();
                    fetchScheuled();
                } catch (Exception e) {
                }
            }, 0, false);
        } else if (SEGMENT_SLUG.equals("DELIVERY")) {
            // The DELIVERY segment uses the same tap handler but starts at index 2, the UPCOMING
            // item.
            horizontalSelectorView.setData(selcterItemList, item -> {
                RequestType = "" + item.id;
                try {
                    placeholder.removeAllViews();
                    fetchScheuled();
                } catch (Exception e) {
                }
            }, 2, false);
        }


        return view;
    }

    /**
     * Value sent as "request_type"; it starts as "ALL" and is overwritten with the selected item's
     * id on each selector tap.
     */
    private String RequestType = "ALL";

    /**
     * Count of fetches started so far; the progress and result callbacks compare their own fetchId
     * against it.
     */
    private int fetchCount = 0;

    public void fetchScheuled() {
        // Example: a tap starts fetch 2 while fetch 1 is still running. When fetch 1 answers,
        // fetchId 1 differs from fetchCount 2, so its progress and result callbacks return early.
        final int fetchId = ++fetchCount;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("request_type", "" + RequestType);
        getApiManager().postRequest(EndPoints.ScheduledOrders, new OnApiCallListeners() {
            @Override
            public void onProgress(String apitag, String progressMsg) {
                if (fetchId != fetchCount) {
                    return;
                }
                // Clearing here lets setDataOnView append; results of older fetches are ignored
                // here and below so they do not mix into the list.
                placeholder.removeAllViews();
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onResultOne(String apitag, String apiResult) {
                if (fetchId != fetchCount) {
                    return;
                }

                swipeRefreshLayout.setRefreshing(false);


                try {
                    setDataOnView(apiResult);
                } catch (Exception e) {
                    showErrorDialoge("" + apitag, "" + e.getMessage());
                }


            }

            @Override
            public void onResultZero(String apitag, String apiResult) {
                if (fetchId != fetchCount) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // A zero result still needs a visible message, so the no-data row is added in
                // place of order rows.
                placeholder.addView(new HolderNoDataFound(getString(R.string.no_scheduled_rides), "000000"));

            }

            @Override
            public void onError(String apitag, com.androidnetworking.error.ANError error) {
                swipeRefreshLayout.setRefreshing(false);
                // Stops the spinner and lets BaseFragment handle the error, giving it a retry
                // listener bound to this fragment.
                handleApiErroCode(error, new ScheduledOrdersRetryListener(ScheduledFragment.this));
            }

            @Override
            public void onApiParseException(String apiTag, String apiParseError) {
                // setRefreshing is wrapped so that any exception it throws is swallowed inside the
                // callback.
                try {
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }
            }
        }, hashMap);

    }

    public void setDataOnView(String apiResult) {
        // Gson maps the raw response onto ModelSchedule. Bad JSON or a null data list throws here,
        // and onResultOne reports that in an error dialog.
        modelSchedule = MainApplication.getgson().fromJson("" + apiResult, ModelSchedule.class);

        // Rows are appended rather than replaced, so the list must already be empty; onProgress
        // clears it before each fetch.
        if (modelSchedule.getData().size() > 0) {
            for (int a = 0; a < modelSchedule.getData().size(); a++) {
                placeholder.addView(new HolderScheduled(getActivity(), modelSchedule.getData().get(a)));
            }
        } else {
            // An empty data array gives the same no-data row as a zero result.
            placeholder.addView(new HolderNoDataFound(getString(R.string.no_scheduled_rides), "000000"));
        }


    }

}
