package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen$4;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Ok listener that finishes the outer screen.
 */
public final class DeliveryFinishOkListener implements OnOkListener {

    public final DeliveryAllotmentScreen$4 owner;

    public DeliveryFinishOkListener(DeliveryAllotmentScreen$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Only finishes owner.this$0; unlike DeliveryCloseListener, it does not open the main
        // screen.
        owner.this$0.finish();
    }
}
