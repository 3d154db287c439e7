/*
 * Bottom sheet that collects a meter photo and a typed meter reading and hands both to a
 * caller-supplied callback. Taps on the image and on the close icon go to separate listener
 * objects that are given this dialog. A camera result arriving at onActivityResult is shown in the
 * image and stored as Base64 text in selectedImage. The OK button checks that both a photo and a
 * reading exist before it calls onSubmit and dismisses.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

import app.ui.listeners.dialogs.MeterImageClickListener;
import app.ui.listeners.dialogs.MeterImageCloseListener;

import java.io.ByteArrayOutputStream;

public class MeterImageBottomDialog extends BaseBottomDialouge {


    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.meter_value_edit_text)
    public EditText meterValueEditText;
    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.close)
    public ImageView close;

    private OnokClick onokClick;
    /**
     * Holds the Base64 PNG of the last captured photo; the literal "NA" marks that none has been
     * taken yet, and validation tests for exactly that value.
     */
    private String selectedImage="NA";


    public MeterImageBottomDialog() {
    }

    public MeterImageBottomDialog(OnokClick onokBuENOW) {
        this.onokClick=onokBuENOW;
    }


    public static MeterImageBottomDialog newInstance(OnokClick onokBuENOW) {
        MeterImageBottomDialog d = new MeterImageBottomDialog(onokBuENOW);
        return d;
    }

    /*
    BUSSINES LOGIC
     */

    private void validateMeterImageAndValue() {
        // An empty reading or the "NA" marker keeps the dialog open with a toast; a reading made
        // only of spaces has a length above zero and passes.
        if(selectedImage.equals("NA")||meterValueEditText.getText().toString().length()==0)
        {
            Toast.makeText(context, "Please input required fileds", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // With no callback the dialog still dismisses, so the photo and reading go nowhere.
            if (onokClick != null) {
                onokClick.onSubmit(selectedImage,meterValueEditText.getText().toString());
            }
            dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 444 is the camera capture request
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {


            if (data != null) {

                // The camera result carries its picture as a Bitmap under the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                image.setImageBitmap(bitmap);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[]b = baos.toByteArray();

                // Base64.DEFAULT inserts line breaks into the encoded text.
                selectedImage = Base64.encodeToString(b, Base64.DEFAULT);


            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*************************************************
     *
     * Override / Implemented Methods
     *
     ************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meter_image_dialog, container, false);
        ButterKnife.bind(this, view);


        /*
        Initialize the Views
         */
        image.setOnClickListener(new MeterImageClickListener(this));
        okButton.setOnClickListener(v -> validateMeterImageAndValue());
        close.setOnClickListener(new MeterImageCloseListener(this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface OnokClick{
        void onSubmit(String meterImage,String meterValue);
    }
}
