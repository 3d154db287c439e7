package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalOkFinishListener implements OnOkListener {
    public final TaxiFinalActivity$2 parent;

    public TaxiFinalOkFinishListener(TaxiFinalActivity$2 $receiver) {
        this.parent = $receiver;
    }

    /**
     * Only closes the final screen, unlike TaxiOkMainScreenListener, which also calls
     * openMainScreenIfClosed.
     */
    @Override
    public final void onOkClick() {
        this.parent.this$0.finish();
    }
}
