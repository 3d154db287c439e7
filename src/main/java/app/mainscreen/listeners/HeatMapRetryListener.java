/*
 * Retry handler for a no-internet dialog on the main screen that re-requests heat-map data by
 * calling fetchHeatMap on the activity, without catching exceptions.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class HeatMapRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity parent;

    public HeatMapRetryListener(MainActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        parent.fetchHeatMap();

    }
}
