package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener for LeadsAllotmentActivity — finishes the outer activity.
 */
public final class LeadsAllotmentExitListener implements OnOkListener {

    public final LeadsAllotmentActivity owner;

    public LeadsAllotmentExitListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Shares LeadsAllotmentActivity with PaymentUpdateRetryListener; this one only finishes
        // owner.
        owner.finish();
    }
}
