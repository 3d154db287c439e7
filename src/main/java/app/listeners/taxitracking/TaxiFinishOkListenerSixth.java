/*
 * Closes the taxi tracking activity when a generic OK dialog is confirmed. The only thing it holds
 * is the activity reference.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerSixth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerSixth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * OK finishes the activity behind TaxiTrackingActivity, while TaxiArriveRetryListenerFourth
     * on $10 refetches instead.
     */
    @Override
    public void onOkClick() {
        // No state is saved first, so anything that has not been stored elsewhere is lost when the
        // activity ends.
        activity.finish();
    }
}
