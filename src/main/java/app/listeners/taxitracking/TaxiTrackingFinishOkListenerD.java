package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the enclosing tracking activity once the user confirms the dialog with OK.
 */
public final class TaxiTrackingFinishOkListenerD implements OnOkListener {
    public final TaxiTrackingActivity$15 callback;

    @Override
    public final void onOkClick() {
        callback.this$0.finish();
    }

    public TaxiTrackingFinishOkListenerD(TaxiTrackingActivity$15 callback) {
        this.callback = callback;
    }
}
