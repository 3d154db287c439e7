package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Unlike the finish listeners, OK here leaves the activity open and only calls b() on its sliding
 * button.
 */
public final class TaxiTrackingSlidingButtonResetListener implements OnOkListener {
    public final TaxiTrackingActivity$15 callback;

    @Override
    public final void onOkClick() {
        callback.this$0.apporioTaxiSlidingButton.b();
    }

    public TaxiTrackingSlidingButtonResetListener(TaxiTrackingActivity$15 callback) {
        this.callback = callback;
    }
}
