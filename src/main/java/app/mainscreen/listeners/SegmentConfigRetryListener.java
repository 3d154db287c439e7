package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$7;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentConfigRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity$7 parent;

    public SegmentConfigRetryListener(MainActivity$7 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // The call is unguarded, so an exception from fetchSegmentConfiguration propagates out of
        // onRetry.
        parent.this$0.fetchSegmentConfiguration();
    }
}
