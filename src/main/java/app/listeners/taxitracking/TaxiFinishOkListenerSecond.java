package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$7;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerSecond implements OnOkListener {

    public final TaxiTrackingActivity$7 activity;

    public TaxiFinishOkListenerSecond(TaxiTrackingActivity$7 activity) {
        this.activity = activity;
    }

    /**
     * This is bound to TaxiTrackingActivity$7, like TaxiRideInfoRetryListener, but OK finishes
     * instead of retrying.
     */
    @Override
    public void onOkClick() {
        activity.this$0.finish();
    }
}
