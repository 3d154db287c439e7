/*
 * Retry callback for the no-internet dialog that loads the work photos again by calling
 * fetchPhotos on the stored activity.
 */
package app.listeners.workphotos;

import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotosActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkPhotosRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkPhotosActivity callback;

    @Override
    public final void onRetry() {
        callback.fetchPhotos();
    }

    public WorkPhotosRetryListener(WorkPhotosActivity callback) {
        this.callback = callback;
    }
}
