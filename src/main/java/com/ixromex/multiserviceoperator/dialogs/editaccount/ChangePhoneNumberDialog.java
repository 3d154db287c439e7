/*
 * Shows a bottom dialog for changing the driver's phone number, with a country picker and a
 * local-number field. onCreateView fills both from the session and limits the field length per
 * country from the configuration. It also clears the digits whenever the country changes. On OK, a
 * non-blank number that differs from the stored one is posted to the profile edit endpoint by
 * fetchChangePassword. On success that method saves the picked country to the session and calls
 * the OnOkListener.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.os.Bundle;
import android.text.InputFilter;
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
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

public class ChangePhoneNumberDialog extends BaseBottomDialouge {

  @BindView(R.id.countryCodepicker)
  public CountryCodePicker countryCodepicker;
  @BindView(R.id.phone_edt)
  public EditText phoneEdt;
  @BindView(R.id.ok_button)
  public Button okButton;

  /**
   * Null with the no-argument constructor; then a successful change only dismisses the dialog.
   */
  private OnOkListener onOkListener;

  public ChangePhoneNumberDialog() {
  }

  public ChangePhoneNumberDialog(OnOkListener onOkListener) {
    this.onOkListener = onOkListener;
  }

  public final void fetchChangePassword() {
    setCancelable(false);
    HashMap<String, String> hashMap = new HashMap<>();
    // Joins the code with plus and the local digits with no separator, for example +91 and
    // 9876543210 give +919876543210; phone is the only key sent.
    hashMap.put("phone", new StringBuilder().append(countryCodepicker.getSelectedCountryCodeWithPlus()).append("").append(phoneEdt.getText().toString()).toString());
    getApiManager().postRequest(EndPoints.EditProfile, new OnApiCallListeners() {
      @Override
      public void onApiParseException(String failedFor, String message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
        dismiss();
      }

      @Override
      public void onError(String failedFor, com.androidnetworking.error.ANError apiError) {
        handleApiErroCode(apiError, () -> fetchChangePassword());
      }

      @Override
      public void onProgress(String failedFor, String message) {

        // Only the start message is handled: the button is disabled and relabelled so it cannot be
        // pressed again, and other messages leave it unchanged.
        if (new StringBuilder().append(ApiListenerKeys.ON_START).toString().equals(message)) {
          okButton.setEnabled(false);
          okButton.setText(getString(R.string.changing_phone));

        }
      }

      @Override
      public void onResultOne(String failedFor, String message) {
        // Without a listener the dialog closes and the picked country is not written to the
        // session.
        if (onOkListener == null) {
          dismiss();
          return;
        }
        getSessionmanager().setCountryCode(countryCodepicker.getSelectedCountryNameCode());
        onOkListener.onOkClick();
      }

      @Override
      public void onResultZero(String failedFor, String message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
        dismiss();
      }
    }, hashMap);
  }

  public static ChangePhoneNumberDialog getInstance(OnOkListener onOkListener) {
    return new ChangePhoneNumberDialog(onOkListener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.change_phone_number_dialog, container, false);
    ButterKnife.bind(this, view);

    Log.d("kjkjkj", "" + getSessionmanager().getCountrycode().length());
    Log.d("kjkjkj", getSessionmanager().getCountrycode());
    // The field limit is first set from the stored country code, before the picker is configured.
    setPhoneLength("" + getSessionmanager().getCountrycode());
    countryCodepicker.setCustomMasterCountries(getConfigurationManager().getCountriesAsString());
    countryCodepicker.setCountryForNameCode(new StringBuilder().append(getSessionmanager().getCountrycode()).toString());
    countryCodepicker.changeDefaultLanguage(getConfigurationManager().getCcpLocale());
    // Removes as many leading characters as the selected code with plus has, so stored
    // +919876543210 with +91 leaves 9876543210. This relies on the picker already showing the
    // stored country and on the stored number starting with that code. The substring throws if the
    // number is shorter than the prefix.
    String originalPhoneExceptCountryCode = getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number().substring(countryCodepicker.getSelectedCountryCodeWithPlus().length());
    phoneEdt.setText("" + originalPhoneExceptCountryCode);
    countryCodepicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
      @Override
      public void onCountrySelected() {
        ChangePhoneNumberDialog.this.setPhoneLength(countryCodepicker.getSelectedCountryNameCode());
        // The new country is written to the session only after a successful submit. The old digits
        // are cleared because the length filter has changed.
        phoneEdt.setText("");

      }
    });

    okButton.setOnClickListener(v -> {

      if (validatePhone()) {
        // The full number, code with plus and local part, is compared with the stored one.
        if (getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number().equals(countryCodepicker.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString().trim())) {
          Toast.makeText(getContext(), "Same Phone Number", Toast.LENGTH_SHORT).show();
          return;
        }
        fetchChangePassword();
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  private void setPhoneLength(String country) {
    // setFilters replaces every existing filter with this single length limit, so each call drops
    // the previous country's limit.
    InputFilter[] FilterArray = new InputFilter[1];
    FilterArray[0] = new InputFilter.LengthFilter(getConfigurationManager().getPhoneLength(country));
    phoneEdt.setFilters(FilterArray);
  }

  private boolean validatePhone() {
    // Whitespace-only input counts as empty; a false result ends the click with no toast.
    if (phoneEdt.getText().toString().trim().length() == 0) {
      return false;
    } else {
      return true;
    }
  }
}
