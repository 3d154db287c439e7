/*
 * Shows one tab's list of leads and loads it with a POST request whose "type" field is the tab
 * key. The key is stored both in the arguments, which onCreate reads into name, and in mFrgName,
 * which is passed to postRequest. onCreateView clears the list and starts the first fetch.
 * onResume skips one refetch through mFetchedOnCreate and refetches on every later resume. A
 * NEW_ORDER event, received only between onResume and onPause, also clears the list and refetches.
 * The request callbacks add a loading row on start, then add lead rows or a no-data row, and
 * remove the loading row.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.BaseFragment;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderLoading;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.models.ModelLeads;
import com.mindorks.placeholderview.PlaceHolderView;

import app.common.text.helpers.TextBuilderHelper;
import app.mainscreen.listeners.LeadsLoadMoreListener;
import app.mainscreen.listeners.LeadsRetryListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeadsFragment extends BaseFragment {

    @BindView(R.id.placeholder_leads)
    public PlaceHolderView placeholder;

    public String name;

    /**
     * The most recently added loading row; a hide call removes only this instance.
     */
    private HolderLoading holderLoading;

    private void showHideLoading(boolean showLoding) {
        if (showLoding) {
            holderLoading = new HolderLoading();
            placeholder.s0(holderLoading);
        } else {
            // Remove the loading holder from the list
            j.q.a.k_2 loadingAdapter = placeholder.J0;
            int position = -1;
            // Keeps the last matching index; -1 means the loading row is not in the list, and the
            // method then returns without change.
            for (int i = 0; i < loadingAdapter.a.size(); i++) {
                if (((j.q.a.l_2) loadingAdapter.a.get(i)).getResolver() == holderLoading) position = i;
            }
            if (position < 0) return;
            j.q.a.k_2 viewAdapter = placeholder.J0;
            ((j.q.a.l_2) viewAdapter.a.get(position)).unbind();
            // The row is unbound before it leaves the list, and the removal is then reported at
            // its position.
            viewAdapter.a.remove(position);
            viewAdapter.notifyItemRemoved(position);
        }
    }


    public View rootView;

    public LeadsFragment() {
    }

    /**
     * Tab key from the constructor, passed to postRequest; unlike name, it is not restored from
     * the arguments.
     */
    public String mFrgName;

    public LeadsFragment(View rootView, String s) {
        this.rootView = rootView;
        mFrgName = s;
    }

    /**
     * Set in onCreateView from EndPoints.Leads.second and reused by every refetch.
     */
    public String mApiUrl = "";

    private boolean mFetchedOnCreate;


    /**
     * Stores the key in both the arguments and the constructor field, because onCreate and
     * fetchLeads each read a different one.
     */
    public static LeadsFragment newInstance(View view, String key) {
        LeadsFragment leadsFragment = new LeadsFragment(view, key);
        Bundle args = new Bundle();
        args.putString("key", key);
        leadsFragment.setArguments(args);
        return leadsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getArguments().getString("key");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads, container, false);
        ButterKnife.bind(this, view);
        attachRootView(rootView);
        mApiUrl =TextBuilderHelper.newBuilder("").append(EndPoints.Leads.second).toString();
        try {
            placeholder.removeAllViews();
            // Set before the fetch so that the first onResume afterwards does not fetch a second
            // time.
            mFetchedOnCreate = true;
            fetchLeads(mApiUrl);
        } catch (Exception ne) {
        }
        return view;
    }

    public final void fetchLeads(final String apiUrl) {

        // Request body: segment_id is empty, and type is the tab key.
        HashMap<String, String> stringStringHashMap = TextBuilderHelper.newMap("segment_id", "");
        // "THIS WEEK" is sent as "THIS_WEEK"; other keys such as "PENDING" are sent unchanged.
        stringStringHashMap.put("type", name.equals("THIS WEEK") ? "THIS_WEEK" :TextBuilderHelper.newBuilder("").append(name).toString());

        // The request name is the key, a space, then EndPoints.Leads.first; the second value is
        // the URL.
        Pair<String, String> response = new Pair<>(name + " " + EndPoints.Leads.first, TextBuilderHelper.concat("", apiUrl));
        getApiManager().postRequest(response, new OnApiCallListeners() {
            @Override
            public void onResultOne(String apiName, String jsonResponse) {
                ModelLeads modelLeads = (ModelLeads) TextBuilderHelper.fromJson("", jsonResponse, MainApplication.getgson(), ModelLeads.class);
                // On an empty result, the no-data holder is added only when the loading row is the
                // only row.
                if (modelLeads.getData().size() == 0) {
                    if (placeholder.J0.getItemCount() == 1)
                        placeholder.s0(new HolderNoDataFound(TextBuilderHelper.newBuilder("").append(getString(R.string.no_data_found)).toString(), "FFFFFF"));
                } else {
                    // Each lead gets its own row, with a load-more listener tied to this fragment.
                    for (int i = 0; i < modelLeads.getData().size(); i++) {
                        placeholder.s0(new HolderMainScreenLeadsHandyman(modelLeads.getData().get(i), getActivity(), placeholder, new LeadsLoadMoreListener(LeadsFragment.this)));
                    }
                }
                // Runs after the rows are added, so the count check above still includes the
                // loading row.
                showHideLoading(false);
            }

            @Override
            public void onResultZero(String apiName, String jsonResponse) {
                // No rows are added on this result; only the loading row is removed.
                showHideLoading(false);
            }

            @Override
            public void onError(String apiName, com.androidnetworking.error.ANError apiErrorInfo) {
                showHideLoading(false);
                // When g is 0, the list is cleared first. Every value goes to handleApiErroCode
                // with a retry listener for this URL.
                if (apiErrorInfo.g == 0) {
                    placeholder.removeAllViews();
                    handleApiErroCode(apiErrorInfo, new LeadsRetryListener(LeadsFragment.this, apiUrl));
                } else {
                    handleApiErroCode(apiErrorInfo, new LeadsRetryListener(LeadsFragment.this, apiUrl));
                }
            }

            @Override
            public void onProgress(String apiName, String prog) {
                // Only the ON_START progress value shows the loading row; other values are
                // ignored.
                if (prog.equals(ApiListenerKeys.ON_START)) {
                    showHideLoading(true);
                }
            }

            @Override
            public void onApiParseException(String apiName, String exception) {
            }
        }, stringStringHashMap, mFrgName);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Paired with unregister in onPause, so events arrive only while the fragment is
            // resumed. An exception here also skips the fetch and is ignored.
            EventBus.getDefault().register(this);
            // Every resume after the first reloads the list from scratch; the first one follows
            // the fetch started in onCreateView.
            if (mFetchedOnCreate) {
                mFetchedOnCreate = false;
            } else {
                placeholder.removeAllViews();
                fetchLeads(mApiUrl);
            }
        } catch (Exception ne) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // Other notification types are ignored.
        if (notificationEvent.NotificatioType.equals("NEW_ORDER")) {
            placeholder.removeAllViews();
            fetchLeads(mApiUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
