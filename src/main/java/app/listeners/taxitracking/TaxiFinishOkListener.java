package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiFinishOkListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * OK only finishes the activity it is given. Nothing is saved or started first.
     */
    @Override
    public void onOkClick() {
        activity.finish();
    }
}
