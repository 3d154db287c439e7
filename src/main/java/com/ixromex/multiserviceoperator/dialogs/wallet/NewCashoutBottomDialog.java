/*
 * Checks only that the amount is not empty, then posts it to CashOutRequest; progress events
 * disable the submit button while the request runs. An accepted request, a refused one and an
 * unparseable answer each report through notifyResult and then close the sheet. A network error
 * re-enables the button and hands handleApiErroCode a retry with the same amount, leaving the
 * sheet open.
 */
package com.ixromex.multiserviceoperator.dialogs.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Bottom sheet for a new cash-out request: the driver enters an amount and the request is sent.
 * The listener gets 1 and the server's message when it was accepted, 0 and the message otherwise.
 */
public class NewCashoutBottomDialog extends BaseBottomDialouge {

    public interface OnCashoutListener {
        void onCashoutResult(int response_code, String message);
    }

    /**
     * Null when the empty constructor is used; notifyResult then drops the result silently.
     */
    private OnCashoutListener onCashoutListener;
    public EditText amountEdt;
    public Button submitButton;

    public NewCashoutBottomDialog() {
    }

    public NewCashoutBottomDialog(OnCashoutListener onCashoutListener) {
        this.onCashoutListener = onCashoutListener;
    }

    public static NewCashoutBottomDialog getInstance(OnCashoutListener onCashoutListener) {
        return new NewCashoutBottomDialog(onCashoutListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_cashout_dialog, container, false);
        attachRootView(view);
        amountEdt = view.findViewById(R.id.amount_edt);
        submitButton = view.findViewById(R.id.submit_button);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // The amount is trimmed both for the check and for sending, so "  20 " is sent as "20" and
        // blank input only raises a toast.
        submitButton.setOnClickListener(v -> {
            if (amountEdt.getText().toString().trim().length() == 0) {
                Toast.makeText(context, "" + getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
            } else {
                fetchCashoutRequest(amountEdt.getText().toString().trim());
            }
        });
        return view;
    }

    public void fetchCashoutRequest(String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", "" + amount);
        getApiManager().postRequest(EndPoints.CashOutRequest, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String state) {
                // The button is disabled only in the ON_START state. Every other state, including
                // a null one read as "null", enables it again.
                submitButton.setEnabled(!("" + state).equals(ApiListenerKeys.ON_START));
            }

            @Override
            public void onResultOne(String tag, String json) {
                // On acceptance the message is read from the body's message field, not passed in
                // by the callback as it is for the other outcomes.
                notifyResult(1, readMessage(json));
                dismiss();
            }

            @Override
            public void onResultZero(String tag, String message) {
                notifyResult(0, "" + message);
                dismiss();
            }

            @Override
            public void onApiParseException(String tag, String message) {
                // A parse failure is reported like a refusal, with code 0.
                notifyResult(0, "" + message);
                dismiss();
            }

            @Override
            public void onError(String tag, ANError error) {
                // Re-enabled explicitly, so the driver can submit again while the sheet remains
                // open.
                submitButton.setEnabled(true);
                handleApiErroCode(error, () -> fetchCashoutRequest(amount));
            }
        }, map);
    }

    private String readMessage(String json) {
        try {
            // optString gives "" when message is absent, and malformed or null JSON also yields ""
            // through the catch, so the listener never receives null.
            return new JSONObject("" + json).optString("message");
        } catch (Exception e) {
            return "";
        }
    }

    private void notifyResult(int responseCode, String message) {
        if (onCashoutListener != null) {
            onCashoutListener.onCashoutResult(responseCode, message);
        }
    }
}
