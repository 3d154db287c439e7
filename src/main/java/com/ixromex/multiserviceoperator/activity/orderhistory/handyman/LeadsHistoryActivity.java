/*
 * Hosts the handyman's lead history as two swipeable tabs, completed and cancelled. onCreate binds
 * the views, gives BaseActivity the root layout, and builds both fragments with that same root
 * view. It pairs the fragments with their titles in HistoryFragmentAdapter, and setupWithViewPager
 * then creates the tabs from the adapter.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.handyman;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.HistoryFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

public class LeadsHistoryActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public com.google.android.material.tabs.TabLayout tabLayout;

    @BindView(R.id.pager)
    public ViewPager pager;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads_history);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);


        // Order matters: fragments[i] is shown under TabTitles[i], so the two arrays must change
        // together.
        Fragment[] fragments = {CompletedLeadsFragment.newInstance(rootView), CancelledLeadsFrament.newInstance(rootView)};

        String[] TabTitles = {"" + getString(R.string.completed), "" + getString(R.string.cancelled)};

        HistoryFragmentAdapter historyFragmentAdapter = new HistoryFragmentAdapter(getSupportFragmentManager(), fragments, TabTitles);
        pager.setAdapter(historyFragmentAdapter);
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; finishing the activity returns to
     * the previous screen.
     */
    public void onBackClick(View view) {
        finish();
    }
}
