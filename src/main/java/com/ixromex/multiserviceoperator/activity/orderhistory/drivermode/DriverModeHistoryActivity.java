/*
 * Shows the driver-mode order history as three swipeable tabs: live, scheduled and past. Each tab
 * is a fragment that is handed this screen's root view. onCreate binds the views and reads the
 * optional segment slug from the launching intent. It then wires the fragments and titles into the
 * pager adapter, attaches the tab strip to the pager, and picks the starting tab.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.HistoryFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

public class DriverModeHistoryActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.pager)
    public ViewPager pager;
    /**
     * Segment slug from the intent extras. It stays empty when the intent carries no extras, and
     * becomes null when the extra key is absent.
     */
    public String SEGMENT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_mode_order_history);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because binding is what fills rootView.
        attachRootView(rootView);
        try {
            Bundle extras = getIntent().getExtras();
            SEGMENT = extras.getString("SEGMENT_SLUG");
        }catch (Exception e){

        }

        // The fragment and title arrays share one order, so index 0 is live, 1 is scheduled and 2
        // is past.
        Fragment[] fragments = new Fragment[]{
                LiveFragment.newInstance(rootView),
                ScheduledFragment.newInstance(rootView),
                PastFragment.newInstance(rootView)
        };
        String[] titles = new String[]{
                getString(R.string.live) + "",
                getString(R.string.scheduled) + "",
                getString(R.string.past) + ""
        };

        HistoryFragmentAdapter adapter = new HistoryFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);

        // Mirror the back arrow for the right-to-left locale
        if (getSessionmanager().getLocale().equals("ar")) {
            back.setRotation(180);
        }
        try {
            // Delivery orders open on the second tab
            if (SEGMENT.equals("DELIVERY")){
                tabLayout.getTabAt(1).select();
            }
        }catch (Exception e){

        }
    }

    public void onBackClick(View view){
        finish();
    }
}
