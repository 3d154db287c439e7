/*
 * Fetches more leads when the leads list reports that its last element has loaded.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class LeadsLoadMoreListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
    public final LeadsFragment parent;

    public LeadsLoadMoreListener(LeadsFragment $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onLastElementLoaded() {
        // mApiUrl is read at call time rather than stored here, so it follows whatever URL the
        // fragment holds when the end of the list is reached.
        parent.fetchLeads(parent.mApiUrl);
    }
}
