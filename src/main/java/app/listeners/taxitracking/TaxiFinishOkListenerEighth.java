/*
 * Closes the taxi tracking activity when the user confirms an OK dialog. Nothing is saved or
 * started before the close.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerEighth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerEighth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * For TaxiTrackingActivity, OK finishes, while TaxiArriveRetryListenerFifth on $12 retries
     * instead.
     */
    @Override
    public void onOkClick() {
        // finish() only asks Android to end the activity, so the activity is destroyed some time
        // after this call returns.
        activity.finish();
    }
}
