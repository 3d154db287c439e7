package app.listeners.workarea;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It sends the work area save request again through the
 * setter activity.
 */
public final class WorkAreaSaveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkAreaSetterActivity$4 callback;

    @Override
    public final void onRetry() {
        callback.this$0.fetchSaveWorkArea();
    }

    public WorkAreaSaveRetryListener(WorkAreaSetterActivity$4 callback) {
        this.callback = callback;
    }
}
