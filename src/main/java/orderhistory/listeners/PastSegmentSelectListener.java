/*
 * When an item in the horizontal selector is clicked, stores that segment on the past orders
 * fragment and reloads its list.
 */
package orderhistory.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;

public final class PastSegmentSelectListener implements HorizontalSelectorView.OnItemClickListener {
    public final PastFragment fragment;

    @Override
    public final void onClick(HorizontalSelectorView.ModelSelcterItem item) {
        // Both fields are written before the fetch starts, so fetchPastOrders runs after the new
        // choice is stored; StringBuilder turns a null value into "null".
        this.fragment.SELECTED_SEGMENT_ID = new StringBuilder().append(item.id).toString();
        this.fragment.SELECTED_SEGMENT_SLUG = new StringBuilder().append(item.xVal).toString();
        this.fragment.fetchPastOrders(EndPoints.PastOrders.second);
    }

    public PastSegmentSelectListener(PastFragment pastFragment) {
        this.fragment = pastFragment;
    }
}
