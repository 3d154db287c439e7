package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerSecond implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiNestedFinishOkListenerSecond(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * This takes the same two-hop path from TaxiTrackingActivity as
     * TaxiNestedFinishOkListener; OK closes that activity.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
