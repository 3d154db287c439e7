/*
 * Handles the SaveCard API answer for EnterCardDetailActivity, writing directly to its public
 * spinKit and rootView. Every outcome hides the spinner first.
 */
package payment.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ixromex.multiserviceoperator.activity.payment.EnterCardDetailActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelGetStripeToken;

/**
 * Answer of SaveCard from the card-entry screen: result "1" shows the message and closes the screen; the other
 * answers are shown in a snackbar.
 */
public final class SaveCardApiListener implements OnApiCallListeners {
    /**
     * The listener holds the activity until the request finishes.
     */
    public final EnterCardDetailActivity activity;

    public SaveCardApiListener(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultOne(String via, String jsonString) {
        activity.spinKit.setVisibility(View.GONE);
        // Only the tag SAVE-CARD is handled; an answer with any other tag just hides the spinner.
        if (via.equals("SAVE-CARD")) {
            ModelGetStripeToken getStripeToken = MainApplication.getgson().fromJson("" + jsonString, ModelGetStripeToken.class);
            Toast.makeText(activity, "" + getStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
            // The server's message is shown whatever the result, but the screen closes only when
            // the result is "1", so the driver can correct the card and retry otherwise.
            if (getStripeToken.getResult().equals("1")) {
                activity.finish();
            }
        }
    }

    @Override
    public void onResultZero(String via, String jsonString) {
        activity.spinKit.setVisibility(View.GONE);
        // Zero results, parse errors and network errors all show their text in a snackbar on
        // rootView and leave the screen open.
        Snackbar.make(activity.rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onApiParseException(String via, String jsonString) {
        activity.spinKit.setVisibility(View.GONE);
        Snackbar.make(activity.rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String via, com.androidnetworking.error.ANError apiErrorInfo) {
        activity.spinKit.setVisibility(View.GONE);
        // The error object is turned into text by concatenation, so the snackbar shows its
        // toString.
        Snackbar.make(activity.rootView, "" + apiErrorInfo, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(String via, String message) {
    }
}
