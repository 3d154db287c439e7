package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$12;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the enclosing tracking activity once the user confirms the dialog with OK.
 */
public final class TaxiTrackingFinishOkListener implements OnOkListener {
    public final TaxiTrackingActivity$12 callback;

    @Override
    public final void onOkClick() {
        callback.this$0.finish();
    }

    public TaxiTrackingFinishOkListener(TaxiTrackingActivity$12 callback) {
        this.callback = callback;
    }
}
