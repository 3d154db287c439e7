/*
 * Shows past driver-mode orders for one service segment at a time. onCreateView binds the views
 * and calls fetchSegments, whose answer goes to setSegmentsData. That method picks the first
 * segment, fills the horizontal selector when there are several, and then calls fetchPastOrders.
 * The request sends the selected segment's id and slug, and its callbacks clear and refill the
 * placeholder list. The pull-to-refresh gesture, the segment selector and the error retry are
 * handled by listener objects that receive this fragment.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixromex.multiserviceoperator.holders.history.HolderDrivermodePastOrder;
import com.ixromex.multiserviceoperator.models.ModelPastOrders;
import com.ixromex.multiserviceoperator.models.ModelSegmentList;

import com.androidnetworking.error.ANError;

import orderhistory.listeners.PastOrdersRefreshListener;
import orderhistory.listeners.PastOrdersRetryListener;
import orderhistory.listeners.PastSegmentSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

public class PastFragment extends BaseFragment {

    @BindView(R.id.placeholder)
    public com.mindorks.placeholderview.PlaceHolderView placeholder;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Host activity's root view. Only newInstance and the one-argument constructor set it.
     */
    public View rootView;
    @BindView(R.id.horizontal_selector_view)
    public HorizontalSelectorView horizontalSelectorView;
    /**
     * Both fields stay "NA" until setSegmentsData picks a segment, and fetchPastOrders refuses to
     * run while either one does.
     */
    public String SELECTED_SEGMENT_ID = "NA";
    public String SELECTED_SEGMENT_SLUG = "NA";
    /**
     * Last parsed segment list; only setSegmentsData assigns it.
     */
    public ModelSegmentList modelSegments;

    public PastFragment() {
    }

    public PastFragment(View rootView) {
        this.rootView = rootView;
    }

    public static PastFragment newInstance(View rootView) {
        return new PastFragment(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_past, container, false);
        ButterKnife.bind(this, view);
        attachRootView(rootView);
        // Past orders are not requested here. They load only after the segment list answer has
        // chosen a segment.
        fetchSegments();
        swipeRefreshLayout.setOnRefreshListener(new PastOrdersRefreshListener(this));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Counts the past-order requests started so far. Each request keeps its own number, so its
     * callbacks can tell whether a newer request has started since.
     */
    private int fetchCount = 0;

    public void fetchPastOrders(String tag) {
        // A refresh before the segment list arrives, or after it came back empty, stops here with
        // a snackbar and sends nothing.
        if (SELECTED_SEGMENT_ID.equals("NA") || SELECTED_SEGMENT_SLUG.equals("NA")) {
            showSnackbar("Found No Segment ID");
            return;
        }
        // Example: the first load gets fetchId 1. Another call to fetchPastOrders makes fetchCount
        // 2, so the first request's late onProgress, onResultOne or onResultZero see 1 != 2 and
        // return without touching the list.
        final int fetchId = ++fetchCount;
        HashMap<String, String> m = new HashMap<>();
        m.put("segment_slug", new StringBuilder().append(SELECTED_SEGMENT_SLUG).append("").toString());
        m.put("segment_id", new StringBuilder().append(SELECTED_SEGMENT_ID).append("").toString());
        // Reuses the endpoint from EndPoints.PastOrders.first but sends the caller's tag in place
        // of its second element.
        getApiManager().postRequest(new Pair<>(EndPoints.PastOrders.first, tag), new OnApiCallListeners() {
            @Override
            public void onProgress(String request_tag, String progressValue) {
                if (fetchId != fetchCount) {
                    return;
                }
                // Clearing first keeps rows from an earlier segment or refresh from mixing with
                // the new ones; answers of older fetches are ignored.
                placeholder.removeAllViews();
                swipeRefreshLayout.setRefreshing(true);
                placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onResultOne(String request_tag, String strResponse) {
                if (fetchId != fetchCount) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                placeholder.setVisibility(View.VISIBLE);
                try {
                    setPastorderonView(strResponse);
                } catch (Exception e) {
                    showErrorDialoge("setPastorderonView", e.getMessage() + "");
                }
            }

            @Override
            public void onResultZero(String request_tag, String strResponse) {
                if (fetchId != fetchCount) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                placeholder.setVisibility(View.VISIBLE);
                placeholder.addView(new HolderNoDataFound(getString(R.string.no_past_rides), "000000"));
            }

            @Override
            public void onError(String request_tag, ANError errorInfo) {
                // Unlike the result callbacks, this one runs for every request, older ones
                // included.
                swipeRefreshLayout.setRefreshing(false);
                // The retry repeats the request with whatever segment is selected when it runs.
                handleApiErroCode(errorInfo, new PastOrdersRetryListener(PastFragment.this));
            }

            @Override
            public void onApiParseException(String request_tag, String errorMessage) {
                try{
                    // Exceptions while stopping the spinner are swallowed, and the list keeps its
                    // current state.
                    swipeRefreshLayout.setRefreshing(false);
                }catch (Exception e){

                }
            }
        }, m);
    }


    private void setPastorderonView(String strResponse) {
        // Appends to the list without clearing it; clearing happens in onProgress.
        ModelPastOrders mo = MainApplication.getgson().fromJson("" + strResponse, ModelPastOrders.class);
        // Reads the nested data.response_data list. For example, two entries add two
        // HolderDrivermodePastOrder rows, and none adds the single no-past-rides row. A null at
        // either level throws and ends in the error dialog of onResultOne.
        if (mo.getData().getResponse_data().size() > 0) {
            for (int i = 0; i < mo.getData().getResponse_data().size(); i++) {
                placeholder.addView(new HolderDrivermodePastOrder(getActivity(), mo.getData().getResponse_data().get(i)));
            }
        } else {
            placeholder.addView(new HolderNoDataFound(getString(R.string.no_past_rides), "000000"));
        }
    }


    public void fetchSegments() {
        // Sends no request parameters; the spinner runs while the request is in flight.
        getApiManager().postRequest(EndPoints.SegmentList, new OnApiCallListeners() {
            @Override
            public void onProgress(String request_tag, String progressValue) {
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onResultOne(String request_tag, String strResponse) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    // Any exception from parsing or applying the segments is swallowed without a
                    // message.
                    setSegmentsData(strResponse+"");
                } catch (Exception e) {

                }
            }

            @Override
            public void onResultZero(String request_tag, String strResponse) {
                swipeRefreshLayout.setRefreshing(false);
                // A zero result shows the server's response text as the snackbar message.
                showSnackbar(strResponse+"");
            }

            @Override
            public void onError(String request_tag, ANError errorInfo) {
                swipeRefreshLayout.setRefreshing(false);
                showSnackbarIndefinate("Api Error Code: "+errorInfo.g);
            }

            @Override
            public void onApiParseException(String request_tag, String errorMessage) {
                try{
                    swipeRefreshLayout.setRefreshing(false);
                }catch (Exception e){

                }
            }
        }, null);
    }

    public void setSegmentsData(String strResponse) {
        // Replaces modelSegments on every answer. An empty list hides the selector, asks for
        // registration to be completed, and returns before any past-order request.
        modelSegments = MainApplication.getgson().fromJson("" + strResponse, ModelSegmentList.class);
        if (modelSegments.getData().size() == 0) {
            horizontalSelectorView.setVisibility(View.GONE);
            showSnackbarIndefinate(getString(R.string.complete_Registration));
            return;
        }
        // A single segment needs no selector, so it is chosen directly. With several segments the
        // first is also chosen, so the initial load matches the first selector item.
        if (modelSegments.getData().size() == 1) {
            horizontalSelectorView.setVisibility(View.GONE);
            SELECTED_SEGMENT_ID = "" + modelSegments.getData().get(0).getId();
            SELECTED_SEGMENT_SLUG = "" + modelSegments.getData().get(0).getSegment_slug();
        } else {
            horizontalSelectorView.setVisibility(View.VISIBLE);
            SELECTED_SEGMENT_ID = "" + modelSegments.getData().get(0).getId();
            SELECTED_SEGMENT_SLUG = "" + modelSegments.getData().get(0).getSegment_slug();
            ArrayList<HorizontalSelectorView.ModelSelcterItem> horisonatalItems = new ArrayList<>();
            for (int i = 0; i < modelSegments.getData().size(); i++) {
                // Each item takes the segment's id, name and slug as strings, in list order.
                horisonatalItems.add(new HorizontalSelectorView.ModelSelcterItem(
                        "" + modelSegments.getData().get(i).getId(),
                        "" + modelSegments.getData().get(i).getSegment_name(),
                        "" + modelSegments.getData().get(i).getSegment_slug(),
                        false
                ));
            }
            // Switching segment reloads the past orders of the chosen one
            horizontalSelectorView.setData(horisonatalItems, new PastSegmentSelectListener(this), 0, false);
        }
        // Reached for one segment or many, and passes the default PastOrders tag from EndPoints.
        fetchPastOrders(EndPoints.PastOrders.second);
    }

}
