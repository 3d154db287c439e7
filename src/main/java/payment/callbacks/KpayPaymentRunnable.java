/*
 * Sends a payment status request for the activity's transaction to EndPoints.SquarePayment. The
 * reply goes to a status listener bound to the same activity. Both the map building and the call
 * are wrapped so failures are only printed.
 */
package payment.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.KPAYActivity;
import com.ixromex.multiserviceoperator.activity.payment.KPAYStatusListener;
import com.ixromex.multiserviceoperator.common.EndPoints;

public final class KpayPaymentRunnable implements Runnable {
    public final KPAYActivity activity;

    @Override
    public final void run() {
        try {
            java.util.HashMap hashMap = new java.util.HashMap();
            hashMap.put("calling_from", "DRIVER");
            hashMap.put("payment_option_id", "67");
            // Unlike the runnable built the same way with "" + id, the id is put into the map as
            // it is, without conversion to a string.
            hashMap.put("transaction_id", this.activity.id);
            try {
                this.activity.getApiManager().postRequest(EndPoints.SquarePayment, new KPAYStatusListener(this.activity), hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public KpayPaymentRunnable(KPAYActivity kPAYActivity) {
        this.activity = kPAYActivity;
    }
}
