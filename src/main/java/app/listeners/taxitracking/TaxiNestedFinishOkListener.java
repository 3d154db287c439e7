/*
 * Bridges a generic OK callback to the taxi tracking activity, so that confirming the dialog ends
 * the activity straight away.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedFinishOkListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * OK finishes the activity it is given.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
