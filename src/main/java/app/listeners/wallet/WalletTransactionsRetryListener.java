/*
 * Retry callback for the no-internet dialog that calls the wallet activity's
 * fetchWalletTransactions again with the same Pair the listener was built with.
 */
package app.listeners.wallet;

import android.util.Pair;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WalletTransactionsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WalletActivity activity;
    /**
     * Raw android.util.Pair, handed on unchanged; this class never reads its contents.
     */
    public final Pair pair;

    @Override
    public final void onRetry() {
        activity.fetchWalletTransactions(pair);
    }

    public WalletTransactionsRetryListener(WalletActivity activity, Pair pair) {
        this.activity = activity;
        this.pair = pair;
    }
}
