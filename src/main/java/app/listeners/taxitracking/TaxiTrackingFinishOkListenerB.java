/*
 * OK-click callback that finishes the taxi tracking activity passed to its constructor, closing
 * that screen once OK is pressed.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiTrackingFinishOkListenerB implements OnOkListener {
    public final TaxiTrackingActivity callback;

    @Override
    public final void onOkClick() {
        callback.finish();
    }

    public TaxiTrackingFinishOkListenerB(TaxiTrackingActivity callback) {
        this.callback = callback;
    }
}
