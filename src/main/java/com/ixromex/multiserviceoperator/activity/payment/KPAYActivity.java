/*
 * Lets the user top up the wallet through one of two KPAY options picked from a list: card or
 * mobile money. onCreate reads the top-up amount from the launching intent and wires the submit
 * button to an option dialog. The chosen option and the phone number typed in customer_id go to
 * callKAPY, which posts MakePaymentOnline. A card reply opens KPAYwebviewActivity with request
 * code 112, and a successful return to onActivityResult credits the wallet. A mobile-money reply
 * stores the transaction id in id, shows a waiting dialog and starts delayed status checks on ha.
 * KPAYStatusListener, built around this activity, reads AMOUNT, id, ha and mRunnable and calls
 * callStatusapi to check again.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.KPAYDATA;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import payment.callbacks.KpayPaymentRunnable;

import java.util.ArrayList;
import java.util.HashMap;

public class KPAYActivity extends BaseActivity {

    public EditText customer_id;
    public LinearLayout phone_numll;
    public ProgressDialog progressDialog;
    /**
     * Labels of the payment options. Their order gives the index that the option dialog's click
     * reports, and the label text picks the payment type.
     */
    public ArrayList arrayList = new ArrayList();
    /**
     * AMOUNT is the top-up amount as text, id is the mobile-money transaction id later used as the
     * wallet receipt, and slug is the last chosen payment type.
     */
    public String AMOUNT,id,slug;
    public Button submit_customer_id;
    /**
     * Runs the delayed status checks. mRunnable holds the most recently scheduled check so that it
     * can be removed once a final status arrives.
     */
    public final Handler ha = new Handler();
    public Runnable mRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kpayactivity);
        ButterKnife.bind(KPAYActivity.this, getWindow().getDecorView());
        progressDialog = new ProgressDialog(KPAYActivity.this);
        arrayList.add("Visa/Master Card");
        arrayList.add("MTN/Airtel Money");
        customer_id =findViewById(R.id.customer_id);
        phone_numll =findViewById(R.id.phone_numll);
        submit_customer_id =findViewById(R.id.submit_customer_id);
        // getExtras() must be non-null here, so this activity has to be started with extras.
        // Appending to an empty builder turns the extra into text.
        AMOUNT = new StringBuilder().append("").append(getIntent().getExtras().getString("TOP_UP_AMOUNT")).toString();

        //implementing click listener of submit button with code to open the alert dialog box

        final AlertDialog.Builder builderSingle =
                new AlertDialog.Builder(KPAYActivity.this);

        builderSingle.setTitle("Select payment options");
        ArrayAdapter arrayAdapter = new ArrayAdapter(KPAYActivity.this, android.R.layout.select_dialog_singlechoice);


        // Fills the adapter in arrayList order, so the dialog position equals the list index used
        // in the click handler below.
        for(int i = 0; i < arrayList.size(); i++) {

            arrayAdapter.add(new StringBuilder().append("").append(arrayList.get(i)).toString());

        }
        //implementing on click listener for the button to open the dialog box
        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                //attaching the data or text in the list into dialog box
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    //setting click for every text in it
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        String number;


                        // Makes the number carry a leading plus: "12345" becomes "+12345", while
                        // "+12345" is kept as is.
                        if (customer_id.getText().toString().startsWith("+")) {
                             number = customer_id.getText().toString();

                        } else {
                            number = "+" + customer_id.getText().toString();
                        }
                        dialog.dismiss();


                        // Both checks compare label text, so only the two known labels lead to a
                        // payment request.
                        if(arrayList.get(which).toString().equals("Visa/Master Card")) {
                            slug="cc";
                            callKAPY(number,"cc");
                        }

                        if(arrayList.get(which).toString().equals("MTN/Airtel Money")){

                            slug="momo";
                            callKAPY(number,"momo");
                        }

                    }

                });
                //show the dialog box with the option passed

                builderSingle.show();
            }
        });


    }

    /**
     * Builds and posts the MakePaymentOnline form for the chosen type. Here slug is the parameter
     * ("cc" or "momo"), and the response callback reads it to choose the next screen.
     */
    public void callKAPY(String number,String slug){

        final HashMap map = new HashMap();

        // Card payments post a tenth of AMOUNT as a double string, so "500" is sent as "50.0";
        // mobile money sends AMOUNT unchanged. Parsing runs before the try below, so a non-numeric
        // AMOUNT throws out to the dialog click handler.
        if(slug.equals("cc")) {
            double doble=Double.parseDouble(AMOUNT)*0.1;

            map.put("amount",""+doble);
        }
        else {
            map.put("amount", "" +AMOUNT);
        }

        map.put("payment_phone_number", "" + number);
        map.put("payment_method_id", "4");
        map.put("payment_option_id", "67");
        map.put("calling_from", "DRIVER");
        map.put("payment_type",""+slug);
        try {




            // This catch covers only exceptions thrown while issuing the request; server outcomes
            // arrive through the listener callbacks.
            getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
                @Override
                public void onProgress(String url, String message) {

                }

                @Override
                public void onResultOne(String url, String response) {

                    // Gson maps the reply onto KPAYDATA. The card path needs data.url and
                    // data.redirect_url, and the mobile-money path needs data.transaction_id. Any
                    // exception while reading them is caught below and nothing further happens.
                    KPAYDATA kpaydata = MainApplication.getgson().fromJson("" + response, KPAYDATA.class);

                    try {

                        // Request code 112 ties the web view's result to the branch in
                        // onActivityResult.
                        if(slug.equals("cc")){
                            startActivityForResult(new Intent(KPAYActivity.this, KPAYwebviewActivity.class)
                                    .putExtra("url",kpaydata.data.url)
                                    .putExtra("redirect_url",kpaydata.data.redirect_url),112);

                        }

                        if(slug.equals("momo")){


                            // id must be set before polling starts, because KPAYStatusListener
                            // uses it as the receipt number and description when it credits the
                            // wallet.
                            id=kpaydata.data.transaction_id;
                            showDialog();
                            callStatusapi();



                        }


                    } catch (Exception e) {

                    }

                }

                @Override
                public void onResultZero(String url, String message) {
                    // Failure callbacks only show a toast; the user can pick an option again with
                    // the same button.
                    Toast.makeText(KPAYActivity.this, ""+message
                            ,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onApiParseException(String table, String response) {
                    Toast.makeText(KPAYActivity.this, ""+response
                            ,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                    Toast.makeText(KPAYActivity.this, ""+kioskErrorInfo
                            ,Toast.LENGTH_SHORT).show();

                }

            }, map);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Schedules one status check 3000 ms from now and keeps it in mRunnable, replacing the earlier
     * reference. KPAYStatusListener calls this again while the status is neither success nor
     * failed.
     */
    public void callStatusapi(){

        mRunnable=new KpayPaymentRunnable(KPAYActivity.this);
        ha.postDelayed(mRunnable,3000);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 112 with RESULT_OK is acted on. Any other result code leaves the activity
        // open with no result set.
        if (requestCode == 112) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {




                Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();


                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                // The result is set before the wallet call, so STATUS SUCCESS is returned whenever
                // this activity finishes, even if the wallet credit below fails.
                setResult(Activity.RESULT_OK, intent);

                final HashMap map = new HashMap();
                // Credits the full AMOUNT text with payment method 1 and fixed receipt and
                // description values.
                map.put("amount", "" + AMOUNT);
                map.put("payment_method", "" + 1);
                map.put("receipt_number", "" + "Test");
                map.put("description", ""+"Test");
                try {
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String url, String message) {

                        }

                        @Override
                        public void onResultOne(String url, String response) {


                          ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);

                            Toast.makeText(KPAYActivity.this, ""+new StringBuilder().append("")
                                            .append(modelAddMoney.getMessage()).toString()
                                    , Toast.LENGTH_SHORT).show();

                            // On success the wallet screen opens and this activity finishes,
                            // returning the result set above.
                            startActivity(new Intent(KPAYActivity.this, WalletActivity.class));
                            finish();



                        }

                        @Override
                        public void onResultZero(String url, String message) {
                            Toast.makeText(KPAYActivity.this, ""+message
                                    ,Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onApiParseException(String table, String response) {
                            Toast.makeText(KPAYActivity.this, ""+response
                                    ,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String message, com.androidnetworking.error.ANError kioskErrorInfo) {
                            Toast.makeText(KPAYActivity.this, ""+kioskErrorInfo
                                    ,Toast.LENGTH_SHORT).show();

                        }

                    }, map);
                } catch (Exception e) {
                    // Only a synchronous failure to issue the request closes the screen here;
                    // server-side failures above just show a toast.
                    e.printStackTrace();
                    finish();
                }





            }
        }
    }
    /**
     * Shows the mobile-money waiting dialog. A back press may cancel it but a touch outside may
     * not, and its cancel_ view cancels the dialog and finishes the activity.
     */
    public void showDialog() {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_billbox);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancel=dialog.findViewById(R.id.cancel_);
        TextView completed=dialog.findViewById(R.id.completed);

        dialog.findViewById(R.id.cancel_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });


        dialog.show();
    }

}
