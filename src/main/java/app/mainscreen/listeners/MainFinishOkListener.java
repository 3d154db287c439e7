package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$11;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class MainFinishOkListener implements OnOkListener {
    public final MainActivity$11 parent;

    public MainFinishOkListener(MainActivity$11 $receiver) {
        this.parent = $receiver;
    }

    /**
     * Closes the MainActivity that owns the parent, not just the dialog.
     */
    @Override
    public final void onOkClick() {
        parent.this$0.finish();
    }
}
