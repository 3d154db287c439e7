/*
 * Shows a bottom sheet with a header, a description and an OK button that calls an optional
 * listener and then closes the sheet. The texts and the listener come in through the constructor
 * or newInstance. onCreateView inflates and binds the views, then onViewCreated fills the texts
 * and wires the button. The two texts go into the saved state and are read back on recreation, but
 * the listener does not, so a recreated sheet shows its texts and its OK button only dismisses.
 */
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

public class AlertBottonDialog extends BaseBottomDialouge {

    @BindView(R.id.header)
    public TextView header;
    @BindView(R.id.description)
    public TextView description;


    @BindView(R.id.ok_button)
    public Button okButton;

    /**
     * Held only in this instance and never saved, so after the framework rebuilds the dialog
     * through the no-argument constructor this stays null.
     */
    private OnAlertDialogDismissListener onAlertDialogDismissListener;
    public String headerData;
    public String descriptionData;

    private static final String KEY_HEADER = "header";
    private static final String KEY_DESCRIPTION = "description";

    /**
     * Used by the framework when it recreates the dialog; the texts come back from the saved state.
     */
    public AlertBottonDialog() {
    }

    /**
     * The arguments live in fields; the texts are kept across recreation through the saved state.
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
        // Binding has to happen here, before onViewCreated writes to header, description and
        // okButton; without it those fields stay null.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onViewCreated reads back; a null text is stored as null.
        outState.putString(KEY_HEADER, headerData);
        outState.putString(KEY_DESCRIPTION, descriptionData);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // bundle is null on first display, so the constructor values stay; when it is present, the
        // saved texts replace them.
        if (bundle != null) {
            headerData = bundle.getString(KEY_HEADER);
            descriptionData = bundle.getString(KEY_DESCRIPTION);
        }

        // Concatenating with "" means a null text is displayed as the four letters null instead of
        // throwing.
        header.setText("" + headerData);
        description.setText("" + descriptionData);

        // The listener runs before dismiss(), while the dialog is still shown. A null listener,
        // as after recreation, is skipped.
        okButton.setOnClickListener((v)->{
            if (onAlertDialogDismissListener != null) {
                onAlertDialogDismissListener.onOkClick();
            }
            dismiss();
        });

    }
    /**
     * Called once the OK button is pressed; it carries no data.
     */
    public interface OnAlertDialogDismissListener{
        void onOkClick();
    }
}
