package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.ErrorActivity;

/**
 * Starts the app again from its launcher screen, on a fresh task, and closes the crash screen.
 */
public final class RestartAppClickListener implements View.OnClickListener {
    public final ErrorActivity activity;

    public RestartAppClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
