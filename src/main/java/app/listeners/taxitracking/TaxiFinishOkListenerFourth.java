package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListenerFourth implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListenerFourth(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * OK closes the activity reached from TaxiTrackingActivity, and nothing else runs before
     * that.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
