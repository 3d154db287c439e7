/*
 * Sends a payment status request for the activity's transaction to EndPoints.SquarePayment. The
 * reply goes to a status listener bound to the same activity. The runnable itself does nothing
 * with the result.
 */
package payment.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.BeyonicMobileActivity;
import com.ixromex.multiserviceoperator.activity.payment.BeyonicStatusListener;
import com.ixromex.multiserviceoperator.common.EndPoints;

public final class BeyonicPaymentRunnable implements Runnable {
    public final BeyonicMobileActivity activity;

    @Override
    public final void run() {
        try {
            java.util.HashMap hashMap = new java.util.HashMap();
            hashMap.put("calling_from", "DRIVER");
            hashMap.put("payment_option_id", "19");
            // The activity's id is read when run() executes, and concatenating with "" sends it as
            // a string.
            hashMap.put("transaction_id", "" + this.activity.id);
            try {
                // A failure to send is only printed; the outer catch also covers building the map.
                this.activity.getApiManager().postRequest(EndPoints.SquarePayment, new BeyonicStatusListener(this.activity), hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public BeyonicPaymentRunnable(BeyonicMobileActivity beyonicMobileActivity) {
        this.activity = beyonicMobileActivity;
    }
}
