package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$11$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiNestedFinishOkListenerSixth implements OnOkListener {

    public final TaxiTrackingActivity$11$2 activity;

    public TaxiNestedFinishOkListenerSixth(TaxiTrackingActivity$11$2 activity) {
        this.activity = activity;
    }

    /**
     * This does the same as TaxiNestedFinishOkListenerFifth for the same $11$2 owner: OK only
     * finishes.
     */
    @Override
    public void onOkClick() {
        activity.this$1.this$0.finish();
    }
}
