package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$11;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity$11 parent;
    /**
     * Captured at construction, so every retry refetches the same segment id.
     */
    public final String segmentId;

    public SegmentsRetryListener(MainActivity$11 $receiver, String $segmentId) {
        this.parent = $receiver;
        this.segmentId = $segmentId;
    }

    @Override
    public final void onRetry() {
        parent.this$0.fetchSegments(this.segmentId);
    }
}
