package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$3;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiOkMainScreenListener implements OnOkListener {
    public final TaxiFinalActivity$3 parent;

    public TaxiOkMainScreenListener(TaxiFinalActivity$3 $receiver) {
        this.parent = $receiver;
    }

    /**
     * Same two steps as TaxiDismissFinishListener: finish first, then call openMainScreenIfClosed.
     */
    @Override
    public final void onOkClick() {
        this.parent.this$0.finish();
        this.parent.this$0.openMainScreenIfClosed();

    }
}
