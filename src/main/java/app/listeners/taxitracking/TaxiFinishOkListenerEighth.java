package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$12;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerEighth implements OnOkListener {

    public final TaxiTrackingActivity$12 activity;

    public TaxiFinishOkListenerEighth(TaxiTrackingActivity$12 activity) {
        this.activity = activity;
    }

    /**
     * For TaxiTrackingActivity$12, OK finishes, while TaxiArriveRetryListenerFifth on $12 retries
     * instead.
     */
    @Override
    public void onOkClick() {
        activity.this$0.finish();
    }
}
