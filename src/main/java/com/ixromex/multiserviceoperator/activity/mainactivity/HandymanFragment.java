/*
 * Shows the handyman main screen: two setup prompts and a pager of lead lists with tabs. After
 * onCreateView binds the views, onActivityCreated calls checkSesionAndShowView, which reads the
 * session manager three ways. The work-area prompt shows when no work area is set. The
 * service-setup prompt shows when the driver can go online but work config is off. The five lead
 * tabs are built only when the driver can go online, work config is on and a work area exists.
 * Taps on the prompts go to the OnHandyManFragListener given at construction, and the rootView
 * given there is passed to attachRootView and to each LeadsFragment.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.BaseFragment;
import com.ixromex.multiserviceoperator.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HandymanFragment extends BaseFragment {
     private final String SOME_VALUE_KEY = "someValueToSave";
    private int someStateValue;
    public HandymanFragment() {
    }

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.no_area_setup_view)
    public LinearLayout noAreaSetupView;
    @BindView(R.id.no_service_setup_layout)
    public LinearLayout noServiceSetupLayout;
    /**
     * Null when the no-argument constructor is used; the click handlers check for null, so taps on
     * the prompts then do nothing.
     */
    private OnHandyManFragListener onHandyManFragListener;

    // Untranslated tab key sent to the leads API for each tab position.
    private String getFragNameinEnglish(int itemPos) {
        // Indexes outside 0 to 4 return "NA". For example, index 4 gives "THIS WEEK", which
        // LeadsFragment then sends as "THIS_WEEK".
        if (itemPos == 0) {
            return "ALL";
        } else if (itemPos == 1) {
            return "PENDING";
        } else if (itemPos == 2) {
            return "TODAY";
        } else if (itemPos == 3) {
            return "TOMORROW";
        }else if (itemPos == 4) {
            return "THIS WEEK";
        }
        return "NA";
    }

    /**
     * Two callbacks, one for each setup prompt: the work-area view and the service-setup layout.
     */
    public interface OnHandyManFragListener {
        void onWorkAreaClick();
        void onLiveServicClick();
    }

    public View rootView;

    /**
     * Keeps both references for later lifecycle calls; the no-argument constructor leaves both
     * null.
     */
    public HandymanFragment(View rootView, OnHandyManFragListener onHandyManFragListener) {
        this.onHandyManFragListener = onHandyManFragListener;
        this.rootView = rootView;
    }

    private void leadsFragmentVisibility() {
        // When any of the three checks fails, the pager gets no adapter and no lead tabs are
        // built.
        if (getSessionManager().isDriverOnlineAble() && getSessionManager().isWorkConfigEnable() && getSessionManager().getWorkArea() != null) {

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(getString(R.string.all));
            arrayList.add(getString(R.string.pending));
            arrayList.add(getString(R.string.today));
            arrayList.add(getString(R.string.tomorrow));
            arrayList.add(getString(R.string.this_week));

            // Index i pairs the i-th title with the key from getFragNameinEnglish(i), so the adds
            // above must stay in the order 0 to 4 of that mapping.
            Fragment[] fragments = new Fragment[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                fragments[i] = LeadsFragment.newInstance(rootView, getFragNameinEnglish(i) + "");
            }


            LeadsAdapter leadsAdapter;
            // The same five titles in the same order as the list above; the adapter receives the
            // fragment array and the title array together.
            String[] fragTitle = new String[]{
                    getString(R.string.all) + "",
                    getString(R.string.pending) + "",
                    getString(R.string.today) + "",
                    getString(R.string.tomorrow) + "",
                    getString(R.string.this_week) + ""
            };



            // The child fragment manager is used because the lead pages are nested inside this
            // fragment.
            leadsAdapter = new LeadsAdapter(getChildFragmentManager(), fragments, fragTitle);
            pager.setAdapter(leadsAdapter);

            // Builds one tab for each page of the adapter just set.
            tabLayout.setupWithViewPager(pager);
        }
    }

    public static HandymanFragment newInstance(View rootView, OnHandyManFragListener onHandyManFragListener) {
        HandymanFragment fragment = new HandymanFragment(rootView, onHandyManFragListener);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handyman_main_screen, container, false);
        // Must run before the click listeners below, because they use the bound setup views.
        ButterKnife.bind(this, view);
        attachRootView(rootView);
        onRestoreInstanceState(savedInstanceState);
        noAreaSetupView.setOnClickListener(view1 -> {
            if (onHandyManFragListener != null) onHandyManFragListener.onWorkAreaClick();
        });
        noServiceSetupLayout.setOnClickListener(view1 -> {
            if (onHandyManFragListener != null) onHandyManFragListener.onLiveServicClick();
        });
        return view;
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, because the checks touch views bound there; exceptions
        // are caught and ignored.
        try {
            checkSesionAndShowView();
        } catch (Exception ex) {
        }
    }


    /**
     * Public, so callers can refresh the screen. If a step throws, the steps after it are skipped
     * and the exception is ignored; for example, a failure in setWorkAreaVisibility means no tabs
     * are built.
     */
    public void checkSesionAndShowView() {
        try {
            setWorkAreaVisibility();
            seviceSetUpLoayout();
            leadsFragmentVisibility();
        } catch (Exception e) {
        }
    }

    private void seviceSetUpLoayout() {
        // For example, online allowed with work config disabled shows the prompt; every other
        // combination hides it.
        if (getSessionManager().isDriverOnlineAble() && !getSessionManager().isWorkConfigEnable()) {
            noServiceSetupLayout.setVisibility(View.VISIBLE);
        } else {
            noServiceSetupLayout.setVisibility(View.GONE);
        }
    }


    private void setWorkAreaVisibility() {
        if (getSessionManager().getWorkArea() == null) {
            noAreaSetupView.setVisibility(View.VISIBLE);
        } else {
            noAreaSetupView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
