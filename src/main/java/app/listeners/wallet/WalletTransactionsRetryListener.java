package app.listeners.wallet;

import android.util.Pair;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry hook for the no-internet dialog. It repeats the wallet transaction request with the same
 * Pair it was built with, so the retried query matches the failed one.
 */
public final class WalletTransactionsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WalletActivity$3 apiCallListener;
    public final Pair pair;

    @Override
    public final void onRetry() {
        WalletActivity$3 apiCallListener = this.apiCallListener;
        Pair pair = this.pair;
        apiCallListener.this$0.fetchWalletTransactions(pair);
    }

    public WalletTransactionsRetryListener(WalletActivity$3 apiCallListener, Pair pair) {
        this.apiCallListener = apiCallListener;
        this.pair = pair;
    }
}
