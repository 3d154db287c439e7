package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$3;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiDismissFinishListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final TaxiFinalActivity$3 parent;

    public TaxiDismissFinishListener(TaxiFinalActivity$3 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        // finish() only schedules the close, so the next call still runs on this activity.
        this.parent.this$0.finish();
        this.parent.this$0.openMainScreenIfClosed();
    }
}
