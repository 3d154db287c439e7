/*
 * Click handler that closes the wallet transfer screen by finishing the activity passed to its
 * constructor whenever the view is clicked.
 */
package app.listeners.wallet.transfer;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;

public final class WalletTransferCloseClickListener implements View.OnClickListener {
    public final WalletTransferActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public WalletTransferCloseClickListener(WalletTransferActivity activity) {
        this.activity = activity;
    }
}
