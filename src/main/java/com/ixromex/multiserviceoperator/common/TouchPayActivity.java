/*
 * Collects a phone number and a second entry for a top-up whose amount comes from the launching
 * intent, shows that amount with today's date, and on Pay posts two requests in sequence. The
 * first goes to EndPoints.OrangePay with the amount, both entered values and type "DRIVER". Only
 * its onResultOne issues the second, which posts the amount to EndPoints.AddMoneyinWallet with
 * payment_method "2". That result's message is toasted before WalletActivity opens and this screen
 * finishes. No progress indicator is shown, and failures at either stage only toast and leave the
 * screen open.
 */
package com.ixromex.multiserviceoperator.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TouchPayActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through TouchPayActivity_ViewBinding; null before
     * that call.
     */
    @BindView(R.id.edit_edahabnumber)
    public EditText edit_edahabnumber;
    @BindView(R.id.edit_phonenumber)
    public EditText edit_phonenumber;
    @BindView(R.id.Pay)
    public Button Pay;

    @BindView(R.id.bck)
    public LinearLayout bck;

    @BindView(R.id.date_value)
    public TextView date_value;
    @BindView(R.id.amount_value)
    public TextView amount_value;

    public SessionManager sessionManager;
    /**
     * Top-up amount text, set once in onCreate and reused by the label and both request bodies.
     */
    public String AMOUNT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_pay);
        // Must follow setContentView; binding throws if any bound id is missing from
        // R.layout.activity_touch_pay or has another widget type.
        ButterKnife.bind(this, getWindow().getDecorView());
        sessionManager = new SessionManager(this);
        // Needs a bundle on the launching intent, because getExtras() returns null otherwise; a
        // missing "TOP_UP_AMOUNT" key becomes the text "null".
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // Day, abbreviated month name in the device locale and four-digit year, joined by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(currentTime);


        date_value.setText(" : " + formattedDate);
        amount_value.setText(" : " + AMOUNT);

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields must be non-empty before anything is sent; whitespace-only text
                // still passes this check.
                if (!edit_edahabnumber.getText().toString().equalsIgnoreCase("") && !edit_phonenumber.getText().toString().equalsIgnoreCase("")) {


                    HashMap<String, String> parms = new HashMap<>();
                    parms.put("amount", "" + AMOUNT);
                    // The text of edit_phonenumber goes out as "phone" and that of
                    // edit_edahabnumber as "otp", both exactly as typed with no trimming.
                    parms.put("phone", "" + edit_phonenumber.getText().toString());
                    parms.put("otp", "" + edit_edahabnumber.getText().toString());

                    parms.put("type", "DRIVER");
                    try {
                        // This try/catch covers only exceptions thrown while issuing the request;
                        // outcomes arrive later through the listener.
                        getApiManager().postRequest(EndPoints.OrangePay, new OnApiCallListeners() {
                            @Override
                            public void onResultOne(String callTag, String jsonData) {

                                // A new map that shadows the outer one, so phone, otp and type are
                                // not sent to the wallet endpoint.
                                HashMap<String, String> parms = new HashMap<>();
                                parms.put("amount", "" + AMOUNT);
                                parms.put("payment_method", "2");
                                parms.put("receipt_number", "Test");
                                parms.put("description", "Test");
                                try {
                                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                        @Override
                                        public void onResultOne(String callTag, String jsonData) {

                                            // Gson maps the reply onto ModelAddMoney; only its
                                            // message is shown.
                                            ModelAddMoney modelAddMoney =
                                                        MainApplication.getgson().fromJson("" + jsonData, ModelAddMoney.class);

                                                Toast.makeText(TouchPayActivity.this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                                // Opening the wallet and then finishing keeps this
                                                // form off the back stack once the credit succeeds.
                                                startActivity(new Intent(TouchPayActivity.this, WalletActivity.class));
                                                finish();
                                        }

                                        @Override
                                        public void onResultZero(String callTag, String jsonData) {
                                            // The wallet credit failed after the payment request
                                            // succeeded; the raw body is toasted and the screen
                                            // stays open, so pressing Pay again repeats both
                                            // requests.
                                            Toast.makeText(TouchPayActivity.this, "" + jsonData, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(String callTag, com.androidnetworking.error.ANError error) {
                                            Toast.makeText(TouchPayActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onProgress(String callTag, String percentage) {

                                        }

                                        @Override
                                        public void onApiParseException(String callTag, String exceptionMessage) {
                                            Toast.makeText(TouchPayActivity.this, "" + exceptionMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }, parms);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If issuing the wallet request throws, the screen closes
                                    // silently even though the first request already succeeded.
                                    finish();
                                }


                            }

                            @Override
                            public void onResultZero(String callTag, String jsonData) {
                                Toast.makeText(TouchPayActivity.this, "" + jsonData, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String callTag, com.androidnetworking.error.ANError error) {
                                Toast.makeText(TouchPayActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onProgress(String callTag, String percentage) {
                            }

                            @Override
                            public void onApiParseException(String callTag, String exceptionMessage) {
                                Toast.makeText(TouchPayActivity.this, "" + exceptionMessage, Toast.LENGTH_SHORT).show();
                            }
                        }, parms);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // Shown when either field is empty; nothing is sent.
                    Toast.makeText(TouchPayActivity.this, "Required field is empty", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
