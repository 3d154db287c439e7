/*
 * Re-sends the customer OTP request on the leads allotment activity when the no-internet dialog's
 * retry is pressed; exceptions are not caught here.
 */
package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for fetchSendOtpToCustomer.
 */
public final class SendOtpRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final LeadsAllotmentActivity owner;

    public SendOtpRetryListener(LeadsAllotmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.fetchSendOtpToCustomer();
    }
}
