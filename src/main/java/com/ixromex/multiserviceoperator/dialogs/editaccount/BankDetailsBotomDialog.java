/*
 * Lets the user edit bank account details and saves them to the server. onCreateView fills the
 * account-type selector from the configuration, prefills the text fields from the session, and
 * wires the Ok button to validatFields() and then fetchSavebankAccountDetails(). That method posts
 * the form and reacts to each server outcome: a zero result or parse failure reports status 0 to
 * the OnbankDetails callback, and success reports status 1 and then stores the server's echoed
 * details in the session. SELECTED_ACCOUT_TYPE_ID is the one piece of state shared by the
 * selector, validation and the request.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelSaveBankDetails;
import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.listeners.dialogs.editaccount.BankDetailsErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankDetailsBotomDialog extends BaseBottomDialouge {


  @BindView(R.id.ok_button) public Button okButton;
  /**
   * Null when the dialog was built with the no-argument constructor, for example when Android
   * recreates it; every call through it is guarded.
   */
  private OnbankDetails onbankDetails;
  @BindView(R.id.spin_kit) public SpinKitView spinKit;
  @BindView(R.id.bank_name_edt)
  public EditText bankNameEdt;
  @BindView(R.id.account_holder_name_edt)
  public EditText accountHolderNameEdt;
  @BindView(R.id.account_nuber_edt)
  public EditText accountNuberEdt;
  @BindView(R.id.horizontal_selector_view)
  public HorizontalSelectorView horizontalSelectorView;
  @BindView(R.id.transaction_type_code_text)
  public TextView transactionTypeCodeText;
  @BindView(R.id.transaction_type_code_edt)
  public EditText transactionTypeCodeEdt;
  /**
   * Empty until onCreateView preselects the first configured type or the selector reports a tap;
   * while it is empty, validation fails.
   */
  private String SELECTED_ACCOUT_TYPE_ID = "";

  public interface OnbankDetails {
    void onSave(int status, String data);
  }

  public BankDetailsBotomDialog() {
  }

  public BankDetailsBotomDialog(OnbankDetails onbankDetails) {
    this.onbankDetails = onbankDetails;
  }

  /**
   * Sends five form values. online_code goes out as typed, even when empty, because validation
   * does not require it; results arrive through the listener below.
   */
  public final void fetchSavebankAccountDetails() {

    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("bank_name", new StringBuilder("").append(bankNameEdt.getText().toString()).toString());
    hashMap.put("account_holder_name", "" + accountHolderNameEdt.getText().toString());
    hashMap.put("account_number", "" + accountNuberEdt.getText().toString());
    hashMap.put("online_code", new StringBuilder("").append(transactionTypeCodeEdt.getText().toString()).toString());
    hashMap.put("account_type", SELECTED_ACCOUT_TYPE_ID);

    getApiManager()
        .postRequest(
            EndPoints.UpdateBankDetails,
            new OnApiCallListeners() {
              @Override
              public void onProgress(String progresstype, String data) {

                if (new StringBuilder("")
                    .append(ApiListenerKeys.ON_START)
                    .toString()
                    .equals(data)) {

                  // Swapping the button for the spinner keeps the form from being submitted again
                  // while the request runs.
                  spinKit.setVisibility(View.VISIBLE);
                  okButton.setVisibility(View.GONE);
                }
              }

              @Override
              public void onResultZero(String errrorType, String data) {

                // "" + data turns a null body into the text "null" rather than passing null to the
                // callback.
                if (onbankDetails != null) onbankDetails.onSave(0, "" + data);
                dismiss();
              }

              @Override
              public void onResultOne(String successType, String data) {
                dismiss();
                if (onbankDetails != null) onbankDetails.onSave(
                    1, new StringBuilder("").append(getString(R.string.details_updated_successfully)).toString());
                // The session is filled from the server's response, not from the fields, so it
                // holds whatever the server returned.
                ModelSaveBankDetails responseModel =
                    MainApplication.getgson().fromJson(
                        "" + data,
                        ModelSaveBankDetails.class);

                getSessionmanager().setBankDetails(
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getBank_name()).toString(),
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getAccount_holder_name()).toString(),
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getAccount_number()).toString(),
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getBank_name()).toString(),
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getAccount_type()).toString(),
                    new StringBuilder("").append(responseModel.getData().getDriver().getBank_details().getOnline_code()).toString());

              }

              @Override
              public void onApiParseException(String parseException, String data) {
                if (onbankDetails != null) onbankDetails.onSave(0, "" + data);
                dismiss();
              }

              @Override
              public void onError(String errorType, com.androidnetworking.error.ANError data) {

                // Unlike the other outcomes, this branch does not dismiss here; what happens next
                // is up to handleApiErroCode and the error handler built around this dialog.
                handleApiErroCode(
                    data,
                    new BankDetailsErrorHandler(BankDetailsBotomDialog.this));
              }
            },
            hashMap);
  }

  public static BankDetailsBotomDialog getInstance(BankDetailsBotomDialog.OnbankDetails dataPass) {
    return new BankDetailsBotomDialog(dataPass);
  }

  /**
   * Requires bank name, holder name, account number and a selected account type; the transaction
   * code field is optional. For example, holder "A", bank "B" and an empty number give false and
   * the please_enter_all_field toast.
   */
  private boolean validatFields() {
    if (bankNameEdt.getText().length() == 0) {
      return false;
    }
    if (accountHolderNameEdt.getText().length() == 0) {
      return false;
    }

    if (accountNuberEdt.getText().length() == 0) {
      return false;
    }
    if (SELECTED_ACCOUT_TYPE_ID.length() == 0) {
      return false;
    }
        return true;

  }


  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.bank_details_dialog, container, false);


    ButterKnife.bind(this, view);

    transactionTypeCodeText.setText(new StringBuilder("").append(getSessionmanager().getDriverDetails().getData().getDriver().getBank_details().getTransaction_code_text()).toString());

    // Without configured account types the ID stays empty, so every Ok press fails validation.
    if (getConfigurationManager().getbankAccountTypes() != null && getConfigurationManager().getbankAccountTypes().size() != 0) {

      ArrayList<HorizontalSelectorView.ModelSelcterItem> modelSelcterItems = new ArrayList<>();
      List<ModelConfiguration.DataBean.AccountTypesBean> items = getConfigurationManager().getbankAccountTypes();
      // Preselecting the first type's id lets a user who never taps the selector still pass
      // validation.
      SELECTED_ACCOUT_TYPE_ID = new StringBuilder("").append(items.get(0).getId()).toString();

      for (int i = 0; i < items.size(); i++) {
        modelSelcterItems.add(
            new HorizontalSelectorView.ModelSelcterItem(new StringBuilder("").append(items.get(i).getId()).toString(), new StringBuilder("").append(items.get(i).getTitle()).toString(), new StringBuilder("").append(items.get(i).getId()).toString(), false));
      }

      horizontalSelectorView.setData(
          modelSelcterItems, new HorizontalSelectorView.OnItemClickListener() {
            @Override
            public void onClick(HorizontalSelectorView.ModelSelcterItem item) {
              // The tapped item's id replaces the current choice; ids come from the same getId()
              // values used for the default.
              SELECTED_ACCOUT_TYPE_ID = item.id;
            }
          }, 0, false);
    } else {
      Toast.makeText(getActivity(), R.string.no_data_found, Toast.LENGTH_SHORT).show();
    }

    okButton.setOnClickListener(v -> {

      if (validatFields()) {
        fetchSavebankAccountDetails();
      } else {
        Toast.makeText(
            getActivity(),
            new StringBuilder("").append(getString(R.string.please_enter_all_field)).toString(),
            Toast.LENGTH_SHORT)
            .show();
      }
    });

    // The session's stored details go into the fields, so pressing Ok without edits resends those
    // stored values.
    transactionTypeCodeEdt.setHint(new StringBuilder("").append(getSessionmanager().getDriverDetails().getData().getDriver().getBank_details().getTransaction_code_text()).toString());
    accountHolderNameEdt.setText(new StringBuilder("").append(getSessionmanager().getBankDetals().accountHolderName).toString());
    bankNameEdt.setText(new StringBuilder("").append(getSessionmanager().getBankDetals().getBankName()).toString());
    accountNuberEdt.setText(new StringBuilder("").append(getSessionmanager().getBankDetals().getAccountNumber()).toString());
    transactionTypeCodeEdt.setText(new StringBuilder("").append(getSessionmanager().getBankDetals().getOnineCode()).toString());

    return view;
  }
}
