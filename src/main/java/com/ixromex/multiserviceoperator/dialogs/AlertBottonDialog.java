package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * Bottom dialog with a header, a description and one OK button. The listener is told before the
 * dialog closes.
 */
public class AlertBottonDialog extends BaseBottomDialouge {

    @BindView(R.id.header)
    public TextView header;
    @BindView(R.id.description)
    public TextView description;


    @BindView(R.id.ok_button)
    public Button okButton;

    private OnAlertDialogDismissListener onAlertDialogDismissListener;
    public String headerData;
    public String descriptionData;


    /**
     * The arguments live only in fields, not in a Bundle, so they exist only on this instance.
     */
    public AlertBottonDialog(String headerData, String descriptionData, OnAlertDialogDismissListener onAlertDialogDismissListener) {
        this.headerData = headerData;
        this.descriptionData = descriptionData;
        this.onAlertDialogDismissListener = onAlertDialogDismissListener;
    }




public static AlertBottonDialog newInstance(String header, String description, OnAlertDialogDismissListener onAlertDialogDismissListener){
        return new AlertBottonDialog(header,description,onAlertDialogDismissListener);
}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.alert_dialog_bottom, viewGroup, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Prefixing with "" turns a null value into the text "null" instead of throwing.
        header.setText("" + headerData);
        description.setText("" + descriptionData);

        // The listener runs before dismiss(), while the dialog is still shown. A null listener
        // throws here.
        okButton.setOnClickListener((v)->{
            onAlertDialogDismissListener.onOkClick();
            dismiss();
        });

    }
    public interface OnAlertDialogDismissListener{
        void onOkClick();
    }
}
