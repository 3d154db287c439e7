/*
 * Ties pull-to-refresh on the scheduled orders tab to a new scheduled fetch.
 */
package orderhistory.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.ScheduledFragment;

public final class ScheduledOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ScheduledFragment fragment;

    @Override
    public final void onRefresh() {
        try {
            this.fragment.fetchScheuled();
        } catch (Exception e) {
            // A null exception message is shown as the text "null", because StringBuilder appends
            // it that way.
            this.fragment.showErrorDialoge(new StringBuilder().append("").append(e.getMessage()).toString());
        }
    }

    public ScheduledOrdersRefreshListener(ScheduledFragment scheduledFragment) {
        this.fragment = scheduledFragment;
    }
}
