/*
 * Takes a mobile wallet account number, charges the top-up amount to it and then credits the same
 * amount to the wallet. Tapping Pay shows a progress dialog and posts the online payment request.
 * A result of one starts a second, nested request that adds the money to the wallet. When that
 * also returns one, the wallet screen opens and this screen finishes. A result of zero from the
 * first request appears in a modal alert whose only button also leads to the wallet screen. The
 * back area calls showDailogPaymentPending.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;
import com.ixromex.multiserviceoperator.models.ModelEdahabPayment;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public class ZaadPaymentActivity extends BaseActivity {

    @BindView(R.id.bck)
    public LinearLayout bck;

    @BindView(R.id.edit_edahabnumber)
    public EditText edit_edahabnumber;

    @BindView(R.id.Pay)
    public Button Pay;
    /**
     * Shared by the Pay request and the alert. Each first-request callback except onProgress
     * dismisses it, and the alert's OK button dismisses it again.
     */
    public ProgressDialog progressDialog;
    public String payment_id;
    public String AMOUNT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaad_payment);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(ZaadPaymentActivity.this);
        progressDialog.setMessage("Please dont refresh the screen Please enter your the secret code on prompt open in your phone");

        // Read once here. The concatenation makes a missing extra the text "null" instead of a
        // null reference.
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT") + "";

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDailogPaymentPending(1);
            }
        });

        Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shown before the request is sent, so it is visible for the whole first request.
                progressDialog.show();
                // The payment option id is read at tap time, not in onCreate. A missing extra
                // becomes "null".
                payment_id = getIntent().getExtras().getString("PAYMENT_ID") + "";
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("payment_method_id", "4");
                parameters.put("payment_option_id", payment_id + "");
                parameters.put("calling_from", "DRIVER");
                parameters.put("amount", AMOUNT);
                // The account number is sent exactly as typed, empty text included.
                parameters.put("mwallet_account_number", edit_edahabnumber.getText().toString() + "");

                // This catch only covers exceptions thrown while sending. Results and errors from
                // the server arrive through the callbacks instead.
                try {
                    getApiManager().postRequest(EndPoints.OnlinePayment, new OnApiCallListeners() {


                        @Override
                        public void onProgress(String url, String message) {


                        }

                        @Override
                        public void onResultOne(String url, String json) {

                            // Dismissed before the credit request starts, so no loading indicator
                            // is visible while the wallet is credited.
                            progressDialog.dismiss();
                            ModelEdahabPayment model = MainApplication.getgson().fromJson(json, ModelEdahabPayment.class);

                            // Credit request for the same amount, with payment method code 1 and
                            // fixed receipt and description strings.
                            HashMap<String, String> map = new HashMap<>();

                            map.put("amount", AMOUNT+"");
                            map.put("payment_method", "1");
                            map.put("receipt_number", "Test");
                            map.put("description", "Test");

                            // Exceptions thrown while sending the credit request are dropped
                            // without any message.
                            try {
                                getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {



                                    @Override
                                    public void onProgress(String url, String message) {

                                    }

                                    // Only this inner result of one leaves the screen. Inner
                                    // failures only show a toast.
                                    @Override
                                    public void onResultOne(String url, String json) {

                                        ModelAddMoney model = MainApplication.getgson().fromJson(json, ModelAddMoney.class);

                                        Toast.makeText(ZaadPaymentActivity.this, model.getMessage() + "", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(ZaadPaymentActivity.this, WalletActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onResultZero(String url, String json) {
                                        Toast.makeText(ZaadPaymentActivity.this, json + "", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onApiParseException(String url, String message) {
                                        Toast.makeText(ZaadPaymentActivity.this, message + "", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(String url, com.androidnetworking.error.ANError error) {
                                        Toast.makeText(ZaadPaymentActivity.this, error + "", Toast.LENGTH_SHORT).show();

                                    }
                                }, map);
                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onResultZero(String url, String json) {
                            progressDialog.dismiss();
                            // The raw response text becomes the alert's message.
                            infodialog(json);
                        }

                        @Override
                        public void onApiParseException(String url, String message) {
                            progressDialog.dismiss();
                            Toast.makeText(ZaadPaymentActivity.this, message+"", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String url, com.androidnetworking.error.ANError error) {
                            progressDialog.dismiss();
                            Toast.makeText(ZaadPaymentActivity.this, error+"", Toast.LENGTH_SHORT).show();

                        }
                    }, parameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Modal alert whose only way out is OK. OK ends the screen and opens the wallet, so every
     * result of zero from the payment request leaves this screen.
     */
    public void infodialog(String resultSalt_or_info) {
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(ZaadPaymentActivity.this);
        // dialog parameters: not cancelable, title, message
        alertdialogbuilder.setCancelable(false);
        alertdialogbuilder.setTitle(getResources().getString(R.string.alert) + "");
        alertdialogbuilder.setMessage(resultSalt_or_info + "");
        // positive button
        alertdialogbuilder.setPositiveButton(getResources().getString(R.string.ok) + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Also dismisses the progress dialog in case it is still showing.
                progressDialog.dismiss();

                Intent intent = new Intent(ZaadPaymentActivity.this, WalletActivity.class);
                startActivity(intent);
                finish();


            }
        });

        alertdialogbuilder.create().show();
    }


    /**
     * Builds a full-screen, transparent, non-cancelable dialog from the dailog_edahab_pay layout.
     * The type decides whether it is shown.
     */
    private void showDailogPaymentPending(final int type) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dailog_edahab_pay);

        // Type 1, the value the back area passes, takes the dismiss branch, so the dialog is not
        // displayed. Any other type shows it.
        if (type == 1) {
            dialog.dismiss();
        } else {
            dialog.show();
        }

    }
}
