/*
 * Shows a bottom dialog where the user enters the current password, a new one and its
 * confirmation, and posts the change to the profile edit endpoint. The OK button listener runs
 * validatePassword. If that passes, fetchChangePassword sends the request. Otherwise the listener
 * works through its own checks to pick one toast explaining the rejection. During the request the
 * API callbacks swap the button for a spinner, and errors go to the base dialog's handler with a
 * retry. On success they either hand control to the OnOkListener given at construction or dismiss
 * the dialog.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class ChangePasswordBottomDialog extends BaseBottomDialouge {

  @BindView(R.id.password_edt)
  public TextInputEditText passwordEdt;
  @BindView(R.id.new_password_edt)
  public TextInputEditText newPasswordEdt;
  @BindView(R.id.ontext_input_layout)
  public TextInputLayout ontextInputLayout;
  @BindView(R.id.confirm_password_edt)
  public TextInputEditText confirmPasswordEdt;
  @BindView(R.id.ok_button)
  public Button okButton;
  @BindView(R.id.spin_kit)
  public SpinKitView spinKit;


  /**
   * Optional success callback; it stays null with the no-argument constructor, and then a
   * successful change only dismisses the dialog.
   */
  private OnOkListener onOkListener;

  public ChangePasswordBottomDialog() {
  }

  public ChangePasswordBottomDialog(OnOkListener onOkListener) {
    this.onOkListener = onOkListener;
  }

  /**
   * Sends old_password from the first field and new_password from the confirmation field;
   * validatePassword has already required the confirmation to equal the new field, so both hold
   * the same text.
   */
  public final void fetchChangePassword() {
    // From here on the dialog is non-cancelable, so the user cannot close it while the request is
    // running.
    setCancelable(false);
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("old_password", "" + passwordEdt.getText());
    hashMap.put("new_password", "" + confirmPasswordEdt.getText());
    getApiManager().postRequest(EndPoints.EditProfile, new OnApiCallListeners() {
      @Override
      public void onApiParseException(String failedFor, String message) {
        dismiss();
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(String failedFor, com.androidnetworking.error.ANError apiError) {
        // Passes the error to the base dialog along with a lambda that repeats this whole request,
        // rebuilding the map from the current field text.
        handleApiErroCode(apiError, () -> fetchChangePassword());
      }

      @Override
      public void onProgress(String failedFor, String message) {
        // Only the ON_START message shows the spinner in place of the button; any other progress
        // message restores the button.
        if (new StringBuilder().append(ApiListenerKeys.ON_START).toString().equals(message)) {
          okButton.setVisibility(View.GONE);
          spinKit.setVisibility(View.VISIBLE);
        } else {
          okButton.setVisibility(View.VISIBLE);
          spinKit.setVisibility(View.GONE);
        }
      }

      @Override
      public void onResultOne(String failedFor, String message) {

        // With a listener the dialog is not dismissed here and the listener decides what happens
        // next; without one it just closes.
        if (onOkListener != null) {
          onOkListener.onOkClick();
        } else {
          dismiss();
        }
      }

      @Override
      public void onResultZero(String failedFor, String message) {
        dismiss();
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
      }
    }, hashMap);
  }

  public static ChangePasswordBottomDialog getInstance(OnOkListener onOkListener) {
    return new ChangePasswordBottomDialog(onOkListener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.change_password_dialog, container, false);
    ButterKnife.bind(this, view);

    okButton.setOnClickListener(v -> {

      if (validatePassword()) {
        fetchChangePassword();
      } else {

        // These checks run in order, so the first rule that fails picks the toast. For example,
        // old abcdefgh, new abcdefgi and confirm abcdefgx pass every emptiness, length and
        // sameness test, so they fall through to the final toast.
        if (passwordEdt.getText().toString().length() == 0 || newPasswordEdt.getText().toString().length() == 0 || confirmPasswordEdt.getText().toString().length() == 0) {
          Toast.makeText(getContext(), getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
        } else if (passwordEdt.getText().toString().length() < 8 || newPasswordEdt.getText().toString().length() < 8 || confirmPasswordEdt.getText().toString().length() < 8) {
          Toast.makeText(getContext(), getString(R.string.password_minimum_6_or_8), Toast.LENGTH_SHORT).show();
        } else if (passwordEdt.getText().toString().length() > 15 || newPasswordEdt.getText().toString().length() > 15 || confirmPasswordEdt.getText().toString().length() > 15) {

          Toast.makeText(getContext(), "Password maximum character will be 15", Toast.LENGTH_SHORT).show();
        } else if (passwordEdt.getText().toString().equals(newPasswordEdt.getText().toString())) {
          Toast.makeText(getContext(), getString(R.string.new_password_cannot_same), Toast.LENGTH_SHORT).show();
        } else if (passwordEdt.getText().toString().equals(confirmPasswordEdt.getText().toString())) {
          Toast.makeText(getContext(), getString(R.string.password_cannot_same), Toast.LENGTH_SHORT).show();
        } else if (newPasswordEdt.getText().toString().equals(confirmPasswordEdt.getText().toString())) {
          Toast.makeText(getActivity(), "Required Field Missing", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(getContext(), getString(R.string.password_cannot_new_same), Toast.LENGTH_SHORT).show();
        }
      }
    });

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Returns true only when all three fields hold at least 8 characters, the old password differs
   * from both the new one and the confirmation, and the new password equals the confirmation; any
   * length from 8 up passes here.
   */
  private boolean validatePassword() {
    if (passwordEdt.getText().length() == 0 || newPasswordEdt.getText().length() == 0 || confirmPasswordEdt.getText().length() == 0) {
      return false;
    } else if (
      passwordEdt.getText().toString().length() < 8) {
      return false;
    } else if (
      newPasswordEdt.getText().toString().length() < 8) {
      return false;
    } else if (confirmPasswordEdt.getText().toString().length() < 8) {
      return false;
    } else if (
      passwordEdt.getText().toString().equals(newPasswordEdt.getText().toString())) {

      return false;
    } else if (
      passwordEdt.getText().toString().equals(confirmPasswordEdt.getText().toString())) {
      return false;
    } else if (
      newPasswordEdt.getText().toString().equals(new StringBuilder().append(confirmPasswordEdt.getText().toString()).toString())) {
      return true;
    }


    return false;
  }
}
