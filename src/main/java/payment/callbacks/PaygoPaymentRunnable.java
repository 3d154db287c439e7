/*
 * Sends a payment status request for the activity's transaction to EndPoints.SquarePayment. The
 * reply goes to a status listener for the same activity. Any exception while building the map or
 * sending is printed and not rethrown.
 */
package payment.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.PaygoActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaygoStatusListener;
import com.ixromex.multiserviceoperator.common.EndPoints;

public final class PaygoPaymentRunnable implements Runnable {
    public final PaygoActivity activity;

    @Override
    public final void run() {
        try {
            java.util.HashMap hashMap = new java.util.HashMap();
            hashMap.put("calling_from", "DRIVER");
            hashMap.put("payment_option_id", "62");
            // The id is read from the activity when run() executes and is stored in the map
            // without conversion to a string.
            hashMap.put("transaction_id", this.activity.id);
            try {
                this.activity.getApiManager().postRequest(EndPoints.SquarePayment, new PaygoStatusListener(this.activity), hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public PaygoPaymentRunnable(PaygoActivity paygoActivity) {
        this.activity = paygoActivity;
    }
}
