package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SliderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final MainActivity$8 parent;

    public SliderRetryListener(MainActivity$8 $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onRetry() {
        // The call is unguarded, so an exception from fetchSliderData propagates out of onRetry.
        this.parent.this$0.fetchSliderData();
    }
}
