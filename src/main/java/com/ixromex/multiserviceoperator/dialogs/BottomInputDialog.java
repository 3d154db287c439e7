/*
 * Bottom sheet with one text field. OK passes non-empty text to the listener and closes; the close
 * button has its own dismiss listener. The fields are filled by ButterKnife through
 * BottomInputDialog_ViewBinding.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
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

import app.listeners.dialogs.BottomInputDismissClickListener;

/**
 * Asks for one line of text (the OTP of a vehicle request) and hands it to the listener.
 */
public class BottomInputDialog extends BaseBottomDialouge {
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;

    /**
     * Null after the framework recreates the dialog with the no-argument constructor; the text is
     * then dropped but the sheet still closes.
     */
    private OnBottomInputDialogListener onBottomInputDialogListener;

    public BottomInputDialog() {
    }

    public BottomInputDialog(OnBottomInputDialogListener onBottomInputDialogListener) {
        this.onBottomInputDialogListener = onBottomInputDialogListener;
    }

    public static BottomInputDialog newInstance(OnBottomInputDialogListener onBottomInputDialogListener) {
        return new BottomInputDialog(onBottomInputDialogListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.bottom_input_dialog, viewGroup, false);
        ButterKnife.bind(this, view);
        // The sheet cannot be closed by back or by touching outside, only by OK or the close
        // button.
        setCancelable(false);
        closeBtn.setOnClickListener(new BottomInputDismissClickListener(this));
        okButton.setOnClickListener((v) -> {
            // An empty field sends nothing and the dialog stays open
            if (editText.getText().toString().equals("")) {
                Toast.makeText(context, "" + getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
            } else {
                if (onBottomInputDialogListener != null) {
                    // The text is passed on before dismiss.
                    onBottomInputDialogListener.onInput("" + editText.getText().toString());
                }
                dismiss();
            }
        });
        return view;
    }

    public interface OnBottomInputDialogListener {
        void onInput(String text);
    }
}
