package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener that finishes the outer activity.
 */
public final class LeadsAllotmentOkFinishListener implements OnOkListener {

    public final LeadsAllotmentActivity owner;

    public LeadsAllotmentOkFinishListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes owner; a null owner throws here at click time.
        owner.finish();
    }
}
