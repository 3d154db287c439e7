package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$7;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener that finishes the outer activity.
 */
public final class LeadsAllotmentOkFinishListener implements OnOkListener {

    public final LeadsAllotmentActivity$7 owner;

    public LeadsAllotmentOkFinishListener(LeadsAllotmentActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes owner.this$0, not owner itself; a null owner throws here at click time.
        owner.this$0.finish();
    }
}
