/*
 * Turns the OK dialog's confirm action into closing the held taxi tracking activity, with no
 * checks and no other calls.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerSixth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedFinishOkListenerSixth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
