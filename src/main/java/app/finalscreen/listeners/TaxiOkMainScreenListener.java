/*
 * OK listener that finishes the taxi final activity and then calls openMainScreenIfClosed on it,
 * the same two steps TaxiDismissFinishListener runs when an alert is dismissed.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiOkMainScreenListener implements OnOkListener {
    public final TaxiFinalActivity parent;

    public TaxiOkMainScreenListener(TaxiFinalActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        this.parent.finish();
        this.parent.openMainScreenIfClosed();

    }
}
