/*
 * Lets the user pick a payment option and collect either a mobile-money phone number or card and
 * billing details, then posts a payment request to the MakePaymentOnline endpoint. onCreate binds
 * the views, builds the option chooser and wires both submit buttons. The chooser sets slug, which
 * selects the phone-number check and is sent as the payment type. A request the server accepts
 * stores the returned transaction id in id, opens a dialog that lets the user leave, and starts
 * status checks through callStatusapi, which PaygoStatusListener calls again while the payment is
 * pending. The activity is also the TextWatcher for the card and expiry fields, adding dashes and
 * a slash as the user types.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelMakePayment;

import payment.callbacks.PaygoPaymentRunnable;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.HashMap;

public class PaygoActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.fname_edit)
    public EditText fname_edit;

    @BindView(R.id.lname_edit)
    public EditText lname_edit;


    @BindView(R.id.edt_ph_number)
    public EditText edt_ph_number;

    @BindView(R.id.edt_email_number)
    public EditText edt_email_number;

    @BindView(R.id.edt_street)
    public EditText edt_street;

    @BindView(R.id.edt_ecity)
    public EditText edt_ecity;

    @BindView(R.id.edt_pcode)
    public EditText edt_pcode;

    @BindView(R.id.edt_card_number)
    public EditText edt_card_number;

    @BindView(R.id.date_edit)
    public EditText date_edit;

    @BindView(R.id.cvv_edit)
    public EditText cvv_edit;

    @BindView(R.id.btnNext)
    public Button btnNext;

    @BindView(R.id.llcard)
    public RelativeLayout llcard;

    public SessionManager sessionManager;
    /**
     * Used only by the card flow; every path after show(), whether validation, server reply or
     * exception, dismisses it.
     */
    public ProgressDialog progressDialog;



    /**
     * These three views are looked up by hand in onCreate, not bound by ButterKnife.
     */
    public EditText customer_id ;
    /**
     * Made visible when a mobile-money option is chosen, so the user can enter the number for
     * customer_id.
     */
    public LinearLayout phone_numll ;
    public Button submit_customer_id ;
    /**
     * Transaction id from the last payment request that parsed; PaygoStatusListener sends it as
     * the wallet receipt number and description.
     */
    public String id="";
    /**
     * Top-up amount from the launching intent, sent unchanged in every payment request and in the
     * wallet request.
     */
    public String AMOUNT;

    /**
     * Set by the chooser to mtn, zamtel, airtel_money or card; the phone submit handler branches
     * on it and callPaygo sends it as payment_type.
     */
    public String slug;

    /**
     * Chooser labels in display order; the chooser listener compares arrayList.get(which) against
     * these exact strings, so renaming one means changing both places.
     */
    public ArrayList arrayList =new ArrayList<String>();
    /**
     * Most recently scheduled status check; each callStatusapi replaces it, and onDestroy and
     * PaygoStatusListener cancel only this one.
     */
    public Runnable mRunnable;
    /**
     * Handler on the thread that constructs the activity; status checks are posted to it with a
     * delay.
     */
    public final Handler ha = new Handler();
    /**
     * Length of the expiry field just before the latest text change, written by beforeTextChanged
     * and read by the slash logic.
     */
    public int pos = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_paygo);

        // Must run after setContentView and before the listeners below, because it fills the
        // @BindView fields through PaygoActivity_ViewBinding.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The insertion order fixes each option's position in the chooser and therefore the which
        // index it reports.
        arrayList.add("Card");
        arrayList.add("MTN");
        arrayList.add("Zamtel");
        arrayList.add("Airtel Money");


        customer_id = (EditText)findViewById(R.id.customer_id) ;

        phone_numll = (LinearLayout)findViewById(R.id.phone_numll) ;

        submit_customer_id= (Button)findViewById(R.id.submit_customer_id) ;

        // Both fields share this watcher, so onTextChangedEditText uses focus to decide which
        // field changed.
        date_edit.addTextChangedListener(this);
        edt_card_number.addTextChangedListener(this);
        progressDialog = new ProgressDialog(this);





        Bundle bundle = getIntent().getExtras();

        // String concatenation turns a missing extra into the four-letter text "null" instead of a
        // null reference.
        AMOUNT = bundle.getString("TOP_UP_AMOUNT")+"";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select payment options");
        // Filled from arrayList in the same order, so the index the dialog reports maps straight
        // back to arrayList.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayAdapter.add("" + arrayList.get(i));
        }


        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String num =  customer_id.getText().toString() ;

                if(num.equals(""))
                {
                    Toast.makeText(PaygoActivity.this, "Enter number", Toast.LENGTH_SHORT).show();
                }else {
                    // Airtel Money needs exactly 9 characters whose first two parse to 77 or 97;
                    // for example, "977654321" gives x = 97 and is sent.
                    if(slug.equals("airtel_money"))
                    {

                        String first2 = num.substring(0, 2);

                        int x = Integer.parseInt(first2);
                        Log.e("eee",""+x);

                        if (num.length() == 9 && (x ==  77 || x ==  97)) {

                            callPaygo(num);
                        }
                        else
                        {
                            Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(slug.equals("mtn"))
                    {

                        // MTN drops the first two characters and parses the rest, which also
                        // removes a leading zero, then reads the first two digits: "260967654321"
                        // becomes 967654321, so y = 96, and with length 12 it is sent.
                        String first2 = num.substring(2);

                        int x = Integer.parseInt(first2);

                        String first2_ = (x+"").substring(0, 2);

                        int y = Integer.parseInt(first2_);

                        Log.e("eee",""+y);

                        if (num.length() == 12 && (y ==  76 || y ==  96)) {
                            callPaygo(num);
                        }
                        else
                        {
                            Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();
                        }


                    }
                    else if(slug.equals("zamtel"))
                    {

                        // Zamtel accepts only a 12-character number whose first two characters
                        // parse to 75 or 95.
                        String first2 = num.substring(0, 2);

                        int x = Integer.parseInt(first2);

                        if (num.length() == 12 && (x ==  75 || x ==  95)) {

                            callPaygo(num);

                        }
                        else
                        {
                            Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();
                        }
                    }

                }


            }
        });

        // Each mobile option caps the phone field at the length its submit check requires, 12 for
        // MTN and Zamtel and 9 for Airtel Money; Card instead reveals the card form.
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                dialog.dismiss();

                if(arrayList.get(which).toString().equals("MTN"))
                {
                    slug = "mtn";

                    // setFilters replaces the field's filters, so choosing a different option
                    // later swaps in that option's length cap.
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(12);
                    customer_id.setFilters(filterArray);

                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("2609676543216");

                }
                if(arrayList.get(which).toString().equals("Zamtel"))
                {

                    slug = "zamtel";
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(12);
                    customer_id.setFilters(filterArray);


                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("260977654321");

                }

                if(arrayList.get(which).toString().equals("Airtel Money"))
                {
                    slug = "airtel_money";
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(9);
                    customer_id.setFilters(filterArray);

                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("977654321");

                }
                if(arrayList.get(which).toString().equals("Card"))
                {
                    slug = "card";
                    llcard.setVisibility(View.VISIBLE);
                }

            }
        });

        // Card submit: the progress dialog is shown first and every outcome below dismisses it.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                progressDialog.show();
                String card_number = edt_card_number.getText().toString();

                String date_edit_ = date_edit.getText().toString();

                String cvv_edit_ = cvv_edit.getText().toString();


                String fname_edit_ = fname_edit.getText().toString();
                String lname_edit_ = lname_edit.getText().toString();

                String edt_ph_number_ = edt_ph_number.getText().toString();
                String edt_email_number_ = edt_email_number.getText().toString();
                String edt_street_ = edt_street.getText().toString();
                String edt_ecity_ = edt_ecity.getText().toString();
                String edt_pcode_ = edt_pcode.getText().toString();

                // Only first name, card number, expiry and CVV are required; the other billing
                // fields may be sent empty.
                if(fname_edit_.equals("") || card_number.equals("") || date_edit_.equals("") || cvv_edit_.equals("")  ){

                    progressDialog.dismiss();
                    Toast.makeText(PaygoActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                }else{


                    // The expiry must contain a slash; "12/27" gives month "12" and year "27",
                    // while text without a slash yields one part and is rejected.
                    String[] Exp = date_edit_.split("/");
                    if (Exp.length < 2) {
                        progressDialog.dismiss();
                        Toast.makeText(PaygoActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String Exmonth = Exp[0];
                    String ExYear = Exp[1];

                    // The card number is sent as typed, including the dashes the watcher inserted,
                    // and the typed phone number gets "260" prepended; the last-name field goes
                    // under the mname key.
                    HashMap<String,String> map_ = new HashMap<>();
                    map_.put("amount",    AMOUNT);
                    map_.put("payment_phone_number","260"+edt_ph_number_);
                    map_.put("payment_method_id","4");
                    map_.put("payment_option_id","62");
                    map_.put("calling_from","DRIVER");
                    map_.put("payment_type","card");
                    map_.put("card_number",card_number);
                    map_.put("exp_year",ExYear);
                    map_.put("exp_month",Exmonth);
                    map_.put("cvv",cvv_edit_);
                    map_.put("fname",fname_edit_);
                    map_.put("mname",lname_edit_);
                    map_.put("email",edt_email_number_);
                    map_.put("street",edt_street_);
                    map_.put("city",edt_ecity_);
                    map_.put("postal_code",edt_pcode_);
                    map_.put("card_type","001");


                    try {
                        getApiManager().postRequest(EndPoints.MakePaymentOnline,new OnApiCallListeners() {
                            @Override
                            public void onProgress(String tag, String msg) {

                            }

                            @Override
                            public void onResultOne(String tag, String responseString) {

                                progressDialog.dismiss();
                                // id is set before result is checked, so any parsed reply
                                // overwrites it; missing data throws and falls to the catch below.
                                ModelMakePayment modelMakePayment = MainApplication.getgson().fromJson("" + responseString, ModelMakePayment.class);

                                try {
                                    id = modelMakePayment.getData().getTransaction_id();
                                    // On result "1" the order is: toast, leave-dialog, then the
                                    // first status check three seconds later.
                                    if (modelMakePayment.getResult().equals("1")) {
                                        Toast.makeText(PaygoActivity.this, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                                        showDialog();
                                        callStatusapi();
                                        if(slug.toString().equals("mtn"))
                                        {

                                        }
                                        else if(slug.toString().equals("zamtel"))
                                        {

                                        }
                                        else if(slug.toString().equals("airtel_money"))
                                        {

                                        }

                                    }
                                    else {
                                        Toast.makeText(PaygoActivity.this, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(PaygoActivity.this, "Payment request failed", Toast.LENGTH_SHORT).show();
                                }





                            }

                            @Override
                            public void onResultZero(String tag, String msg) {
                                // Each failure callback dismisses the progress dialog and shows
                                // the server or network message.
                                progressDialog.dismiss();
                                Toast.makeText(PaygoActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onApiParseException(String tag, String msg) {
                                progressDialog.dismiss();
                                Toast.makeText(PaygoActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String tag, ANError error) {
                                progressDialog.dismiss();
                                Toast.makeText(PaygoActivity.this, ""+error, Toast.LENGTH_SHORT).show();
                            }
                        }, map_);

                    } catch (Exception e) {
                        // Dismissed here as well, so a request that throws while being sent does
                        // not leave the spinner up.
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }

                }


            }
        });



        builder.show();
    }


    private void onTextChangedEditText(EditText edt_card_number, EditText date_edit){

        // Card number field: insert a dash after every four digits
        if(edt_card_number.hasFocus()){
            // The text is split on dashes, and any group longer than four characters reverts the
            // field to lastCardNumber, for example a pasted "12345".
            String[] parts = edt_card_number.getText().toString().split("-");
            boolean cardValid = true;
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if(part.length()>4){
                    cardValid=false;
                }
            }

            if(cardValid){
                // Reinstalled on every change; a delete key press sets keyDel so the following
                // change does not add a dash back.
                edt_card_number.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });
                if (keyDel == 0) {
                    // A dash is added when the length reaches 4, 9 or 14, but only while there are
                    // at most three groups: "1234" becomes "1234-", while at "1234-5678-9012-3456"
                    // the split gives four groups and nothing is added.
                    if(((edt_card_number.getText().length()+1) % 5) == 0){
                        if(edt_card_number.getText().toString().split("-").length<=3){
                            // setText calls this watcher again; that pass sees length 5, which is
                            // not one less than a multiple of five, so no second dash is added,
                            // and the cursor is moved to the end.
                            edt_card_number.setText(edt_card_number.getText() + "-");
                            edt_card_number.setSelection(edt_card_number.getText().length());
                        }
                    }
                    lastCardNumber = edt_card_number.getText().toString();
                } else {
                    lastCardNumber = edt_card_number.getText().toString();
                    // One delete press is used up by one text change, then normal dash insertion
                    // resumes.
                    keyDel = 0;
                }

            }else{
                edt_card_number.setText(lastCardNumber);
            }
        }

        // Expiry date field: append a slash after the month
        else if(date_edit.hasFocus()){

            // Typing "1" then "2" gives pos 1 and length 2, so "12/" results; deleting the slash
            // from "12/" gives pos 3 and length 2, so it is not added back.
            if(date_edit.getText().length()==2){
                if(pos != 3){
                    date_edit.setText(date_edit.getText().toString() + "/");
                    date_edit.setSelection(3);
                }

            }
        }


    }

    /**
     * 1 from a delete key press until the next card text change resets it to 0.
     */
    public int keyDel ;
    /**
     * Last card text accepted by the group check, used to undo an invalid edit.
     */
    public String lastCardNumber ;

    /**
     * Mobile-money request built from the validated number and slug; unlike the card flow it shows
     * no progress dialog, but the reply handling is the same.
     */
    public void callPaygo(String number)
    {

        HashMap<String,String> map = new HashMap<>();
        map.put("amount",    AMOUNT);
        map.put("payment_phone_number",number);
        map.put("payment_method_id","4");
        map.put("payment_option_id","62");
        map.put("calling_from","DRIVER");
        map.put("payment_type",slug);

        try {
            getApiManager().postRequest(EndPoints.MakePaymentOnline,new OnApiCallListeners() {
                @Override
                public void onProgress(String tag, String msg) {

                }

                @Override
                public void onResultOne(String tag, String responseString) {

                    // As in the card flow, id is taken before result is checked and a missing data
                    // object lands in the catch.
                    ModelMakePayment modelMakePayment = MainApplication.getgson().fromJson("" + responseString, ModelMakePayment.class);

                    try {
                        id = modelMakePayment.getData().getTransaction_id();

                        if (modelMakePayment.getResult().equals("1")) {
                            Toast.makeText(PaygoActivity.this, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                            showDialog();
                            callStatusapi();
                            if(slug.toString().equals("mtn"))
                            {

                            }
                            else if(slug.toString().equals("zamtel"))
                            {

                            }
                            else if(slug.toString().equals("airtel_money"))
                            {

                            }
                        }
                        else {
                            Toast.makeText(PaygoActivity.this, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    catch (Exception e)
                    {
                        Toast.makeText(PaygoActivity.this, "Payment request failed", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onResultZero(String tag, String msg) {

                    Toast.makeText(PaygoActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiParseException(String tag, String msg) {

                    Toast.makeText(PaygoActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String tag, ANError error) {

                    Toast.makeText(PaygoActivity.this, ""+error, Toast.LENGTH_SHORT).show();
                }
            }, map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Schedules the next payment status check in three seconds
    public void callStatusapi() {
        // A new runnable is built for each check and stored in mRunnable, overwriting the previous
        // reference.
        mRunnable = new PaygoPaymentRunnable(this);

        // The delay is in milliseconds.
        ha.postDelayed(mRunnable, 3000);
    }
    @Override
    public void onDestroy() {
        // Removes the check that is still waiting, so it does not fire after the activity is gone.
        ha.removeCallbacks(mRunnable);
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Reads the expiry field whichever field changed, so pos always holds the expiry length
        // before the edit.
        EditText editdate = (EditText) findViewById(R.id.date_edit);
        pos = editdate.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        EditText edt_card_number = (EditText) findViewById(R.id.edt_card_number);
        EditText date_edit = (EditText) findViewById(R.id.date_edit);
        // Delegates with freshly looked-up views; the helper chooses a field by focus.
        onTextChangedEditText(edt_card_number,date_edit);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void showDialog()
    {
        // Transparent, title-less theme with a fully transparent window background, so only the
        // dialog_billbox layout shows.
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_billbox);

        // Touching outside does nothing, and since the dialog stays cancelable the back key closes
        // it without finishing the activity; only cancel_ leaves the screen.
        dialog.setCanceledOnTouchOutside(false);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel_);

        TextView completed = (TextView) dialog.findViewById(R.id.completed);


        TextView cancel_ = (TextView) dialog.findViewById(R.id.cancel_);

        cancel_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the dialog and then finishing ends the screen, and onDestroy then
                // removes any pending status check.
                dialog.cancel();

                finish();



            }
        });

        dialog.show();

    }



}
