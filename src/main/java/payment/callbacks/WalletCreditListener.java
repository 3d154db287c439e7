/*
 * Turns the backend's answer to a wallet credit request into screen changes for the activity it
 * was built with. A result of one is parsed with the app's shared Gson into ModelAddMoney, whose
 * message is toasted before WalletActivity is started and the current activity finished. Results
 * of zero, parse failures and network errors only show a toast and leave the activity open.
 */
package payment.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

/**
 * Answer of AddMoneyinWallet after a gateway reported a payment: shows the message, opens the wallet and closes the
 * gateway screen; every error is a toast.
 */
public final class WalletCreditListener implements OnApiCallListeners {
    public final Activity activity;

    public WalletCreditListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String what) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
        Toast.makeText(activity, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, WalletActivity.class));
        // Finishing after starting WalletActivity takes the gateway screen off the back stack, so
        // Back from the wallet does not return to it.
        activity.finish();
    }

    @Override
    public void onResultZero(String tag, String msg) {
        Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onApiParseException(String tag, String msg) {
        Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
        // The toast shows the ANError's toString, not a parsed server message.
        Toast.makeText(activity, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
    }
}
