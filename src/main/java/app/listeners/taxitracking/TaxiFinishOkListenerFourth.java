package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerFourth implements OnOkListener {

    public final TaxiTrackingActivity$1 activity;

    public TaxiFinishOkListenerFourth(TaxiTrackingActivity$1 activity) {
        this.activity = activity;
    }

    /**
     * OK closes the activity reached from TaxiTrackingActivity$1, and nothing else runs before
     * that.
     */
    @Override
    public void onOkClick() {
        activity.this$0.finish();
    }
}
