/*
 * Ends the held taxi tracking activity whenever the OK dialog reports a click. There is no
 * condition and no other step.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerSeventh implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerSeventh(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
