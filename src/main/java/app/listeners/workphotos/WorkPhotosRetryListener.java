package app.listeners.workphotos;

import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotosActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It fetches the work photos again through the owning
 * activity.
 */
public final class WorkPhotosRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkPhotosActivity$1 callback;

    @Override
    public final void onRetry() {
        callback.this$0.fetchPhotos();
    }

    public WorkPhotosRetryListener(WorkPhotosActivity$1 callback) {
        this.callback = callback;
    }
}
