package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinalExitListener implements OnOkListener {
    public final TaxiFinalActivity$2 parent;

    public TaxiFinalExitListener(TaxiFinalActivity$2 $receiver) {
        this.parent = $receiver;
    }

    /**
     * Same effect as TaxiFinalOkFinishListener: OK just finishes the activity that owns the
     * parent.
     */
    @Override
    public final void onOkClick() {
        this.parent.this$0.finish();
    }
}
