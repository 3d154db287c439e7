/*
 * Collects a card number, expiry and CVV, formats the first two as the user types, and submits
 * them along one of three paths chosen by the "SLUG" extra read in onCreate. The TextWatcher
 * callbacks share keyDel, pos and previousText to insert "-" after every four card digits and "/"
 * after a two-digit month, and to roll back edits that make a card group longer than four. On
 * Next, "FATOORAH" hands the split card parts to the j.r.a.g.c calls, and "SDGEXPRESS" posts the
 * raw card fields to EndPoints.SaveCard. Any other value first gets a token through j.z.a.e_2 and
 * posts that token to the same endpoint. Both posts finish the activity when the response result
 * is "1".
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelGetStripeToken;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;

import j.z.a.l_2;
import j.z.a.n.k_2;
import payment.callbacks.EnterCardResponseLogger;
import payment.callbacks.SaveCardResponseCallback;

import java.util.HashMap;

/**
 * Acts as its own click listener for Next and Back and as the TextWatcher for both the card-number
 * and expiry fields, so every text callback has to work out which field is being edited.
 */
public class EnterCardDetailActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    public static final int ZERO = 0;
    private String payment_id;
    private String redirect_url;
    private String slug;
    private String url;
    @BindView(R.id.edt_card_number)
    public EditText edt_card_number;

    @BindView(R.id.date_edit)
    public EditText date_edit;

    @BindView(R.id.cvv_edit)
    public EditText cvv_edit;

    @BindView(R.id.btnNext)
    public Button btnNext;

    @BindView(R.id.llBack)
    public LinearLayout llBack;

    @BindView(R.id.root_view)
    public RelativeLayout rootView;

    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;

    private String AMOUNT = "";
    private String PAYMENT = "";
    private String PAYMENT_URL = "";
    private String PAYMENT_KEY = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_card_detail);
        // Binding through the decor view fills the @BindView fields via
        // EnterCardDetailActivity_ViewBinding; it must run after setContentView and before the
        // listeners below touch those fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);

        btnNext.setOnClickListener(EnterCardDetailActivity.this);
        llBack.setOnClickListener(EnterCardDetailActivity.this);
        // One watcher serves both fields, and onTextChanged tells them apart by focus; the CVV
        // field gets no watcher, so it is never reformatted.
        edt_card_number.addTextChangedListener(EnterCardDetailActivity.this);
        date_edit.addTextChangedListener(EnterCardDetailActivity.this);

        // getExtras() must be non-null here or onCreate throws; a missing key concatenates to the
        // text "null", which falls into the last branch of onClick like any other unknown value.
        PAYMENT = "" + getIntent().getExtras().getString("SLUG");
        PAYMENT_KEY = "" + getIntent().getExtras().getString("PAYMENT_KEY");
        PAYMENT_URL = "" + getIntent().getExtras().getString("PAYMENT_URL");
    }

    /**
     * Set to 1 by the key listener when a delete key is pressed, so the next text change skips the
     * automatic dash and resets it to 0.
     */
    public int keyDel;

    /**
     * Reformats whichever of the two fields has focus; each setText inside fires onTextChanged
     * again, so every branch has to stop adding separators once one has been added.
     */
    private void onTextChangedEditText(EditText edt_card_number, EditText date_edit) {

        if (edt_card_number.hasFocus()) {
            String edtPhone = edt_card_number.getText().toString();
            String[] seperatePhone = edtPhone.split("-");

            // A group longer than four characters, such as "12345" with no dash yet, marks the
            // text invalid, and the edit is rolled back to previousText below.
            boolean checkPhone = true;
            for (int i = 0; i < seperatePhone.length; i++) {

                if (seperatePhone[i].length() > 4) {
                    checkPhone = false;
                }

            }
            if (checkPhone == true) {

                // A new key listener replaces the old one on every change; returning false lets
                // the delete key still act normally.
                edt_card_number.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });

                if (keyDel == 0) {
                    int count = edt_card_number.getText().length();
                    // Adds a dash when the length reaches 4, 9 or 14: typing the fourth digit of
                    // "1234" gives count 4, (4+1)%5 is 0, and the text becomes "1234-". The
                    // re-entrant call then sees count 5 and adds nothing.
                    if ((count + 1) % 5 == 0) {
                        String[] separate = edt_card_number.getText().toString().split("-");

                        // The group limit stops a fourth dash: "1234-5678-9012-3456" has count 19
                        // and (19+1)%5 is 0, but it already splits into four groups, so nothing is
                        // appended.
                        if (count != 0 && separate.length <= 3) {
                            edt_card_number.setText(edt_card_number.getText() + "-");
                            edt_card_number.setSelection(edt_card_number.getText().length());
                        }
                    }

                    // Saved after any dash is added, so a later over-long group can be reverted to
                    // this text.
                    previousText = edt_card_number.getText().toString();
                } else {
                    previousText = edt_card_number.getText().toString();
                    keyDel = 0;
                }

            } else {
                // This setText re-enters the method through the watcher; the restored text was
                // saved only after passing the group check, so it is accepted on that pass.
                edt_card_number.setText(previousText);
            }
        } else if (date_edit.hasFocus()) {
            int count = date_edit.getText().length();
            // pos holds the expiry length from beforeTextChanged. Typing the second digit goes
            // from 1 to 2 characters, so "/" is added and the cursor moves past it. Deleting the
            // slash from "MM/" goes from 3 to 2 and is left alone.
            if (count == 2 && pos != 3) {
                date_edit.setText(date_edit.getText().toString() + "/");
                date_edit.setSelection(3);
            }
        }

    }

    public String previousText;
    /**
     * Expiry length captured before each change, read only by the date branch above.
     */
    public int pos = 0;

    /**
     * Tests the dash-free digits against each brand pattern in turn and returns the first label
     * that fits, falling back to "MasterCard" when none does. For example, "4" followed by fifteen
     * digits matches the first pattern and gives "VISA", while text containing dashes or letters
     * matches none and also gives "MasterCard".
     */
    public String GetCreditCardType(String creditCardNum) {
        String cardType = "";

        //VisaCard Pattern ie; It is starting with 4 and Digit Number of 13th and 16th.
        kotlin.text.Regex visaCardRegx = new kotlin.text.Regex("^4[0-9]{12}(?:[0-9]{3})?$");

        //Mastercard pattern Matching
        kotlin.text.Regex masterCardRegx = new kotlin.text.Regex("^5[1-5][0-9]{14}$");

        //American Express
        kotlin.text.Regex amixExpreessRegx = new kotlin.text.Regex("^3[47][0-9]{13}$");

        //Diners Cards
        kotlin.text.Regex dinerCardRegx = new kotlin.text.Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$");

        //Discover Cards
        kotlin.text.Regex discoverCardRegx = new kotlin.text.Regex("^6(?:011|5[0-9]{2})[0-9]{12}$");

        //JCB Cards
        kotlin.text.Regex jcbCardRegx = new kotlin.text.Regex("^(?:2131|1800|35\\d{3})\\d{11}$");

        if (visaCardRegx.matches(creditCardNum)) {
            cardType = "VISA";
        } else if (masterCardRegx.matches(creditCardNum)) {
            cardType = "MasterCard";
        } else if (amixExpreessRegx.matches(creditCardNum)) {
            cardType = "AEXPRESS";
        } else if (dinerCardRegx.matches(creditCardNum)) {
            cardType = "DINERS";
        } else if (discoverCardRegx.matches(creditCardNum)) {
            cardType = "DISCOVERS";
        } else if (jcbCardRegx.matches(creditCardNum)) {
            cardType = "JCB";
        } else {
            cardType = "MasterCard";
        }

        return cardType;
    }

    @Override
    public void onClick(View view) {

        // Back breaks out of the switch to the finish() at the end; every Next path returns before
        // reaching it.
        switch (view.getId()) {
            case R.id.llBack:
                break;
            case R.id.btnNext:

                // The spinner is shown before validation; askForDetails hides it again when input
                // is rejected.
                spinKit.setVisibility(View.VISIBLE);
                String edt_card_numberString = edt_card_number.getText().toString();
                String date_editString = date_edit.getText().toString();
                String cvv_editString = cvv_edit.getText().toString();

                if (PAYMENT.equals("FATOORAH")) {
                    if (edt_card_numberString.equals("") || date_editString.equals("") || cvv_editString.equals("")) {
                        askForDetails();
                        return;
                    } else {

                        // "1234-5678-9012-3456" splits into four groups that are joined back into
                        // sixteen digits; fewer than four groups, or an expiry without "/", sends
                        // the user back to the form.
                        String[] strcard_number = edt_card_numberString.split("-");
                        String[] strdate = date_editString.split("/");
                        if (strcard_number.length < 4 || strdate.length < 2) {
                            askForDetails();
                            return;
                        }
                        String number = strcard_number[0] + strcard_number[1] + strcard_number[2] + strcard_number[3];

                        // The expiry splits on "/" into month first, then year, and both stay
                        // strings on this path.
                        String month_exp = strdate[0];
                        String year_exp = strdate[1];

                        // Three configuration calls on j.r.a.g.c come before j.r.a.g.c.a. That
                        // call gets this activity, the card parts and a SaveCardResponseCallback
                        // holding the year, month and joined number.
                        j.r.a.g.c.b("" + PAYMENT_URL,
                                "" + PAYMENT_KEY);
                        j.r.a.g.c.d("MyFatoorah Payment",
                                R.color.pure_black,
                                R.color.colorPrimary, true);
                        j.r.a.g.c.c(new j.r.a.d.e.a(Double.valueOf(0.1), "KWD"),
                                "en",
                                EnterCardResponseLogger.instance);
                        j.r.a.g.c.a(this,
                                new j.r.a.d.c.a(20, 0.1),
                                new j.r.a.d.d.c("" + number, "" + month_exp, "" + year_exp, "" + cvv_editString, "test test", true, true),
                                "en",
                                new SaveCardResponseCallback(this, year_exp, month_exp, number));
                        return;

                    }
                } else if (PAYMENT.equals("SDGEXPRESS")) {
                    // No empty-field check here: empty card text splits into one group and empty
                    // expiry into one part, so both still reach askForDetails through the length
                    // test.
                    String[] strcard_number = edt_card_numberString.split("-");
                    String[] strdate = date_editString.split("/");
                    if (strcard_number.length < 4 || strdate.length < 2) {
                        askForDetails();
                        return;
                    }
                    String number = strcard_number[0] + strcard_number[1] + strcard_number[2] + strcard_number[3];

                    String month_exp = strdate[0];
                    String year_exp = strdate[1];


                    // Brand detection gets the joined digits, so the dashes never affect the
                    // match.
                    String cardType = GetCreditCardType("" + number);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("payment_option", "SDGEXPRESS");
                    map.put("token", "");
                    map.put("exp_year", "" + year_exp);
                    map.put("exp_month", "" + month_exp);
                    map.put("cc_number", "" + number);
                    map.put("card_type", "" + cardType);
                    map.put("cvv", cvv_editString);
                    try {
                        spinKit.setVisibility(View.VISIBLE);
                        // The reply comes through the listener. onResultOne parses the body into
                        // ModelGetStripeToken, always shows its message and finishes only when the
                        // result is "1". The other callbacks show the raw body or error in a
                        // Snackbar.
                        getApiManager().postRequest(EndPoints.SaveCard, new OnApiCallListeners() {
                            @Override
                            public void onResultOne(String via, String jsonString) {

                                // Only replies tagged "SAVE-CARD" are handled; any other via value
                                // is ignored.
                                if (via.equals("SAVE-CARD")) {
                                    ModelGetStripeToken getStripeToken = MainApplication.getgson().fromJson("" + jsonString, ModelGetStripeToken.class);
                                    if (getStripeToken.getResult().equals("1")) {

                                        Toast.makeText(EnterCardDetailActivity.this, "" + getStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                                        EnterCardDetailActivity.this.finish();
                                    } else {
                                        Toast.makeText(EnterCardDetailActivity.this, "" + getStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onResultZero(String via, String jsonString) {
                                Snackbar.make(rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onApiParseException(String via, String jsonString) {
                                Snackbar.make(rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onError(String via, com.androidnetworking.error.ANError apiErrorInfo) {

                                Snackbar.make(rootView, "" + apiErrorInfo, Snackbar.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onProgress(String via, String message) {

                            }

                        }, map);
                    } catch (Exception e) {
                        // Exceptions thrown while issuing the request are only printed, and the
                        // spinner stays visible.
                        e.printStackTrace();
                    }
                    return;
                } else {
                    if (edt_card_numberString.equals("") || date_editString.equals("") || cvv_editString.equals("")) {
                        askForDetails();
                        return;
                    } else {
                        // Month and year go through Integer.parseInt below, so both parts are
                        // checked with isNumeric first to keep a NumberFormatException out of the
                        // click handler.
                        String[] strdate = date_editString.split("/");
                        if (strdate.length < 2 || !isNumeric(strdate[0]) || !isNumeric(strdate[1])) {
                            askForDetails();
                            return;
                        }
                        String month_exp = strdate[0];
                        String year_exp = strdate[1];

                        // Unlike the other two branches, this one passes the number to j.z.a.n.c
                        // with its dashes still in place.
                        j.z.a.n.c card = new j.z.a.n.c(edt_card_numberString,
                                Integer.valueOf(Integer.parseInt(month_exp)),
                                Integer.valueOf(Integer.parseInt(year_exp)),
                                cvv_editString);

                        try {
                            final j.z.a.e_2 stripe = new j.z.a.e_2(getApplicationContext(), "");

                            // The callback runs later. On success, token.a becomes the "token"
                            // field of a SaveCard post marked "STRIPE". On failure, the spinner
                            // hides and the enter_card_number string is shown.
                            stripe.a(card, new l_2() {
                                @Override
                                public void onSuccess(k_2 token) {
                                    String Id = "";
                                    Id = Id + token.a;
                                    // Hidden when the token callback arrives and shown again just
                                    // below for the save request.
                                    spinKit.setVisibility(View.GONE);

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("payment_option", "STRIPE");
                                    map.put("token", "" + Id);
                                    try {
                                        spinKit.setVisibility(View.VISIBLE);
                                        getApiManager().postRequest(EndPoints.SaveCard, new OnApiCallListeners() {
                                            @Override
                                            public void onResultOne(String via, String jsonString) {

                                                if (via.equals("SAVE-CARD")) {
                                                    ModelGetStripeToken getStripeToken = MainApplication.getgson().fromJson("" + jsonString, ModelGetStripeToken.class);
                                                    if (getStripeToken.getResult().equals("1")) {

                                                        Toast.makeText(EnterCardDetailActivity.this, "" + getStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                                                        EnterCardDetailActivity.this.finish();
                                                    } else {
                                                        Toast.makeText(EnterCardDetailActivity.this, "" + getStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onResultZero(String via, String jsonString) {
                                                Snackbar.make(rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();

                                            }

                                            @Override
                                            public void onApiParseException(String via, String jsonString) {
                                                Snackbar.make(rootView, "" + jsonString, Snackbar.LENGTH_SHORT).show();

                                            }

                                            @Override
                                            public void onError(String via, com.androidnetworking.error.ANError apiErrorInfo) {

                                                Snackbar.make(rootView, "" + apiErrorInfo, Snackbar.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onProgress(String via, String message) {

                                            }

                                        }, map);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    spinKit.setVisibility(View.GONE);
                                    Toast.makeText(EnterCardDetailActivity.this, getString(R.string.enter_card_number), Toast.LENGTH_SHORT).show();
                                    Log.e("err", e.toString());
                                }
                            });
                            return;
                        } catch (Exception e) {
                            // Exceptions thrown while building the client or starting the call end
                            // here, with the exception text shown in a toast.
                            spinKit.setVisibility(View.GONE);
                            Toast.makeText(EnterCardDetailActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("exception ", e.toString());
                            return;
                        }
                    }
                }

            default:
                return;
        }
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for both watched fields but always records the expiry length, since only the date
        // branch reads pos.
        EditText date_edit = (EditText) findViewById(R.id.date_edit);
        pos = date_edit.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Views are looked up by id and both are passed, so the helper can choose the focused one.
        EditText edt_card_number = (EditText) findViewById(R.id.edt_card_number);
        EditText date_edit = (EditText) findViewById(R.id.date_edit);
        onTextChangedEditText(edt_card_number, date_edit);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /** A form that can't be sent: the spinner stops and the driver is asked to fill it in. */
    private void askForDetails() {
        spinKit.setVisibility(View.GONE);
        Toast.makeText(EnterCardDetailActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts whatever Integer.parseInt accepts, so a signed value such as "+5" also passes.
     */
    private boolean isNumeric(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
