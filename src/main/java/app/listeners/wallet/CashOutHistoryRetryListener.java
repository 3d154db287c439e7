package app.listeners.wallet;

import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It reloads the full cash-out list through the history
 * activity.
 */
public final class CashOutHistoryRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CashOutHistoryActivity$1 callback;

    @Override
    public final void onRetry() {
        callback.this$0.fetchAllCashOuts();
    }

    public CashOutHistoryRetryListener(CashOutHistoryActivity$1 callback) {
        this.callback = callback;
    }
}
