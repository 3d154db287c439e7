package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$10;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerSixth implements OnOkListener {

    public final TaxiTrackingActivity$10 activity;

    public TaxiFinishOkListenerSixth(TaxiTrackingActivity$10 activity) {
        this.activity = activity;
    }

    /**
     * OK finishes the activity behind TaxiTrackingActivity$10, while TaxiArriveRetryListenerFourth
     * on $10 refetches instead.
     */
    @Override
    public void onOkClick() {
        activity.this$0.finish();
    }
}
