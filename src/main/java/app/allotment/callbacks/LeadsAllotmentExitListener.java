package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity$14;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener for LeadsAllotmentActivity — finishes the outer activity.
 */
public final class LeadsAllotmentExitListener implements OnOkListener {

    public final LeadsAllotmentActivity$14 owner;

    public LeadsAllotmentExitListener(LeadsAllotmentActivity$14 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Shares LeadsAllotmentActivity$14 with PaymentUpdateRetryListener; this one only finishes
        // owner.this$0.
        owner.this$0.finish();
    }
}
