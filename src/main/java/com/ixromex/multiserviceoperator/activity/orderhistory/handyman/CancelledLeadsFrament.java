/*
 * Lists the handyman's cancelled leads in a swipe-to-refresh list. onCreateView binds the views,
 * installs the refresh listener and calls fetchCancelledOrders, which posts type CANCELLED to the
 * leads endpoint. While loading, the callbacks clear and hide the list. On success, setDataOnView
 * parses the JSON and adds one lead row per entry, each wired to a shared loaded listener. A zero
 * result, a network error or a parse failure stops the spinner and shows a snackbar instead of
 * rows.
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

import leads.listeners.CancelledLeadsLoadedListener;
import leads.listeners.CancelledLeadsRefreshListener;

import java.util.HashMap;

public class CancelledLeadsFrament extends BaseFragment {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;

    /**
     * Host activity root view, passed to BaseFragment in onCreateView; it is null when built with
     * the no-argument constructor.
     */
    public View rootview;

    /**
     * Start index for the row loop in setDataOnView.
     */
    public static final int DEFAULT_VALUE = 0;

    public CancelledLeadsFrament() {
    }

    public CancelledLeadsFrament(View rootview) {
        this.rootview = rootview;
    }

    public static CancelledLeadsFrament newInstance(View rootview) {
        return new CancelledLeadsFrament(rootview);
    }

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Toast-only refresh handler, installed first and then replaced by
     * CancelledLeadsRefreshListener in onCreateView.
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cancelled_leads, container, false);
        ButterKnife.bind(this, view);

        attachRootView(rootview);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        try {
            // Any exception thrown while starting the request is reported in an error dialog and
            // does not stop view creation.
            fetchCancelledOrders();
        } catch (Exception e) {
            showErrorDialoge("" + e.getMessage());
        }

        swipeRefreshLayout.setOnRefreshListener(new CancelledLeadsRefreshListener(this));

        return view;
    }

    private void setDataOnView(String apiresult) {

        // Gson maps the response onto ModelLeads. Bad JSON or a null data list throws, and
        // onResultOne turns that into an error dialog.
        ModelLeads modelLeads = MainApplication.getgson().fromJson("" + apiresult, ModelLeads.class);

        // onProgress hid the list, so it is shown again before rows are added.
        placeholder.setVisibility(View.VISIBLE);

        // Rows are appended after onProgress has removed the earlier ones. An empty data list
        // leaves the list visible with no rows and no message.
        for (int a = DEFAULT_VALUE; a < modelLeads.getData().size(); a++) {
            placeholder.addView(new HolderMainScreenLeadsHandyman(modelLeads.getData().get(a), getActivity(), placeholder, CancelledLeadsLoadedListener.instance));
        }

    }


    public void fetchCancelledOrders() {

        HashMap<String, String> hashMap = new HashMap<>();
        // segment_id is sent empty; type picks cancelled leads from the shared leads endpoint.
        hashMap.put("segment_id", "");
        hashMap.put("type", "CANCELLED");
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
                // The raw response text is used as the snackbar message.
                showSnackbar("" + apiResult);
            }

            @Override
            public void onError(String apitag, com.androidnetworking.error.ANError error) {
                swipeRefreshLayout.setRefreshing(false);
                // The indefinite snackbar stays until it is dismissed. It shows the error's g
                // field after a fixed prefix.
                showSnackbarIndefinate("Api Error Code: " + error.g);
            }

            @Override
            public void onApiParseException(String apiTag, String apiParseError) {
                swipeRefreshLayout.setRefreshing(false);
                // The parse error text follows the prefix directly, with no separator.
                showSnackbarIndefinate("Parsing Exception" + apiParseError);
            }
        }, hashMap);


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
