/*
 * Lets the signed-in account move wallet money to another user or driver in two steps: a phone
 * lookup, then a send. Get Details posts the selected dialling code joined to the typed number,
 * together with the spinner's account type. A successful reply stores the receiver's id and fills
 * the details card. Send posts that id, the same type and the typed amount, and closes the screen
 * on success. receiver_id is the state shared by both steps: zero means no confirmed receiver, and
 * both a new type selection and a rejected send reset it to zero and hide the card, so the next
 * send needs a fresh lookup.
 */
package com.ixromex.multiserviceoperator.activity.wallet.walletTransfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.hbb20.CountryCodePicker;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

public class WalletTransferActivity extends BaseActivity {

    /**
     * Local part of the receiver's number, without the dialling code; setPhoneLength replaces its
     * maximum length whenever the country changes.
     */
    @BindView(R.id.edt_phone_login)
    public EditText edt_phone_login;

    @BindView(R.id.btn_GetDetails)

    public Button btn_GetDetails;

    @BindView(R.id.user_type)
    public Spinner user_type;

    @BindView(R.id.iv_user)
    public ImageView iv_user;

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_email)
    public TextView tv_email;

    @BindView(R.id.tv_number)
    public TextView tv_number;

    @BindView(R.id.ed_enter_money)
    public EditText ed_enter_money;

    @BindView(R.id.btn_send)
    public Button btn_send;

    @BindView(R.id.cardView_user_details)
    public CardView  cardView_user_details ;

    /**
     * Found with findViewById in onCreate rather than bound, so it stays null until that lookup
     * runs; its selected code prefixes the number in the lookup request.
     */
    public CountryCodePicker country_code;

    /**
     * Id of the account found by the last successful lookup; zero means none, and the Send handler
     * will not post while it is zero.
     */
    public int receiver_id ;


    public ProgressDialog progressDialog;

    private int MAX_PHONE_LENGTH = 10;

    /**
     * Account type sent with both requests; the spinner listener overwrites it with USER or DRIVER
     * whenever an item is selected.
     */
    public String type = "1";

    /**
     * Upper-cased country code of the SIM, read once in onCreate.
     */
    public String countryIso ;

    public SessionManager sessionManager ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        ButterKnife.bind(this);


        // One non-cancelable dialog serves both requests: onProgress shows it, and each result or
        // failure callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(this);


        TelephonyManager telephonyManager = (TelephonyManager)  this.getSystemService(Context.TELEPHONY_SERVICE);
        countryIso = telephonyManager.getSimCountryIso().toUpperCase();

        // Item order matters: the selection listener maps position 0 to USER and position 1 to
        // DRIVER.
        String []  spinnerArray = {"" + getString(R.string.User), "" + getString(R.string.Driver)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        user_type.setAdapter(adapter);

        country_code = (CountryCodePicker) findViewById(R.id.country_code);
        country_code.showNameCode(false);
        // The picker is limited to the configured countries, uses the configured locale and starts
        // on the default country; the phone field's length limit is set for that same default, so
        // the two agree before the user changes anything.
        country_code.setCustomMasterCountries(getConfigurationManager().getCountriesAsString());
        country_code.changeDefaultLanguage(getConfigurationManager().getCcpLocale());
        country_code.setCountryForNameCode("" + getConfigurationManager().getDefaultCountry());
        setPhoneLength("" + getConfigurationManager().getDefaultCountry());

        findViewById(R.id.back).setOnClickListener(view -> finish());

        // Switching country resizes the phone field for the new country, stores the choice in the
        // session and clears the typed number, so a number typed under the old limit is not kept.
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                setPhoneLength(country_code.getSelectedCountryNameCode());
                sessionManager.setCountryCode(country_code.getSelectedCountryNameCode());
                edt_phone_login.setText("");
            }
        });

        user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Example: choosing the second item (position 1) sets type to DRIVER. Any
                    // selection also hides the card and zeroes receiver_id, so a receiver found
                    // under the old type cannot be paid under the new one without another lookup.
                    if (position==0)
                    {
                        type = "USER";
                    }
                    if (position==1)
                    {
                        type = "DRIVER";
                    }
                    cardView_user_details.setVisibility(View.GONE);
                    receiver_id = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        btn_GetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; the length filter caps the number, but no
                // minimum length is checked.
                if (edt_phone_login.getText().toString().equals(""))
                {
                    Toast.makeText(WalletTransferActivity.this , "" + getString(R.string.please_enter_number) , Toast.LENGTH_SHORT).show();

                } else {
                    HashMap<String, String> cxkhx = new HashMap<>();
                    // Example: with +91 selected and 9876543210 typed, search_by becomes
                    // +919876543210.
                    cxkhx.put("search_by", country_code.getSelectedCountryCodeWithPlus() + "" + edt_phone_login.getText().toString());
                    cxkhx.put("type", type);

                    try {
                        getApiManager().postRequest(EndPoints.GET_driver_DETAILS, new OnApiCallListeners() {
                            @Override
                            public void onProgress(String tag, String message) {
                                progressDialog.show();
                            }

                            @Override
                            public void onResultOne(String tag, String responseBody) {
                                progressDialog.dismiss();

                                ModelNewUserDetails modelNewUserDetails = MainApplication.getgson().fromJson("" + responseBody, ModelNewUserDetails.class);

                                // Only a result of 1 reveals the card and sets receiver_id; any
                                // other result leaves the card and receiver_id as they were.
                                if (modelNewUserDetails.getResult().equals("1")) {
                                    receiver_id = modelNewUserDetails.getData().getId();
                                    cardView_user_details.setVisibility(View.VISIBLE);
                                    tv_user_name.setText(modelNewUserDetails.getData().getFirst_name() + " " + modelNewUserDetails.getData().getLast_name());
                                    tv_email.setText(modelNewUserDetails.getData().getEmail());
                                    tv_number.setText(modelNewUserDetails.getData().getUserPhone());
                                }

                                }

                            @Override
                            public void onResultZero(String tag, String errorMessage) {
                                // A rejected lookup only shows the server's message; the card and
                                // receiver_id keep whatever an earlier lookup set.
                                Toast.makeText(WalletTransferActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                                }

                            @Override
                            public void onApiParseException(String tag, String errorMessage) {
                                progressDialog.dismiss();
                                }

                            @Override
                            public void onError(String tag, ANError error) {
                                progressDialog.dismiss();
                                }
                        }, cxkhx);
                    } catch (Exception e) {
                        // An exception thrown while starting the request is only logged, and the
                        // dialog is not touched here.
                        e.printStackTrace();
                    }
                }
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so an empty amount is reported before a missing
                // receiver and each tap shows at most one message.
                if (ed_enter_money.getText().toString().equals(""))
                {
                    Toast.makeText(WalletTransferActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                }
                else if (receiver_id==0)
                {
                    Toast.makeText(WalletTransferActivity.this, "Please select valid user", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    HashMap<String, String> cxkhx = new HashMap<>();
                    cxkhx.put("receiver_id", "" + receiver_id);
                    cxkhx.put("type", type);
                    // The amount is sent as the trimmed text of the field, together with the
                    // receiver id and the type from the lookup.
                    cxkhx.put("amount", ed_enter_money.getText().toString().trim());

                    try {
                        getApiManager().postRequest(EndPoints.SEND_AMOUNT, new OnApiCallListeners() {
                            @Override
                            public void onProgress(String tag, String message) {
                                progressDialog.show();
                            }

                            @Override
                            public void onResultOne(String tag, String responseBody) {
                                progressDialog.dismiss();

                                ModelTransferMoney modelTransferMoney = MainApplication.getgson().fromJson("" + responseBody, ModelTransferMoney.class);

                                // On a result of 1 the server's message is shown and the screen
                                // closes, so a new visit starts again with receiver_id at zero.
                                if (modelTransferMoney.getResult().equals("1")) {
                                    Toast.makeText(WalletTransferActivity.this, "" + modelTransferMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                   finish();
                                }
                            }

                            @Override
                            public void onResultZero(String tag, String errorMessage) {
                                progressDialog.dismiss();
                                Toast.makeText(WalletTransferActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                // A rejected send hides the card and zeroes receiver_id, so the
                                // receiver must be looked up again before the next attempt.
                                cardView_user_details.setVisibility(View.GONE);
                                receiver_id=0;
                                }

                            @Override
                            public void onApiParseException(String tag, String errorMessage) {
                                progressDialog.dismiss();
                                }

                            @Override
                            public void onError(String tag, ANError error) {
                                progressDialog.dismiss();
                                }
                        }, cxkhx);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }

    /**
     * Replaces every input filter on the phone field with one length limit, taken from the
     * configuration for the given country code; any filter set on the field before is dropped.
     */
    private void setPhoneLength(String countryId) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(getConfigurationManager().getPhoneLength(countryId));
        edt_phone_login.setFilters(FilterArray);
    }

}
