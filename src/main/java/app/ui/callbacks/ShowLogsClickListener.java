/*
 * Click handler for the crash screen: it holds the ErrorActivity passed in and, on each click,
 * starts CrashLogsActivity from it with an explicit intent.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.ErrorActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.CrashLogsActivity;

/**
 * Opens the saved crash logs from the crash screen.
 */
public final class ShowLogsClickListener implements View.OnClickListener {
    public final ErrorActivity activity;

    public ShowLogsClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The crash screen is not finished here, so pressing back from the logs returns to it.
        activity.startActivity(new Intent(activity, CrashLogsActivity.class));
    }
}
