/*
 * Shows a bottom sheet that asks whether a booking has a toll and reports the amount through
 * OnBottomTollCalListener.onOkClick as a string. With type "1" or "3", Yes posts the booking id to
 * the toll endpoint and shows the returned cost in a locked field. With type "2", Yes opens the
 * field for manual entry. No reports "0". The listener, type and booking id are set only by the
 * three-argument constructor, so an instance built any other way has no listener and dismisses
 * itself as soon as its view is created.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelToll;

import app.listeners.dialogs.TollCloseClickListener;
import com.androidnetworking.error.ANError;
import app.common.text.helpers.TextBuilderHelper;

import java.util.HashMap;

public class BottomTollCalculatorDialog extends BaseBottomDialouge {

    @BindView(R.id.loading_text)
    public TextView loadingText;
    @BindView(R.id.yes)
    public Button yes;
    @BindView(R.id.no)
    public Button no;
    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.close)
    public ImageView close;
    /**
     * Sent as the booking_id form value by fetchTollAmount; it is set only by the three-argument
     * constructor.
     */
    private String BOOKING_ID;
    private OnBottomTollCalListener onBottomTollCalListener;
    /**
     * Chooses what Yes does: "1" and "3" fetch the toll, "2" asks for manual entry, and any other
     * value makes Yes do nothing.
     */
    private String dialogType;

    public BottomTollCalculatorDialog() {
    }

    public BottomTollCalculatorDialog(OnBottomTollCalListener onBottomTollCalListener, String dialogType, String BOOKING_ID) {
        this.onBottomTollCalListener = onBottomTollCalListener;
        this.dialogType = dialogType;
        this.BOOKING_ID = BOOKING_ID;
    }

    /**
     * Same as calling the three-argument constructor; nothing is stored in fragment arguments.
     */
    public static BottomTollCalculatorDialog newInstance(OnBottomTollCalListener onBottomTollCalListener, String dialogType, String bookingId) {
        return new BottomTollCalculatorDialog(onBottomTollCalListener, dialogType, bookingId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog_view = inflater.inflate(R.layout.dialog_toll_calculate, container, false);
        ButterKnife.bind(this, dialog_view);
        // Re-created by the framework without its booking, type and listener.
        if (onBottomTollCalListener == null) {
            dismiss();
            return dialog_view;
        }
        // The handlers below are wired only after the null-listener check, so each of them can
        // call onBottomTollCalListener without a null check.
        close.setOnClickListener(new TollCloseClickListener(this));
        yes.setOnClickListener(v -> {
            switch (dialogType) {
                case "1":
                case "3":
                    fetchTollAmount();
                    break;
                case "2":
                    // Swaps the Yes/No pair for the input field and OK. The amount is sent only
                    // when OK is pressed.
                    yes.setVisibility(View.GONE);
                    no.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.VISIBLE);
                    break;
            }
        });
        no.setOnClickListener(v -> {
            // Reports a zero toll straight away, with no network call.
            onBottomTollCalListener.onOkClick("0");
            this.dismiss();
        });
        okButton.setOnClickListener(v -> {
            // An empty field shows a toast and keeps the dialog open. Any non-empty text is passed
            // on exactly as typed, because this code does not check that it is a number.
            if (TextBuilderHelper.textLength(editText) == 0) {
                Toast.makeText(context, "" + getString(R.string.please_enter_toll_amount), Toast.LENGTH_SHORT).show();
            } else {
                onBottomTollCalListener.onOkClick("" + editText.getText().toString());
                this.dismiss();
            }
        });
        return dialog_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog ignores back presses and outside taps, so the buttons and the close icon are
        // the only ways to leave it.
        setCancelable(false);
    }

    private void fetchTollAmount() {
        HashMap<String, String> block = new HashMap<>();
        block.put("booking_id", "" + BOOKING_ID);
        // Each call sends one POST with a single field. The anonymous listener switches the views
        // between the loading, result and error states.
        getApiManager().postRequest(EndPoints.TollApi, new OnApiCallListeners() {
            @Override
            public void onProgress(String taskType, String progressState) {
                // Only the ON_START state changes the views. It hides Yes, No and close so nothing
                // can be pressed while the request runs.
                if (TextBuilderHelper.appendedEquals(TextBuilderHelper.newBuilder(""), ApiListenerKeys.ON_START, progressState)) {
                    progressBar.setVisibility(View.VISIBLE);
                    yes.setVisibility(View.GONE);
                    no.setVisibility(View.GONE);
                    loadingText.setText(getString(R.string.fetching_toll_info));
                    close.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultZero(String taskType, String message) {
                loadingText.setText("" + message);
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                // Fills in "0", so pressing OK after a zero result reports a zero toll unless the
                // text is changed.
                editText.setText("0");
                okButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResultOne(String taskType, String jsonstring) {
                ModelToll tollResponse = (ModelToll) TextBuilderHelper.parseJson("", jsonstring, MainApplication.getgson(), ModelToll.class);
                // The parsed toll cost goes into the field, and the field is then disabled. OK
                // therefore reports the fetched value unchanged.
                editText.setText(TextBuilderHelper.newBuilder("").append(tollResponse.getData().getToll_cost()).toString());
                editText.setVisibility(View.VISIBLE);
                editText.setEnabled(false);
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                loadingText.setText(TextBuilderHelper.newBuilder("").append(tollResponse.getMessage()).toString());
            }

            @Override
            public void onApiParseException(String taskType, String message) {
                // On a parse or network failure only the spinner is hidden and close is shown
                // again. Yes, No and OK stay hidden, so close is the only control left.
                TextBuilderHelper.showToast("", message, context, 0);
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String taskType, ANError info) {
                Toast.makeText(context, "Error Code " + info, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
            }
        }, block);
    }

    public interface OnBottomTollCalListener {
        void onOkClick(String amount);
    }

    private void showTollAmount(String amount, boolean isSet) {
    }
}
