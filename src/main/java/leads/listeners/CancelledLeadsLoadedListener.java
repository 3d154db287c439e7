/*
 * Stateless callback for the cancelled leads holder; reaching the last loaded element starts no
 * paging or fetch.
 */
package leads.listeners;

import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.CancelledLeadsFrament;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class CancelledLeadsLoadedListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final CancelledLeadsLoadedListener instance = new CancelledLeadsLoadedListener();

    @Override
    public final void onLastElementLoaded() {
        // Only reads the fragment's static field; nothing else happens here.
        int i = CancelledLeadsFrament.DEFAULT_VALUE;
    }
}
