/*
 * Stateless callback for the completed leads holder; reaching the last loaded element starts no
 * paging or fetch.
 */
package leads.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CompletedLeadsFragment;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class CompletedLeadsLoadedListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final CompletedLeadsLoadedListener instance = new CompletedLeadsLoadedListener();

    @Override
    public final void onLastElementLoaded() {
        // Only reads the fragment's static field; nothing else happens here.
        int i = CompletedLeadsFragment.DEFAULT_VALUE;
    }
}
