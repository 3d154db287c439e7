/*
 * Retry callback for the no-internet dialog that resends the work-area save by calling
 * fetchSaveWorkArea on the work-area setter activity.
 */
package app.listeners.workarea;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkAreaSaveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkAreaSetterActivity callback;

    @Override
    public final void onRetry() {
        callback.fetchSaveWorkArea();
    }

    public WorkAreaSaveRetryListener(WorkAreaSetterActivity callback) {
        this.callback = callback;
    }
}
