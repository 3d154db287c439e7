/*
 * Asks for a developer password, sends it to the DevelopmentVerification endpoint, and reports the
 * result with toasts and an optional OnOkListener. The allow button checks that the field is
 * non-empty before calling fetchValidatePassword. When the request starts, the callbacks replace
 * buttonLayout with loadingLayout and lock the field. Success calls the listener and dismisses. A
 * zero result or a parse failure dismisses with the returned message. A network error restores the
 * buttons and field so the user can retry.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;

import com.androidnetworking.error.ANError;
import app.listeners.dialogs.DismissClickListener;

import java.util.HashMap;

public class DeveloperOptionBottomDialog extends BaseDialoge {


    /**
     * Null when the dialog is built with the no-arg constructor. Success checks for null before
     * calling it.
     */
    public OnOkListener onOkListener;

    /**
     * Leaves onOkListener null, so a successful check then only shows the toast and dismisses.
     */
    public DeveloperOptionBottomDialog() {
    }

    public DeveloperOptionBottomDialog(OnOkListener onOkListener) {
        this.onOkListener=onOkListener;
    }


    @BindView(R.id.developer_password_edt)
    public EditText developerPasswordEdt;
    @BindView(R.id.cancel_btn)
    public Button cancelBtn;
    @BindView(R.id.allow_btn)
    public Button allowBtn;
    @BindView(R.id.button_layout)
    public LinearLayout buttonLayout;
    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;


    public static DeveloperOptionBottomDialog getInstance(OnOkListener onOkListener){
        return new DeveloperOptionBottomDialog(onOkListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.developer_password_dialog, container, false);
        ButterKnife.bind(this,view);

        cancelBtn.setOnClickListener(new DismissClickListener(this));

        allowBtn.setOnClickListener(v -> {

            // An empty field shows a toast and sends no request.
            if (validatePasswordFIeld()){

                fetchValidatePassword();

            }else {

                Toast.makeText(context, "Please enter correct password.", Toast.LENGTH_SHORT).show();

            }

        });





        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void fetchValidatePassword(){

        final HashMap<String,String> params=new HashMap<>();
        params.put("password",""+developerPasswordEdt.getText().toString());

        getApiManager().postRequest(EndPoints.DevelopmentVerification, new OnApiCallListeners() {
            @Override
            public void onProgress(String key, String percent) {
                // Calling equals on the constant side means a null percent compares false instead
                // of throwing. Only the start key switches the dialog into its loading state.
                if ( (""+ApiListenerKeys.ON_START).equals(percent)){
                    buttonLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    developerPasswordEdt.setEnabled(false);
                }

            }

            @Override
            public void onResultOne(String key, String data) {

                // Success needs no field from data. The response is treated as a plain
                // confirmation.
                Toast.makeText(context, "Developer options unlock successfully.", Toast.LENGTH_SHORT).show();

                if (onOkListener != null) {
                    onOkListener.onOkClick();
                }
                dismiss();


            }

            // A rejected password closes the dialog, so retrying means opening the dialog again.
            @Override
            public void onResultZero(String key, String message) {
                Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
                dismiss();
            }

            // This is the only failure path that keeps the dialog open. It undoes the three
            // changes made on start.
            @Override
            public void onError(String key, ANError error) {
                loadingLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                developerPasswordEdt.setEnabled(true);
                Toast.makeText(context, "Could not verify password. Please try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String key, String message) {
                Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        },params);

    }






    /**
     * Accepts any non-empty text, including spaces only. The real check is done by the server.
     */
    private boolean validatePasswordFIeld(){
        return developerPasswordEdt.getText().toString().length()!=0;
    }


}
