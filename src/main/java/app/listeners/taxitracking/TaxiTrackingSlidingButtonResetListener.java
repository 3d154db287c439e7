package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Unlike the finish listeners, OK here leaves the activity open and only resets its sliding
 * button.
 */
public final class TaxiTrackingSlidingButtonResetListener implements OnOkListener {
    public final TaxiTrackingActivity callback;

    @Override
    public final void onOkClick() {
        callback.apporioTaxiSlidingButton.reset();
    }

    public TaxiTrackingSlidingButtonResetListener(TaxiTrackingActivity callback) {
        this.callback = callback;
    }
}
