package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment$1;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class LeadsLoadMoreListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
    public final LeadsFragment$1 parent;

    public LeadsLoadMoreListener(LeadsFragment$1 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onLastElementLoaded() {
        // mApiUrl is read at callback time, so each call uses whatever URL the fragment holds at
        // that moment.
        parent.this$0.fetchLeads(parent.this$0.mApiUrl);
    }
}
