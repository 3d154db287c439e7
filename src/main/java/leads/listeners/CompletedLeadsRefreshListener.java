/*
 * Ties pull-to-refresh on the completed leads screen to a new fetch of completed orders, and shows
 * any thrown failure in the fragment's error dialog.
 */
package leads.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CompletedLeadsFragment;

public final class CompletedLeadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CompletedLeadsFragment fragment;

    @Override
    public final void onRefresh() {
        try {
            this.fragment.fetchCompletedOrders();
        } catch (Exception e) {
            // Appending the message to a StringBuilder turns a null message into the text "null"
            // instead of passing null on.
            this.fragment.showErrorDialoge(new StringBuilder().append("").append(e.getMessage()).toString());
        }
    }

    public CompletedLeadsRefreshListener(CompletedLeadsFragment completedLeadsFragment) {
        this.fragment = completedLeadsFragment;
    }
}
