package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Ok listener that finishes the outer screen.
 */
public final class DeliveryFinishOkListener implements OnOkListener {

    public final DeliveryAllotmentScreen owner;

    public DeliveryFinishOkListener(DeliveryAllotmentScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Only finishes the owner activity; unlike DeliveryCloseListener, it does not open the main
        // screen.
        owner.finish();
    }
}
