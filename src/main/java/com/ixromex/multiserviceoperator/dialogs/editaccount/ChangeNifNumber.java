/*
 * Lets the user change the stored NIF number and submits it to the profile endpoint. onCreateView
 * prefills the field from the session and wires the Ok button to validateEmail(), which here only
 * requires a non-empty value, and then to fetchChangePassword(). While the request is pending the
 * dialog cannot be cancelled and the button is disabled. A zero result or parse failure shows the
 * server text and dismisses, and success goes to the optional OnOkListener.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;

import app.ui.listeners.dialogs.editaccount.ChangeNifErrorHandler;

import java.util.HashMap;

public class ChangeNifNumber extends BaseBottomDialouge {

    @BindView(R.id.nif_edt)
    public EditText nifEdt;
    @BindView(R.id.ok_button)
    public Button okButton;
    public String emailPattern;
    /**
     * Null after a no-argument construction, as in an Android recreation; success then dismisses
     * the dialog itself.
     */
    private OnOkListener onOkListener;

    public ChangeNifNumber() {
    }

    public ChangeNifNumber(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    /**
     * Sends only nif_number to EndPoints.EditProfile. setCancelable(false) comes first so the
     * dialog cannot be closed by back press or outside tap mid-request.
     */
    public final void fetchChangePassword() {

        setCancelable(false);
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("nif_number", new StringBuilder("").append(nifEdt.getText().toString()).toString());


        getApiManager()
                .postRequest(
                        EndPoints.EditProfile,
                        new OnApiCallListeners() {
                            @Override
                            public void onProgress(String progresstype, String data) {

                                if (new StringBuilder("")
                                        .append(ApiListenerKeys.ON_START)
                                        .toString()
                                        .equals(data)) {

                                    // The disabled button prevents a second submit, and its label
                                    // shows the change is in progress.
                                    okButton.setEnabled(false);
                                    okButton.setText(getString(R.string.changing_your_nif));
                                }
                            }

                            @Override
                            public void onResultZero(String errrorType, String data) {

                                // "" + data turns a null body into the text "null" before it is
                                // shown.
                                Toast.makeText(getActivity(), "" + data, Toast.LENGTH_SHORT).show();
                                dismiss();
                            }

                            @Override
                            public void onResultOne(String successType, String data) {

                                // Only the no-listener path dismisses here; with a listener, the
                                // dialog stays open after this call.
                                if (onOkListener != null) onOkListener.onOkClick(); else dismiss();
                            }

                            @Override
                            public void onApiParseException(String parseException, String data) {
                                Toast.makeText(getActivity(), "" + data, Toast.LENGTH_SHORT).show();
                                dismiss();
                            }

                            @Override
                            public void onError(String errorType, com.androidnetworking.error.ANError data) {

                                handleApiErroCode(
                                        data,
                                        new ChangeNifErrorHandler(ChangeNifNumber.this));


                            }
                        },
                        hashMap);
    }

    public static ChangeNifNumber getInstance(OnOkListener dataPass) {
        return new ChangeNifNumber(dataPass);
    }

    /**
     * Only emptiness is checked, so any non-empty text, even spaces, is sent as typed.
     */
    private boolean validateEmail() {

        if (nifEdt.getText().toString().length() == 0) return false;

        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.change_nif_dialog, container, false);

        ButterKnife.bind(this, view);

        // Prefilled with the stored NIF. A null value leaves the field empty.
        Object storedNif = getSessionmanager().getDriverDetails().getData().getDriver().getNif_number();
        nifEdt.setText(storedNif == null ? "" : new StringBuilder("").append(storedNif).toString());

        okButton.setOnClickListener(
                v -> {
                    // A failed validation can only mean an empty field, so that case always shows
                    // the please_enter_nif_number toast.
                    if (validateEmail()) fetchChangePassword();
                    else if (nifEdt.getText().toString().length() == 0)
                        Toast.makeText(getContext(), getString(R.string.please_enter_nif_number), Toast.LENGTH_SHORT).show();
                });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
