package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$9$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$9$1 activity;

    public TaxiNestedFinishOkListener(TaxiTrackingActivity$9$1 activity) {
        this.activity = activity;
    }

    /**
     * Two hops, first this$1 and then this$0, reach the activity that OK finishes.
     */
    @Override
    public void onOkClick() {
        activity.this$1.this$0.finish();
    }
}
