package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$9$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerSecond implements OnOkListener {

    public final TaxiTrackingActivity$9$1 activity;

    public TaxiNestedFinishOkListenerSecond(TaxiTrackingActivity$9$1 activity) {
        this.activity = activity;
    }

    /**
     * This takes the same two-hop path from TaxiTrackingActivity$9$1 as
     * TaxiNestedFinishOkListener; OK closes that activity.
     */
    @Override
    public void onOkClick() {
        activity.this$1.this$0.finish();
    }
}
