/*
 * Retry callback for the no-internet dialog that reloads the full cash-out history by calling
 * fetchAllCashOuts on the stored activity.
 */
package app.listeners.wallet;

import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CashOutHistoryRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CashOutHistoryActivity activity;

    @Override
    public final void onRetry() {
        activity.fetchAllCashOuts();
    }

    public CashOutHistoryRetryListener(CashOutHistoryActivity activity) {
        this.activity = activity;
    }
}
