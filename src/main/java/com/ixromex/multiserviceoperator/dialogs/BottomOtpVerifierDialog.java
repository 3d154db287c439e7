/*
 * Asks for a one-time code in a bottom dialog and posts it with the booking id for verification.
 * The OK button and the keyboard's Enter or Done action both go through validateCRNNumber, which
 * calls fetchOtpVerification only for non-empty input. The API callbacks swap the progress bar and
 * the OK button, and they report the outcome through OnBottomOtpInputDialogeListener.onOkClick.
 * The booking id and the listener are kept only in fields set by the constructor.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.common.text.helpers.TextBuilderHelper;
import com.androidnetworking.error.ANError;
import app.core.ui.dialogs.BottomOtpCloseListener;

import java.util.HashMap;

public class BottomOtpVerifierDialog extends BaseBottomDialouge {

    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.root_view)
    public LinearLayout mRootView;
    /**
     * Sent as booking_id, and stays "" when the no-argument constructor is used.
     */
    public String BOOKING_ID = "";
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Null only after the no-argument constructor, which is what onViewCreated checks.
     */
    private OnBottomOtpInputDialogeListener onBottomOtpInputDialogeListener;

    public BottomOtpVerifierDialog() {
    }

    public BottomOtpVerifierDialog(String BookingID, OnBottomOtpInputDialogeListener onBottomOtpInputDialogeListener) {
        this.onBottomOtpInputDialogeListener = onBottomOtpInputDialogeListener;
        BOOKING_ID = BookingID;

    }

    public static BottomOtpVerifierDialog newInstance(String BookingID, OnBottomOtpInputDialogeListener onBottomOtpInputDialogeListener) {
        return new BottomOtpVerifierDialog(BookingID, onBottomOtpInputDialogeListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View OtpVerifierDialog = inflater.inflate(R.layout.otp_verifier_dialog, container, false);
        ButterKnife.bind(this, OtpVerifierDialog);
        // Hands the bound root layout to the base dialog, so it must run after ButterKnife.bind
        // has set mRootView.
        attachRootView(mRootView);
        return OtpVerifierDialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void validateCRNNumber() {
        // Empty input does nothing: no request is sent and no message is shown.
        if (TextBuilderHelper.textLength(editText) > 0) {
            fetchOtpVerification();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created by the framework without its booking and listener.
        if (onBottomOtpInputDialogeListener == null) {
            dismiss();
            return;
        }
        // Back presses and outside taps do not close the dialog. It closes only through the close
        // button or a successful result.
        setCancelable(false);
        // The dialog stays open after this handler runs; a successful result closes it, and a
        // wrong code leaves it open for another try.
        okButton.setOnClickListener(view1 -> {
            // Any exception raised while building or sending the request is shown as a toast with
            // its message instead of propagating.
            try {
                validateCRNNumber();
            } catch (Exception e) {
                Toast.makeText(context, TextBuilderHelper.newBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a hardware Enter key event or on the soft keyboard's Done action. Other
                // actions, such as Next, are ignored.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    hidekeyBoard();
                    try {
                        validateCRNNumber();
                    } catch (Exception e) {
                        Toast.makeText(context, TextBuilderHelper.newBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after validation.
                return false;
            }
        });
        close.setOnClickListener(new BottomOtpCloseListener(this));
    }

    private void fetchOtpVerification() {
        HashMap<String, String> map = new HashMap<>();
        // The code is sent exactly as typed, without trimming.
        map.put("otp", TextBuilderHelper.newBuilder("").append(editText.getText().toString()).toString());
        map.put("booking_id", "" + BOOKING_ID);
        getApiManager().postRequest(EndPoints.BookingOtpVerify, new OnApiCallListeners() {
            @Override
            public void onError(String tag, ANError apiErrorInfo) {
                // Request failures appear only as a toast built from apiErrorInfo.g.
                Toast.makeText(context, TextBuilderHelper.newBuilder("Error Code: ").append(apiErrorInfo.g).toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                Toast.makeText(getActivity(), "" + exception, Toast.LENGTH_SHORT).show();
                // A reply that cannot be parsed brings the OK button back, so the code can be sent
                // again.
                progress.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(String tag, String api) {
                // Only the ON_START signal swaps the OK button for the progress bar, which blocks
                // a second submit while the request runs.
                if (TextBuilderHelper.appendAndEquals(TextBuilderHelper.newBuilder(""), ApiListenerKeys.ON_START, api)) {
                    progress.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String data) {
                // The listener hears of success before the dialog closes.
                onBottomOtpInputDialogeListener.onOkClick(true);
                dismiss();
            }

            @Override
            public void onResultZero(String tag, String data) {
                progress.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                // The button is restored before the listener is told false, so the user can retry
                // at once.
                onBottomOtpInputDialogeListener.onOkClick(false);
            }
        }, map);
    }

    /**
     * Receives true after a successful verification and false when the server rejects the code.
     */
    public interface OnBottomOtpInputDialogeListener {
        void onOkClick(boolean isVerified);
    }
}
