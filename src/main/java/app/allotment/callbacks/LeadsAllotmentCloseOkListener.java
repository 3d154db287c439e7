package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$7;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener that finishes the outer LeadsAllotmentActivity.
 */
public final class LeadsAllotmentCloseOkListener implements OnOkListener {

    public final LeadsAllotmentActivity$7 owner;

    public LeadsAllotmentCloseOkListener(LeadsAllotmentActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Same action as LeadsAllotmentOkFinishListener, which also wraps LeadsAllotmentActivity$7
        // and finishes owner.this$0.
        owner.this$0.finish();
    }
}
