/*
 * Turns the no-internet dialog's retry action into an exit. Instead of repeating a request,
 * onRetry finishes the held activity, so pressing retry closes that screen.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * {@code OnNoInternetConnectionListener} for {@code LanraLinActivity$3} — on
 * retry, finish the activity.
 */
public final class LanraLinRetryFinishListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LanraLinActivity activity;

    public LanraLinRetryFinishListener(LanraLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.finish();
    }
}
