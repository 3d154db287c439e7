/*
 * Connects the no-internet dialog's retry to a repeat of the segment fetch. The id captured at
 * construction is passed to the activity's fetchSegments each time retry is pressed.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/** Retries fetching the segments for {@code LanraLinActivity$8}. */
public final class RetryFetchSegmentsListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LanraLinActivity activity;
    /**
     * This is fixed at construction, so every retry fetches the same id, null included if null was
     * given.
     */
    public final String segmentId;

    public RetryFetchSegmentsListener(LanraLinActivity activity, String segmentId) {
        this.activity = activity;
        this.segmentId = segmentId;
    }

    @Override
    public void onRetry() {
        activity.fetchSegments(segmentId);
    }
}
