package dispatch.listeners;

import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class ManualDispatchRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ManualDispatchActivity$1 callback;

    @Override
    public final void onRetry() {
        try {
            this.callback.this$0.fetchTripStatusApi();
        } catch (Exception e) {
            // A failed retry is ignored.
        }
    }

    public ManualDispatchRetryListener(ManualDispatchActivity$1 callback) {
        this.callback = callback;
    }
}
