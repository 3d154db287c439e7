/*
 * Shows a checkout summary with the estimate, the customer and the pickup and drop-off points, and
 * confirms the booking when OK is tapped. The ModelCheckout and the success callback come only
 * from the two-argument constructor or getinstance. An instance without the model dismisses itself
 * in onCreateView. fetchConfirmBooking posts the checkout id and the current coordinates. A result
 * of one dismisses the dialog and passes the raw JSON to OnSuccessCheckout, while a result of zero
 * or a parse failure dismisses it and shows a toast. Network errors go to handleApiErroCode with a
 * retry listener, and the dialog stays open.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCheckout;

import app.listeners.dialogs.CheckoutDismissClickListener;
import app.listeners.dialogs.CheckoutRetryListener;
import com.androidnetworking.error.ANError;
import app.common.text.helpers.TextBuilderHelper;

import java.util.HashMap;

public class CheckoutBottomDialog extends BaseBottomDialouge {
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.customer_details_text)
    public TextView customerDetailsText;
    @BindView(R.id.trip_details_text)
    public TextView tripDetailsText;
    @BindView(R.id.trip_estimate_text)
    public TextView tripEstimateText;
    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    /**
     * Set only by the two-argument constructor. onCreateView uses a null value here to spot an
     * instance built without checkout data.
     */
    public ModelCheckout modelCheckout;
    public OnSuccessCheckout onSuccessCheckout;

    public CheckoutBottomDialog() {
    }

    public CheckoutBottomDialog(ModelCheckout modelCheckout, OnSuccessCheckout onSuccessCheckout) {
        this.modelCheckout = modelCheckout;
        this.onSuccessCheckout = onSuccessCheckout;
    }

    /**
     * Receives the unparsed ConfirmBooking response after the dialog has already dismissed itself.
     */
    public interface OnSuccessCheckout {
        void onSuccessCheckout(String jsonResponse);
    }

    public static CheckoutBottomDialog getinstance(ModelCheckout modelCheckout, OnSuccessCheckout onSuccessCheckout) {
        return new CheckoutBottomDialog(modelCheckout, onSuccessCheckout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.checkout_bottom_dialog, container, false);
        ButterKnife.bind(this, v);

        // Re-created by the framework without its checkout data or callback.
        if (modelCheckout == null) {
            dismiss();
            return v;
        }

        attachRootView(rootView);

        // Back presses and outside taps are ignored, so only close or a request result removes the
        // sheet.
        setCancelable(false);

        // Builds three lines, each a string resource label followed directly by its value. For
        // example, a bill of 120, a distance of 5 and a time of 15 become label+"120", label+"5"
        // and label+"15" joined by newlines.
        tripEstimateText.setText(getString(R.string.estimated_trip_amount) + modelCheckout.getData().getEstimate_bill() + "\n" + getString(R.string.estimated_distance) + modelCheckout.getData().getEstimate_distance() + "\n" + getString(R.string.estimated_time) + modelCheckout.getData().getEstimate_time());

        close.setOnClickListener(new CheckoutDismissClickListener(this));

        // A failure while filling the customer and trip texts, such as missing customer details,
        // is shown as a toast. The dialog still opens and OK is still wired below.
        try {
            setDataOnView();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Each tap starts a new confirm request. The button's text changes during progress, but it
        // is never disabled.
        okButton.setOnClickListener(x -> fetchConfirmBooking());

        return v;
    }

    private void setDataOnView() {
        // "Name: ", "Pick Up: " and "Drop Off: " are fixed English text, while the phone label
        // comes from string resources.
        customerDetailsText.setText(TextBuilderHelper.newBuilder("Name: ").append(modelCheckout.getData().getCustomer_details().getName()).append("\n").append(getString(R.string.phonee)).append(modelCheckout.getData().getCustomer_details().getPhone()).toString());
        tripDetailsText.setText(TextBuilderHelper.newBuilder("Pick Up: ").append(modelCheckout.getData().getPickup_location()).append("\nDrop Off: ").append(modelCheckout.getData().getDrop_location()).toString());
    }

    /**
     * Sends checkout_id plus the current location. j.e.a.a.b() must return a
     * location here.
     */
    public final void fetchConfirmBooking() {
        HashMap<String, String> block = new HashMap<>();
        block.put("checkout_id", "" + modelCheckout.getData().getId());
        block.put("latitude", "" + j.e.a.a.b().getLatitude());
        block.put("longitude", "" + j.e.a.a.b().getLongitude());


        getApiManager().postRequest(EndPoints.ConfirmBooking, new OnApiCallListeners() {
            @Override
            public void onProgress(String taskType, String progressState) {
                // The progress state is not checked, so every progress callback sets the same
                // label.
                okButton.setText("" + getString(R.string.confirming_ride));
            }

            @Override
            public void onResultZero(String taskType, String jsonstring) {
                dismiss();
                Toast.makeText(getActivity(), "" + jsonstring, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResultOne(String taskType, String jsonstring) {
                // The dialog dismisses before the callback runs, so the callback cannot depend on
                // this dialog still being shown.
                dismiss();
                onSuccessCheckout.onSuccessCheckout("" + jsonstring);
            }

            @Override
            public void onApiParseException(String taskType, String message) {
                dismiss();
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String taskType, ANError info) {
                // The retry listener is built around this dialog instance, which stays open while
                // the error is handled.
                handleApiErroCode(info, new CheckoutRetryListener(CheckoutBottomDialog.this));
            }
        }, block);
    }

}
