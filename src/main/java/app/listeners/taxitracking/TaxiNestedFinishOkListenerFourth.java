package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$11$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerFourth implements OnOkListener {

    public final TaxiTrackingActivity$11$1 activity;

    public TaxiNestedFinishOkListenerFourth(TaxiTrackingActivity$11$1 activity) {
        this.activity = activity;
    }

    /**
     * This does the same as TaxiNestedFinishOkListenerThird for the same $11$1 owner: OK only
     * finishes.
     */
    @Override
    public void onOkClick() {
        activity.this$1.this$0.finish();
    }
}
