/*
 * Click handler that finishes the allotment activity; the clicked view is ignored, so one instance
 * can serve any button.
 */
package app.allotment.callbacks;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;

/**
 * OnClickListener for AllotmentActivity — finishes the activity.
 */
public final class AllotmentFinishClickListener implements View.OnClickListener {

    public final AllotmentActivity activity;

    public AllotmentFinishClickListener(AllotmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
