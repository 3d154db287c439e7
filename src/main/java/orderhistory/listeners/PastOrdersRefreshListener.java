/*
 * On pull-to-refresh, reloads past orders with EndPoints.PastOrders.second. This listener has no
 * try/catch, so an exception from the fetch propagates to the refresh layout's caller.
 */
package orderhistory.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment;
import com.ixromex.multiserviceoperator.common.EndPoints;

public final class PastOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PastFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.fetchPastOrders(EndPoints.PastOrders.second);
    }

    public PastOrdersRefreshListener(PastFragment pastFragment) {
        this.fragment = pastFragment;
    }
}
