/*
 * OK listener that finishes the taxi final activity it was built with; unlike
 * TaxiOkMainScreenListener, it does not open the main screen afterwards.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalOkFinishListener implements OnOkListener {
    public final TaxiFinalActivity parent;

    public TaxiFinalOkFinishListener(TaxiFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        this.parent.finish();
    }
}
