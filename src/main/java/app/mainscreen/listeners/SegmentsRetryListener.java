/*
 * Retry handler for a no-internet dialog that repeats fetchSegments for the segment id captured at
 * construction, so the same segment is requested again.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity parent;
    public final String segmentId;

    public SegmentsRetryListener(MainActivity $receiver, String $segmentId) {
        this.parent = $receiver;
        this.segmentId = $segmentId;
    }

    @Override
    public final void onRetry() {
        parent.fetchSegments(this.segmentId);
    }
}
