/*
 * Lets the user change the account e-mail and submits it to the profile endpoint. onCreateView
 * prefills the current e-mail from the session and sets emailPattern. The Ok button runs
 * validateEmail() and, only if it passes, fetchChangePassword(); otherwise it repeats the same
 * three checks to pick a toast. The request disables the button while it runs, and success is
 * handed to the optional OnOkListener.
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

import app.ui.listeners.dialogs.editaccount.ChangeEmailErrorHandler;

import java.util.HashMap;

public class  ChangeEmailAddress extends BaseBottomDialouge {

  @BindView(R.id.email_edt) public EditText emailEdt;
  @BindView(R.id.ok_button) public Button okButton;
  /**
   * Assigned at the end of onCreateView; clicks only arrive after that method returns, so it is
   * set by the first click.
   */
  public String emailPattern;
  /**
   * Null after a no-argument construction, such as an Android recreation; success then simply
   * dismisses.
   */
  private OnOkListener onOkListener;

  public ChangeEmailAddress() {}

  public ChangeEmailAddress(OnOkListener onOkListener) {
    this.onOkListener = onOkListener;
  }

  /**
   * Posts only the email key. setCancelable(false) comes first so the user cannot close the dialog
   * by back press or outside tap while the request is pending.
   */
  public final void fetchChangePassword() {

    setCancelable(false);
    HashMap<String, String> hashMap = new HashMap<>();

    hashMap.put("email", new StringBuilder("").append(emailEdt.getText().toString()).toString());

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

                          // Disabling the button stops a second submit while the label shows
                          // progress.
                          okButton.setEnabled(false);
                          okButton.setText(getString(R.string.changing_your_email));
                        }
                      }

                      @Override
                      public void onResultZero(String errrorType, String data) {

                        Toast.makeText(getActivity(), "" + data, Toast.LENGTH_SHORT).show();
                        dismiss();
                      }

                      @Override
                      public void onResultOne(String successType, String data) {

                        // Only the no-listener path dismisses here; with a listener, this method
                        // leaves the dialog open.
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
                                  new ChangeEmailErrorHandler(ChangeEmailAddress.this));

                      }
                    },
                    hashMap);
  }

  public static ChangeEmailAddress getInstance(OnOkListener dataPass) {
    return new ChangeEmailAddress(dataPass);
  }

  private boolean validateEmail() {

    if (emailEdt.getText().toString().length() == 0) return false;
    if (!emailEdt.getText().toString().trim().matches(emailPattern)) return false;
    if (emailEdt.getText().toString().equals(getSessionmanager().getDriverDetails().getData().getDriver().getEmail())) return false;
    return true;
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.change_email_dialog, container, false);

    ButterKnife.bind(this, view);

    emailEdt.setText(new StringBuilder("").append(getSessionmanager().getDriverDetails().getData().getDriver().getEmail()).toString());

    okButton.setOnClickListener(
            v -> {
              // The else-if chain mirrors validateEmail(), so whenever validation fails exactly
              // one toast names the reason.
              if (validateEmail()) fetchChangePassword();
              else if (emailEdt.getText().toString().length() == 0)
                Toast.makeText(getContext(),getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
              else if (!emailEdt.getText().toString().trim().matches(emailPattern))
                Toast.makeText(getContext(), getString(R.string.correct_email), Toast.LENGTH_SHORT).show();
              else if (emailEdt.getText().toString().equals(getSessionmanager().getDriverDetails().getData().getDriver().getEmail()))
                Toast.makeText(getContext(), "Same Email", Toast.LENGTH_SHORT).show();
            });

    // Full-string match: letters, digits, dot, underscore or hyphen on both sides of the @, then a
    // dot and one or more lowercase letters.
    emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.[a-z]+";
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
