/*
 * Ends the held taxi tracking activity on every OK click. The dialog supplies no data, so the
 * action is the same on every click.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerFourth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedFinishOkListenerFourth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
