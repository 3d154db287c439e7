/*
 * On the dialog's OK press, asks the allotment activity to open the main screen if it is closed,
 * then finishes that activity; the two calls run in that order.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OnOkListener for AllotmentActivity — opens main screen and finishes.
 */
public final class AllotmentCloseListener implements OnOkListener {

    public final AllotmentActivity activity;

    public AllotmentCloseListener(AllotmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.openMainScreenIfClosed();
        activity.finish();
    }
}
