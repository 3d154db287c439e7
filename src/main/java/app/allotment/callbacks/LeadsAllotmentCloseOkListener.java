package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener that finishes the outer LeadsAllotmentActivity.
 */
public final class LeadsAllotmentCloseOkListener implements OnOkListener {

    public final LeadsAllotmentActivity owner;

    public LeadsAllotmentCloseOkListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Same action as LeadsAllotmentOkFinishListener, which also wraps LeadsAllotmentActivity
        // and finishes owner.
        owner.finish();
    }
}
