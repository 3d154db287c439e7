package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerSecond implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerSecond(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This is bound to TaxiTrackingActivity, like TaxiRideInfoRetryListener, but OK finishes
     * instead of retrying.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
