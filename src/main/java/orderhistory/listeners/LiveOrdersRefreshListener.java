/*
 * Ties pull-to-refresh on the live orders tab to a new fetch of live orders.
 */
package orderhistory.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.LiveFragment;

public final class LiveOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    @Override
    public final void onRefresh() {
        try {
            this.fragment.fetchLiveOrders();
        } catch (Exception e) {
            // A null exception message reaches the dialog as the text "null", because
            // StringBuilder appends it that way.
            this.fragment.showErrorDialoge(new StringBuilder().append("").append(e.getMessage()).toString());
        }
    }

    public LiveOrdersRefreshListener(LiveFragment fragment) {
        this.fragment = fragment;
    }
}
