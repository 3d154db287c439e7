/*
 * Ties pull-to-refresh on the cancelled leads screen to a new fetch of cancelled orders, and shows
 * any thrown failure in the fragment's error dialog.
 */
package leads.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CancelledLeadsFrament;

public final class CancelledLeadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CancelledLeadsFrament fragment;

    @Override
    public final void onRefresh() {
        try {
            this.fragment.fetchCancelledOrders();
        } catch (Exception e) {
            // Appending the message to a StringBuilder turns a null message into the text "null"
            // instead of passing null on.
            this.fragment.showErrorDialoge(new StringBuilder().append("").append(e.getMessage()).toString());
        }
    }

    public CancelledLeadsRefreshListener(CancelledLeadsFrament cancelledLeadsFrament) {
        this.fragment = cancelledLeadsFrament;
    }
}
