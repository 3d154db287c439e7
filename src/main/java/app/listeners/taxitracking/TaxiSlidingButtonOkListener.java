/*
 * On OK, resets the taxi tracking activity's sliding button and leaves the activity open. The
 * button field is read only at click time, so it must be set by then.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlidingButtonOkListener implements OnOkListener {

    public final TaxiTrackingActivity activity;

    public TaxiSlidingButtonOkListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.apporioTaxiSlidingButton.reset();
    }
}
