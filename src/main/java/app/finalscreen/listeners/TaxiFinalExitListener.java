/*
 * OK listener for the taxi final screen that closes the activity passed at construction and does
 * nothing else.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalExitListener implements OnOkListener {
    public final TaxiFinalActivity parent;

    public TaxiFinalExitListener(TaxiFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        this.parent.finish();
    }
}
