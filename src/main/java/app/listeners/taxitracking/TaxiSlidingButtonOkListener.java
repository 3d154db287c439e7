package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlidingButtonOkListener implements OnOkListener {

    public final TaxiTrackingActivity$17 activity;

    public TaxiSlidingButtonOkListener(TaxiTrackingActivity$17 activity) {
        this.activity = activity;
    }

    /**
     * OK only resets the sliding button, so it can be slid again. The activity stays open.
     */
    @Override
    public void onOkClick() {
        activity.this$0.apporioTaxiSlidingButton.reset();
    }
}
