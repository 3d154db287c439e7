/*
 * Finishes the taxi tracking activity on every OK click of a generic OK dialog and does nothing
 * before or after that.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerFifth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerFifth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
