/*
 * When a checkout dialog reports success, opens the taxi tracking screen for that order and
 * finishes the manual dispatch activity, so it is removed from the back stack.
 */
package dispatch.listeners;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog;

public final class ManualDispatchCheckoutListener implements CheckoutBottomDialog.OnSuccessCheckout {
    public final ManualDispatchActivity activity;

    @Override
    public final void onSuccessCheckout(String orderId) {
        // The order id travels in the "SCRIPT" extra; concatenating with "" turns a null id into
        // the text "null".
        this.activity.startActivity(new Intent(this.activity, TaxiTrackingActivity.class).putExtra("SCRIPT", "" + orderId).putExtra("SEGMENT_SLUG", "TAXI"));
        this.activity.finish();
    }

    public ManualDispatchCheckoutListener(ManualDispatchActivity manualDispatchActivity) {
        this.activity = manualDispatchActivity;
    }
}
