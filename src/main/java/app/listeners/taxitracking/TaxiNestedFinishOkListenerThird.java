package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$11$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerThird implements OnOkListener {

    public final TaxiTrackingActivity$11$1 activity;

    public TaxiNestedFinishOkListenerThird(TaxiTrackingActivity$11$1 activity) {
        this.activity = activity;
    }

    /**
     * This follows this$1 and then this$0 from TaxiTrackingActivity$11$1; OK finishes that
     * activity and nothing else.
     */
    @Override
    public void onOkClick() {
        activity.this$1.this$0.finish();
    }
}
