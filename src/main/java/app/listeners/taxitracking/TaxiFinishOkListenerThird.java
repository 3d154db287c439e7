/*
 * Makes the OK dialog's confirm action end the held taxi tracking activity unconditionally, with
 * no other work done.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerThird implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerThird(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
