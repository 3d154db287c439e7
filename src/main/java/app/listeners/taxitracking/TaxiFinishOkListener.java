package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$2 activity;

    public TaxiFinishOkListener(TaxiTrackingActivity$2 activity) {
        this.activity = activity;
    }

    /**
     * OK only finishes the activity behind this$0. Nothing is saved or started first.
     */
    @Override
    public void onOkClick() {
        activity.this$0.finish();
    }
}
