package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Ok listener that finishes the outer activity.
 */
public final class AllotmentOkFinishListener implements OnOkListener {

    public final AllotmentActivity owner;

    public AllotmentOkFinishListener(AllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes the owner activity on OK; nothing else runs, so no other screen is opened first.
        owner.finish();
    }
}
