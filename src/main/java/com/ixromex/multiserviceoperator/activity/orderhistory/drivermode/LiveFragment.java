/*
 * Lists the operator's live driver-mode orders in a placeholder list inside a pull-to-refresh
 * layout. onCreateView binds the views, attaches the root view handed over by the host activity,
 * and starts fetchLiveOrders. The request's callbacks toggle the refresh spinner and then either
 * fill the list through setDataOnView or show a no-data row. The refresh gesture is finally handed
 * to LiveOrdersRefreshListener.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.content.Context;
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
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.holders.history.HolderDriverModeLiveOrder;
import com.ixromex.multiserviceoperator.models.ModelLiveOrders;

import com.androidnetworking.error.ANError;

import orderhistory.listeners.LiveOrdersRefreshListener;

import java.util.HashMap;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.placeholder)
    public com.mindorks.placeholderview.PlaceHolderView placeholder;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Root view of the host activity. Only newInstance and the one-argument constructor set it;
     * the empty constructor leaves it null.
     */
    public View rootview;

    /**
     * Toast-only refresh handler. The later setOnRefreshListener call in onCreateView replaces it
     * before the view is returned.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Toast.makeText(getActivity(), "On Refresh", Toast.LENGTH_SHORT).show();
        }
    };

    public LiveFragment() {
    }

    public LiveFragment(View rootview) {
        this.rootview = rootview;
    }

    public static LiveFragment newInstance(View rootView) {
        return new LiveFragment(rootView);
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
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        ButterKnife.bind(this, view);
        attachRootView(rootview);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // Catches only what is thrown while starting the request; failures reported later arrive
        // in the callbacks instead.
        try {
            fetchLiveOrders();
        } catch (Exception e) {
            showErrorDialoge(e.getMessage()+"");
        }

        swipeRefreshLayout.setOnRefreshListener(new LiveOrdersRefreshListener(this));
        return view;
    }

    public void fetchLiveOrders() {
        // The request always carries an empty segment_slug.
        String segment_slug = "";
        HashMap<String, String> m = new HashMap<>();
        m.put("segment_slug", segment_slug);
        getApiManager().postRequest(EndPoints.LiveOrders, new OnApiCallListeners() {

            @Override
            public void onProgress(String request_tag, String progressValue) {
                // Clearing before the answer arrives keeps rows from an earlier load from piling
                // up under the new ones. The list stays hidden until a result callback shows it
                // again.
                placeholder.removeAllViews();
                swipeRefreshLayout.setRefreshing(true);
                placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onResultOne(String request_tag, String strResponse) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    setDataOnView(strResponse);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView",e.getMessage()+"");
                }
            }

            @Override
            public void onResultZero(String request_tag, String strResponse) {
                swipeRefreshLayout.setRefreshing(false);
                // A zero result makes the list visible again and adds a no-live-rides row.
                placeholder.setVisibility(View.VISIBLE);
                placeholder.addView(new HolderNoDataFound(getString(R.string.no_live_rides), "000000"));
            }

            @Override
            public void onError(String request_tag, ANError errorInfo) {
                // Only the spinner is stopped here; the list keeps its current visibility and the
                // failure goes to an indefinite snackbar.
                swipeRefreshLayout.setRefreshing(false);
                showSnackbarIndefinate("Api Error Code: "+errorInfo.g);
            }

            @Override
            public void onApiParseException(String request_tag, String errorMessage) {
                // Any exception from stopping the spinner is swallowed, so a parse failure ends
                // without a message and the list is left as it was.
                try{
                    swipeRefreshLayout.setRefreshing(false);
                }catch (Exception e){

                }
            }
        }, m);
    }

    private void setDataOnView(String strResponse) {
        // Any exception here, for example from a body that does not parse, is caught in
        // onResultOne and shown as an error dialog.
        ModelLiveOrders mo = MainApplication.getgson().fromJson("" + strResponse, ModelLiveOrders.class);
        placeholder.setVisibility(View.VISIBLE);
        // Example: three orders give three HolderDriverModeLiveOrder rows in list order, while
        // zero orders give the single no-live-rides row.
        if (mo.getData().size() > 0) {
            for (int i = 0; i < mo.getData().size(); i++) {
                placeholder.addView(new HolderDriverModeLiveOrder(getActivity(), mo.getData().get(i)));
            }
        } else {
            placeholder.addView(new HolderNoDataFound(getString(R.string.no_live_rides), "000000"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
