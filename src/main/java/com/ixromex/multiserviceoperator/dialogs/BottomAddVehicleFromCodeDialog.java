/*
 * Asks for a vehicle code in a non-cancelable bottom sheet and looks the vehicle up on the server.
 * The OK button rejects an empty field, then posts the driver id and the typed code to the vehicle
 * endpoint. While the request runs, a loading view takes the field's place. onResultOne parses the
 * reply into ModelVehicleDetails, passes it to the optional listener and closes the sheet, while
 * onResultZero, onError and parse exceptions only show a toast and leave the sheet open for
 * another try.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelVehicleDetails;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

public class BottomAddVehicleFromCodeDialog extends BaseBottomDialouge {
    /**
     * Set from the constructor argument.
     */
    private String CODE;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;

    private OnBottomAddVehicleFromCodeDialogListener onBottomAddVehicleFromCodeDialogListener;

    public BottomAddVehicleFromCodeDialog() {
    }

    public BottomAddVehicleFromCodeDialog(String Code, OnBottomAddVehicleFromCodeDialogListener onBottomAddVehicleFromCodeDialogListener) {
        this.onBottomAddVehicleFromCodeDialogListener = onBottomAddVehicleFromCodeDialogListener;
        CODE = Code;


    }

    /**
     * The parameter shares the field's name and hides it, so the value sent is the argument passed
     * in.
     */
    private void fetchVehicleDetails(String CODE) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Needs a logged-in driver: every link of the session's driver details chain must be
        // non-null, or this line throws before any request is made.
        hashMap.put("driver_id", "" + getSessionmanager().getDriverDetails().getData().getDriver().getId());
        hashMap.put("code", "" + CODE);
        getApiManager().postRequest(EndPoints.VehicleRequest, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String s, String error) {
                Toast.makeText(context, "Exception : " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String s, ANError error) {
                Toast.makeText(context, "Error : " + error.h, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onProgress(String s, String progress) {
                // Only a progress string equal to ON_START shows the loader; any other value
                // restores the input field.
                if (("" + ApiListenerKeys.ON_START).equals(progress)) {

                    loadingView.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);


                } else {
                    loadingView.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onResultOne(String s, String result) {

                // Concatenating with "" turns a null result into the text null before parsing.
                ModelVehicleDetails vehicleDetails = MainApplication.getgson().fromJson("" + result, ModelVehicleDetails.class);
                if (onBottomAddVehicleFromCodeDialogListener != null) {
                    onBottomAddVehicleFromCodeDialogListener.onSuccess(vehicleDetails);
                }
                // The only callback that closes the sheet; in all the others the user can edit the
                // code and try again.
                dismiss();


            }

            @Override
            public void onResultZero(String s, String result) {

                // The server's message for a zero result is shown as it is.
                Toast.makeText(context, "" + result, Toast.LENGTH_SHORT).show();
            }
        }, hashMap);


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.vehicle_code_dialog, viewGroup, false);
        ButterKnife.bind(this, view);
        // Since the sheet is not cancelable, this button and a successful lookup are the only ways
        // it closes.
        closeBtn.setOnClickListener((v) -> dismiss());
        setCancelable(false);

        okButton.setOnClickListener((v) -> {
            // Only an exactly empty string is rejected; a code made of spaces is still sent.
            if (editText.getText().toString().equals("")) {
                Toast.makeText(context, "" + getString(R.string.please_enter_vehicle_code), Toast.LENGTH_SHORT).show();

            } else {
                fetchVehicleDetails("" + editText.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

    }

    /**
     * Receives the parsed details just before the sheet dismisses itself.
     */
    public interface OnBottomAddVehicleFromCodeDialogListener {
        void onSuccess(ModelVehicleDetails details);
    }

    /**
     * Passes both values straight to the two-argument constructor.
     */
    public static BottomAddVehicleFromCodeDialog newInstance(String code,OnBottomAddVehicleFromCodeDialogListener onBottomAddVehicleFromCodeDialogListener) {
        return new BottomAddVehicleFromCodeDialog(code, onBottomAddVehicleFromCodeDialogListener);
    }
}
