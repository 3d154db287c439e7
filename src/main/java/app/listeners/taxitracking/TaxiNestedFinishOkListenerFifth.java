/*
 * Attaches an OK handler that ends the held taxi tracking activity. Each click calls finish once,
 * and there is no condition or cleanup step.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerFifth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedFinishOkListenerFifth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * OK finishes the TaxiTrackingActivity it is given, and nothing else.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
