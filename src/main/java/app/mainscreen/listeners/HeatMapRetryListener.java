package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$10;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class HeatMapRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity$10 parent;

    public HeatMapRetryListener(MainActivity$10 $receiver) {
        this.parent = $receiver;
    }

    /**
     * The call is unguarded, so any exception from fetchHeatMap propagates out of onRetry.
     */
    @Override
    public final void onRetry() {
        parent.this$0.fetchHeatMap();

    }
}
