/*
 * Lists the handyman's completed leads in a swipe-to-refresh list. onCreateView binds the views,
 * installs the refresh listener and calls fetchCompletedOrders, which posts type COMPLETED to the
 * leads endpoint. The callbacks clear and hide the list while the request runs. On success,
 * setDataOnView parses the JSON into one lead row per entry, each tied to a shared loaded
 * listener. A zero result, an error or a parse failure stops the spinner and reports through a
 * snackbar instead of rows.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.handyman;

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
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;
import com.ixromex.multiserviceoperator.models.ModelLeads;
import com.mindorks.placeholderview.PlaceHolderView;

import leads.listeners.CompletedLeadsLoadedListener;
import leads.listeners.CompletedLeadsRefreshListener;

import java.util.HashMap;

public class CompletedLeadsFragment extends BaseFragment {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;

    /**
     * Root view of the hosting activity, handed to BaseFragment in onCreateView; it is null after
     * the no-argument constructor.
     */
    public View rootview;

    /**
     * First index used by the row loop in setDataOnView.
     */
    public static final int DEFAULT_VALUE = 0;

    public CompletedLeadsFragment() {
    }

    public CompletedLeadsFragment(View rootview) {
        this.rootview = rootview;
    }

    public static CompletedLeadsFragment newInstance(View rootview) {
        return new CompletedLeadsFragment(rootview);
    }

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Toast-only refresh handler; onCreateView installs it and then swaps it for
     * CompletedLeadsRefreshListener.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Toast.makeText(getActivity(), "On Refresh", Toast.LENGTH_SHORT).show();
        }
    };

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
        View view = inflater.inflate(R.layout.fragment_completed_leads, container, false);
        ButterKnife.bind(this, view);

        attachRootView(rootview);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        try {
            // Exceptions thrown while starting the request appear in an error dialog, and view
            // creation still returns the view.
            fetchCompletedOrders();
        } catch (Exception e) {
            showErrorDialoge("" + e.getMessage());
        }

        swipeRefreshLayout.setOnRefreshListener(new CompletedLeadsRefreshListener(this));

        return view;
    }

    private void setDataOnView(String apiresult) {

        // Gson fills ModelLeads from the response. Malformed JSON or a null data list throws, and
        // onResultOne reports that in an error dialog.
        ModelLeads modelLeads = MainApplication.getgson().fromJson("" + apiresult, ModelLeads.class);

        // The list is made visible again after onProgress hid it.
        placeholder.setVisibility(View.VISIBLE);

        // Rows are appended to a list onProgress already emptied. With zero entries the list shows
        // no rows and no message.
        for (int a = DEFAULT_VALUE; a < modelLeads.getData().size(); a++) {
            placeholder.addView(new HolderMainScreenLeadsHandyman(modelLeads.getData().get(a), getActivity(), placeholder, CompletedLeadsLoadedListener.instance));
        }

    }


    public void fetchCompletedOrders() {

        HashMap<String, String> hashMap = new HashMap<>();
        // segment_id is left empty; type selects completed leads on the shared leads endpoint.
        hashMap.put("segment_id", "");
        hashMap.put("type", "COMPLETED");
        getApiManager().postRequest(EndPoints.Leads, new OnApiCallListeners() {
            @Override
            public void onProgress(String apitag, String progressMsg) {

                placeholder.removeAllViews();
                swipeRefreshLayout.setRefreshing(true);
                placeholder.setVisibility(View.GONE);

            }

            @Override
            public void onResultOne(String apitag, String apiResult) {

                swipeRefreshLayout.setRefreshing(false);

                try {
                    setDataOnView(apiResult);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", "" + e.getMessage());
                }

            }

            @Override
            public void onResultZero(String apitag, String apiResult) {
                swipeRefreshLayout.setRefreshing(false);
                // The raw response text becomes the snackbar message.
                showSnackbar("" + apiResult);
            }

            @Override
            public void onError(String apitag, com.androidnetworking.error.ANError error) {
                swipeRefreshLayout.setRefreshing(false);
                // Indefinite snackbar that remains until dismissed, showing the error's g field
                // after the prefix.
                showSnackbarIndefinate("Api Error Code: " + error.g);
            }

            @Override
            public void onApiParseException(String apiTag, String apiParseError) {
                swipeRefreshLayout.setRefreshing(false);
                // The parse error is appended directly to the prefix, without a separator.
                showSnackbarIndefinate("Parsing Exception" + apiParseError);
            }
        }, hashMap);


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
