/*
 * Lets the no-internet dialog's retry reload the saved card list.
 */
package payment.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.CardListActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CardListRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CardListActivity callback;

    @Override
    public final void onRetry() {
        // Nothing is caught here, so an exception from fetchCard reaches the dialog's retry
        // caller.
        this.callback.fetchCard();
    }

    public CardListRetryListener(CardListActivity callback) {
        this.callback = callback;
    }
}
