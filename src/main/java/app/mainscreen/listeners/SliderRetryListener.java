/*
 * Retry handler for a no-internet dialog that reloads slider data by calling fetchSliderData on
 * the main activity it holds.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SliderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity parent;

    public SliderRetryListener(MainActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        this.parent.fetchSliderData();
    }
}
