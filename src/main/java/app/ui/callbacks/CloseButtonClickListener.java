/*
 * Click handler holding one activity from construction; every click finishes that activity,
 * returning to whatever screen was beneath it.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen that shows the close button.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
