package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$14;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the enclosing tracking activity once the user confirms the dialog with OK.
 */
public final class TaxiTrackingFinishOkListenerB implements OnOkListener {
    public final TaxiTrackingActivity$14 callback;

    @Override
    public final void onOkClick() {
        callback.this$0.finish();
    }

    public TaxiTrackingFinishOkListenerB(TaxiTrackingActivity$14 callback) {
        this.callback = callback;
    }
}
