/*
 * Asks the user to retype a stored number and tells a listener whether the entry matches it
 * exactly. The expected number and the listener come in through the constructor. The OK button and
 * the keyboard's Enter or Done action both run validateCRNNumber, which compares the text, calls
 * the listener and closes the sheet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

public class BottomCRNInputDialoge extends BaseBottomDialouge {

    @BindView(R.id.ok_button)
    public Button okButton;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.mRootView)
    public LinearLayout mRootView;

    private OnBottomCRNInputDialogeListener onBottomCRNInputDialogeListener;
    /**
     * Compared as text; a null value becomes the string null before the comparison.
     */
    private String CRN_NUMBER;

    public BottomCRNInputDialoge(OnBottomCRNInputDialogeListener onBottomCRNInputDialogeListener, String CRN_NUMBER) {
        this.onBottomCRNInputDialogeListener = onBottomCRNInputDialogeListener;
        this.CRN_NUMBER = CRN_NUMBER;

    }

    /**
     * NickName becomes the number to match; note that the constructor takes the listener first.
     */
    public static BottomCRNInputDialoge newInstance(String NickName, OnBottomCRNInputDialogeListener onBottomCRNInputDialogeListener) {
        return new BottomCRNInputDialoge(onBottomCRNInputDialogeListener, NickName);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.crn_input_dialog, viewGroup, false);
        ButterKnife.bind(this, view);
        // Gives the base class a root view so hidekeyBoard can get a window token.
        attachRootView(mRootView);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        okButton.setOnClickListener((clickedView) -> {
            validateCRNNumber();
            dismiss();
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this means Enter with a non-null event, or the Done
                // action; Done matches even when event is null.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    hidekeyBoard();
                    validateCRNNumber();
                }
                // Returning false lets the default editor action run as well.
                return false;
            }
        });
    }

    private void validateCRNNumber() {
        String enteredNumber = editText.getText().toString();

        // The match is exact and case-sensitive with no trimming, so "1234 " does not match
        // "1234".
        if (("" + this.CRN_NUMBER).equals(enteredNumber)) {

            // The listener is called without a null check, so it must be supplied.
            onBottomCRNInputDialogeListener.onOkClick(true);
        } else {
            onBottomCRNInputDialogeListener.onOkClick(false);
        }
        dismiss();
    }

    /**
     * isMatch is true only when the typed text equals the stored number.
     */
    public interface OnBottomCRNInputDialogeListener {
        void onOkClick(boolean isMatch);
    }
}
