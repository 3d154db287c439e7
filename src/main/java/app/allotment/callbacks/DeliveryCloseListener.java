/*
 * On the dialog's OK press, asks the delivery screen to open the main screen if it is closed, then
 * finishes the delivery screen, in that order.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener for DeliveryAllotmentScreen — opens main screen and finishes.
 */
public final class DeliveryCloseListener implements OnOkListener {

    public final DeliveryAllotmentScreen activity;

    public DeliveryCloseListener(DeliveryAllotmentScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.openMainScreenIfClosed();
        activity.finish();
    }
}
