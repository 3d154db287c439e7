/*
 * Shows the user's saved cards for one payment option and turns a tap on a card into either a card
 * selection or a wallet top-up. onCreate copies the option, amount and gateway settings from the
 * launching intent into fields. onResume and pull-to-refresh then clear the list and call
 * fetchCard, which fills it with one HolderCardDetail per card. Each holder reports either a
 * delete, which calls the server and reloads the list, or a tap. A tap posts a ModelEvent and
 * closes when AMOUNT is "XYZ"; otherwise it asks for confirmation and runs the flow chosen by
 * PAYMENT. onAddNewButtonClick uses the same PAYMENT value to pick how a new card is added.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.holders.HolderCardDetail;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;
import com.ixromex.multiserviceoperator.models.ModelEvent;
import com.ixromex.multiserviceoperator.models.ModelPayHere;
import com.ixromex.multiserviceoperator.models.ModelRedirectResponse;
import com.ixromex.multiserviceoperator.models.ModelViewCards;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

/**
 * Relies on getApiManager, getSessionmanager, getConfigurationManager, handleApiErroCode,
 * showErrorDialoge and attachRootView, none of which is defined in this class. Every network
 * result comes back through OnApiCallListeners callbacks, and those callbacks update views and
 * start activities directly.
 */
public class CardListActivity extends BaseActivity {

    private String slug;
    /**
     * Pull-to-refresh container. fetchCard's onProgress turns its spinner on, and its
     * parse-exception, result-one and result-zero callbacks turn it off; onError does not touch
     * it.
     */
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * List that card holders are appended to. fetchCard never clears it, so each caller must empty
     * it first.
     */
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    @BindView(R.id.addNew)
    public TextView addNew;

    /**
     * Last parsed ViewCard reply, replaced on each successful fetch; it stays null until the first
     * reply arrives.
     */
    public ModelViewCards modelViewCards = null;
    /**
     * Kept in a field so the dialog's own OK callback can reach and dismiss the instance that
     * onResultZero created.
     */
    public AlertBottonDialog alertBottonDialog;
    /**
     * Top-up amount from the TOP_UP_AMOUNT extra; it stays "" when the extra is absent. The value
     * "XYZ" switches card taps to selection mode instead of payment, and the FATOORAH branch
     * parses it as a double.
     */
    public String AMOUNT = "";
    /**
     * Payment option name, compared with exact, case-sensitive equals against PAYSTACK,
     * SDGEXPRESS, FATOORAH, PAYHERE and PayGate. Any other value, including the text "null",
     * matches no branch.
     */
    private String PAYMENT = "";
    /**
     * Request address taken from the PAYMENT_REDIRECT_URL extra and used as the full URL for
     * PayGate calls; it stays null if the intent carried no extras.
     */
    private String url;
    private String PAYMENT_URL = "";
    private String PAYMENT_KEY = "";
    private String redirect_url;
    /**
     * PAYMENT_ID extra, sent as payment_option_id in both PayGate requests.
     */
    private String payment_id;

    /**
     * Binds views and registers the refresh listener but does not load cards itself; onResume
     * always follows onCreate and performs the first fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        // Must run before rootView, SwipeRefreshLayout and placeholder are used below, because
        // those fields stay null until ButterKnife binds them.
        ButterKnife.bind(this, getWindow().getDecorView());

        attachRootView(rootView);

        // If getExtras() returns null, the first line throws and the empty catch swallows the
        // exception. All fields then keep their initial values: AMOUNT and PAYMENT stay "", and
        // url and payment_id stay null.
        try {
            // The "" default keeps AMOUNT at "" when the key is missing. The other reads have no
            // default, so a missing key becomes the four-letter text "null" through concatenation;
            // for example, PAYMENT becomes "null" and no branch matches.
            AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT", "");
            PAYMENT = "" + getIntent().getExtras().getString("PAYMENT_METHOD");
            url = "" + getIntent().getExtras().getString("PAYMENT_REDIRECT_URL");
            PAYMENT_KEY = "" + getIntent().getExtras().getString("PAYMENT_KEY");
            PAYMENT_URL = "" + getIntent().getExtras().getString("PAYMENT_URL");
            payment_id = "" + getIntent().getExtras().getString("PAYMENT_ID");

        } catch (Exception e) {
        }

        // A pull empties the list and refetches; without removeAllViews, the new holders would be
        // appended below the old ones.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    placeholder.removeAllViews();
                    fetchCard();

                } catch (Exception e) {
                    // Any exception while clearing or starting the fetch is only logged, and the
                    // spinner is left as it was.
                    Log.e("CardListActivity", "Exception caught while calling API " + e.getMessage());
                }
            }
        });


    }

    /**
     * Asks the PayHereCard endpoint for a PayHere session for this PAYMENT with type "2", then
     * opens PayHereActivity with the fields of the reply. Only onResultOne acts; the other
     * callbacks are empty, so a failed call leaves the screen unchanged and shows nothing.
     */
    private void callApiPAy() {
        HashMap<String, String> map = new HashMap<>();

        map.put("payment_option", "" + PAYMENT);
        map.put("type", "2");

        getApiManager().postRequest(EndPoints.PayHereCard, new OnApiCallListeners() {

            @Override
            public void onApiParseException(String tag, String message) {

            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {

            }

            @Override
            public void onProgress(String tag, String what) {

            }

            @Override
            public void onResultOne(String tag, String response) {

                ModelPayHere modelwalletamount = MainApplication.getgson().fromJson("" + response, ModelPayHere.class);

                // Each extra is prefixed with "", so a null field arrives as the text "null"
                // rather than null. The amount comes from this screen's AMOUNT, not from the
                // server reply.
                startActivity(new Intent(CardListActivity.this, PayHereActivity.class).putExtra("merchant_id", "" + modelwalletamount.getData().getMerchant_id())
                        .putExtra("url", "" + modelwalletamount.getData().getUrl())
                        .putExtra("notify_url", "" + modelwalletamount.getData().getNotify_url())
                        .putExtra("return_url", "" + modelwalletamount.getData().getReturn_url())
                        .putExtra("cancel_url", "" + modelwalletamount.getData().getCancel_url())
                        .putExtra("order_id", "" + modelwalletamount.getData().getOrder_id())
                        .putExtra("items", "" + modelwalletamount.getData().getItems())
                        .putExtra("currency", "" + modelwalletamount.getData().getCurrency())
                        .putExtra("first_name", "" + modelwalletamount.getData().getFirst_name())
                        .putExtra("last_name", "" + modelwalletamount.getData().getLast_name())
                        .putExtra("email", "" + modelwalletamount.getData().getEmail())
                        .putExtra("phone", "" + modelwalletamount.getData().getPhone())
                        .putExtra("address", "" + modelwalletamount.getData().getAddress())
                        .putExtra("city", "" + modelwalletamount.getData().getCity())
                        .putExtra("country", "" + modelwalletamount.getData().getCountry())

                        .putExtra("amount", "" + AMOUNT)


                );
            }

            @Override
            public void onResultZero(String tag, String msg) {

            }
        }, map);


    }

    /**
     * Posts payment_option to ViewCard and fills placeholder from the reply. It only appends, so
     * callers must clear placeholder first, as onRefresh, onResume and the delete callback do.
     */
    public final void fetchCard() {
        HashMap<String, String> map = new HashMap<>();
        map.put("payment_option", "" + PAYMENT);
        getApiManager().postRequest(EndPoints.ViewCard, new OnApiCallListeners() {//ViewCard
            @Override
            public void onProgress(String tag, String what) {
                SwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onApiParseException(String tag, String msg) {
                SwipeRefreshLayout.setRefreshing(false);
                showErrorDialoge("" + tag, "" + msg);
            }

            @Override
            public void onResultOne(String tag, String response) {
                SwipeRefreshLayout.setRefreshing(false);

                // Stored in the field before the size check, so modelViewCards holds the latest
                // reply even when that reply contains no cards.
                modelViewCards = MainApplication.getgson().fromJson("" + response, ModelViewCards.class);
                // A null data list throws a NullPointerException on size(). The catch shows it as
                // an error dialog tagged setDataOnView.
                try {
                    if (modelViewCards.getData().size() > 0) {
                        setDataOnView(modelViewCards);

                    } else {
                        modelViewCards.getMessage();
                        // Zero cards adds a single no-data holder instead, so the list is not
                        // blank after a successful empty reply.
                        placeholder.addView(new HolderNoDataFound(getString(R.string.no_card_added), "000000"));
                    }
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", "" + e.getMessage());
                }
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                // Hands the network error to handleApiErroCode together with a callback that calls
                // fetchCard again.
                handleApiErroCode(apiErrorModal, () -> fetchCard());
            }

            @Override
            public void onResultZero(final String tag, String msg) {
                // A zero result shows a non-cancelable bottom dialog with the server's message;
                // only its OK button closes it.
                alertBottonDialog = AlertBottonDialog.newInstance("" + tag, "" + msg, new AlertBottonDialog.OnAlertDialogDismissListener() {
                    @Override
                    public void onOkClick() {
                        alertBottonDialog.dismiss();
                    }
                });
                alertBottonDialog.setCancelable(false);
                alertBottonDialog.show(getSupportFragmentManager(), "alert");
                SwipeRefreshLayout.setRefreshing(false);

            }
        }, map);
    }

    /**
     * Adds one HolderCardDetail per card, in list order. Each holder gets two listeners: the first
     * handles a delete and receives the card id; the second handles a tap on the card and receives
     * the id and its token.
     */
    private void setDataOnView(final ModelViewCards modelViewCards) {
        for (int i = 0; i < modelViewCards.getData().size(); i++) {
            placeholder.addView(new HolderCardDetail(this, modelViewCards.getData().get(i), new HolderCardDetail.OnHolderListener() {
                @Override
                public void onOkClick(String Card_id) {
                    // Delete posts only card_id to DeleteCard. On onResultOne it toasts, clears
                    // the list and refetches, so the card disappears only after the server
                    // confirms; every other outcome is ignored and the list stays as it is.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("card_id", "" + Card_id);
                    try {
                        getApiManager().postRequest(EndPoints.DeleteCard, new OnApiCallListeners() {
                            @Override
                            public void onProgress(String tag, String what) {

                            }

                            @Override
                            public void onApiParseException(String tag, String msg) {

                            }

                            @Override
                            public void onResultOne(String tag, String response) {
                                    Toast.makeText(CardListActivity.this,"card deleted successfully",Toast.LENGTH_SHORT).show();
                                    try {
                                        placeholder.removeAllViews();
                                        fetchCard();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                            }

                            @Override
                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {

                            }

                            @Override
                            public void onResultZero(String tag, String msg) {

                            }
                        }, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new HolderCardDetail.OnHolderRootListener() {

                // Chooses one of three paths from AMOUNT: "XYZ" hands the card back, "" does
                // nothing, and any other value asks for confirmation and pays.
                @Override
                public void onOkClick(String Card_id, String TOKEN) {


                    // Card selection only: report the chosen card and close
                    if (AMOUNT.equals("XYZ")) {
                        ModelEvent myEvent = new ModelEvent();
                        // PAYMENT_ID is read straight from the intent rather than from payment_id,
                        // so a missing extra puts null here. The name, by contrast, is prefixed
                        // with "" and becomes the text "null".
                        myEvent.setPayment_option(getIntent().getStringExtra("PAYMENT_ID"));
                        myEvent.setPayment_option_name("" + getIntent().getStringExtra("payment_option_name"));
                        myEvent.setCard_id("" + Card_id);
                        // Any subscriber to ModelEvent on the default EventBus receives the chosen
                        // card id; finish then returns to the previous screen.
                        org.greenrobot.eventbus.EventBus.getDefault().post(myEvent);

                        finish();
                        return;
                    }
                    // With no amount there is nothing to charge, so the tap is ignored.
                    if (AMOUNT.equals(""))
                        return;

                    try {
                        Log.e("CardListActivity", "Now GPS Status = false, Now Showing Dialog");
                        // This confirmation dialog gates every payment: Cancel only closes it, and
                        // OK runs the branch that matches PAYMENT.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CardListActivity.this);
                        builder.setTitle(R.string.are_you_sure);
                        builder.setMessage(R.string.are_you_sure_you_want_to_proceed_transaction).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Internal Payment Handling for Gateways are going to be here

                                    if (PAYMENT.equals("PAYSTACK")) {

                                        // PAYSTACK charges the saved card through MakePaymentCard,
                                        // sending card_id, the amount and the session currency.
                                        // Only a result of "1" goes on to credit the wallet.
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("card_id", "" + Card_id);
                                        map.put("amount", "" + AMOUNT);
                                        map.put("currency", getSessionmanager().getCurrency());

                                        getApiManager().postRequest(EndPoints.MakePaymentCard, new OnApiCallListeners() {
                                            @Override
                                            public void onProgress(String tag, String what) {

                                            }

                                            @Override
                                            public void onApiParseException(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultOne(String tag, String response) {

                                                ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);

                                                // getResult() is compared with the string "1". Any
                                                // other value, such as "0", toasts the server
                                                // message and stops without crediting the wallet.
                                                if (modelAddMoney.getResult().equals("1")) {
                                                    Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                                    // The second step records the top-up with
                                                    // AddMoneyinWallet, using the same AMOUNT and
                                                    // payment_method "1". It is sent only from inside
                                                    // the successful charge callback, so the wallet is
                                                    // never credited before the card is charged.
                                                    HashMap<String, String> map = new HashMap<>();

                                                    map.put("amount", "" + AMOUNT);
                                                    map.put("payment_method", "1");
                                                    map.put("receipt_number", "Test");
                                                    map.put("description", "Test");

                                                    try {
                                                        getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                                            @Override
                                                            public void onProgress(String tag, String what) {

                                                            }

                                                            @Override
                                                            public void onApiParseException(String tag, String msg) {
                                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onResultOne(String tag, String response) {

                                                                ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
                                                                Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

                                                                // On success the user lands on WalletActivity and
                                                                // this screen finishes, so Back does not return to
                                                                // the card list.
                                                                startActivity(new Intent(CardListActivity.this, WalletActivity.class));

                                                                finish();
                                                            }

                                                            @Override
                                                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                                Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onResultZero(String tag, String msg) {
                                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }, map);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultZero(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }, map);
                                        // Dismissed as soon as the request is sent, not when it
                                        // finishes; the outcome arrives later as toasts.
                                        dialog.dismiss();
                                    } else if (PAYMENT.equals("SDGEXPRESS")) {

                                        // SDGEXPRESS skips the card charge and calls
                                        // AddMoneyinWallet directly, so Card_id is never sent.
                                        HashMap<String, String> map = new HashMap<>();

                                        map.put("amount", "" + AMOUNT);
                                        map.put("payment_method", "1");
                                        map.put("receipt_number", "Test");
                                        map.put("description", "Test");

                                        try {
                                            getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                                @Override
                                                public void onProgress(String tag, String what) {

                                                }

                                                @Override
                                                public void onApiParseException(String tag, String msg) {
                                                    Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onResultOne(String tag, String response) {

                                                    ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
                                                    // The server message is toasted whatever the reply
                                                    // holds, and the screen then moves to
                                                    // WalletActivity.
                                                    Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

                                                    startActivity(new Intent(CardListActivity.this, WalletActivity.class));

                                                    finish();
                                                }

                                                @Override
                                                public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                    Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onResultZero(String tag, String msg) {

                                                    Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }, map);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (PAYMENT.equals("FATOORAH")) {

                                        String Payment_url = "";
                                        String Api_secret_key = "";

                                        // Scans the configured payment options for the one whose
                                        // slug equals FATOORAH, ignoring case. There is no break,
                                        // so the last match wins; if nothing matches, both values
                                        // stay "".
                                        for (int i = 0; i < getConfigurationManager().getpaymentoption().size(); i++) {
                                            if (getConfigurationManager().getpaymentoption().get(i).getSlug().equalsIgnoreCase("FATOORAH")) {
                                                Payment_url = getConfigurationManager().getpaymentoption().get(i).getParams_arr().getPayment_url();
                                                Api_secret_key = getConfigurationManager().getpaymentoption().get(i).getParams_arr().getApi_secret_key();
                                            }
                                        }
                                        // These calls take the URL and secret key found above, and
                                        // they run before the invoice item and card data are
                                        // built.
                                        j.r.a.g.c.b("" + Payment_url, "" + Api_secret_key);

                                        j.r.a.g.c.d("MyFatoorah Payment", R.color.pure_black, R.color.colorPrimary, true);

                                        j.r.a.g.c.c(new j.r.a.d.e.a(0.1, "KWD"), "en", payment.callbacks.PaymentResponseLogger.instance);

                                        // Double.parseDouble throws a NumberFormatException for
                                        // text such as "abc" or "null"; the outer catch only logs
                                        // it, and the dialog still closes. For example, "12.5"
                                        // becomes 12.5.
                                        j.r.a.d.c.a invoiceItemList = new j.r.a.d.c.a(20, Double.parseDouble(AMOUNT));
                                        // For example, a token of "[tok]" yields "tok". A token
                                        // shorter than two characters makes substring throw, and
                                        // so does a null token; both end in the outer catch.
                                        String s = TOKEN;
                                        // Drop the first and last character of the token
                                        j.r.a.d.d.c payfortData = new j.r.a.d.d.c("" + s.substring(1, s.length() - 1));
                                        // The activity is passed both as the context and to a new
                                        // CardPaymentResponseCallback. This branch sends no
                                        // request through getApiManager.
                                        j.r.a.g.c.a(CardListActivity.this /** Activity Context **/,
                                                invoiceItemList,
                                                payfortData,
                                                "en", /** language **/
                                                new payment.callbacks.CardPaymentResponseCallback(CardListActivity.this)
                                        );

                                    } else if (PAYMENT.equals("PAYHERE")) {

                                        // PAYHERE follows the same two-step chain as PAYSTACK:
                                        // charge the saved card with MakePaymentCard, then, on
                                        // result "1", credit the wallet with AddMoneyinWallet.
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("card_id", "" + Card_id);
                                        map.put("amount", "" + AMOUNT);
                                        map.put("currency", getSessionmanager().getCurrency());

                                        getApiManager().postRequest(EndPoints.MakePaymentCard, new OnApiCallListeners() {
                                            @Override
                                            public void onProgress(String tag, String what) {

                                            }

                                            @Override
                                            public void onApiParseException(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultOne(String tag, String response) {

                                                ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);


                                                // A result other than "1" shows the server message
                                                // and leaves the wallet untouched.
                                                if (modelAddMoney.getResult().equals("1")) {
                                                    Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                                    HashMap<String, String> map = new HashMap<>();

                                                    map.put("amount", "" + AMOUNT);
                                                    map.put("payment_method", "1");
                                                    map.put("receipt_number", "Test");
                                                    map.put("description", "Test");

                                                    try {
                                                        getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
                                                            @Override
                                                            public void onProgress(String tag, String what) {

                                                            }

                                                            @Override
                                                            public void onApiParseException(String tag, String msg) {
                                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onResultOne(String tag, String response) {

                                                                ModelAddMoney modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelAddMoney.class);
                                                                Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

                                                                startActivity(new Intent(CardListActivity.this, WalletActivity.class));

                                                                finish();
                                                            }

                                                            @Override
                                                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                                Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onResultZero(String tag, String msg) {
                                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }, map);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    Toast.makeText(CardListActivity.this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultZero(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }, map);
                                        dialog.dismiss();
                                    } else if (PAYMENT.equals("PayGate")) {


                                        // PayGate with a saved card sends new_card and save_card
                                        // as "2", whereas the add-new path sends "1". card_id and
                                        // amount are put twice; the HashMap keeps one entry per
                                        // key, holding the latest value.
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("card_id", "" + Card_id);
                                        map.put("amount", "" + AMOUNT);
                                        map.put("currency", getSessionmanager().getCurrency());
                                        map.put("card_id", "" + Card_id);
                                        map.put("amount", AMOUNT);
                                        map.put("type", "2");
                                        map.put("new_card", "2");
                                        map.put("save_card", "2");
                                        map.put("payment_option_id", payment_id + "");

                                        // The request goes to url from PAYMENT_REDIRECT_URL rather
                                        // than to an EndPoints constant. It is the text "null"
                                        // when that extra was missing, and null when the intent
                                        // had no extras at all.
                                        getApiManager().postRequestString(url, new OnApiCallListeners() {
                                            @Override
                                            public void onProgress(String tag, String what) {

                                            }

                                            @Override
                                            public void onApiParseException(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultOne(String tag, String response) {

                                                ModelRedirectResponse modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelRedirectResponse.class);


                                                // Double quotes are stripped from webview_url, so a
                                                // value of "\"abc\"" becomes abc. That value and
                                                // TOP_UP_AMOUNT go to PayGateActivity, and this
                                                // screen finishes.
                                                Intent intent = new Intent(CardListActivity.this, PayGateActivity.class).putExtra("data", "" + modelAddMoney.getData().getWebview_url().replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + AMOUNT);
                                                startActivity(intent);
                                                finish();


                                            }

                                            @Override
                                            public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                                                Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResultZero(String tag, String msg) {
                                                Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }, map);
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    // Any exception thrown while starting a branch is only logged,
                                    // not shown to the user.
                                    Log.e("CardListActivity", "Exception caught while calling API " + e.getMessage());
                                }

                                // Runs for every branch and after exceptions too, so pressing OK
                                // always closes the dialog; dismissing a dialog that is already
                                // dismissed has no effect.
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } catch (Exception e) {
                        // Errors while building or showing the confirmation dialog appear as a
                        // Snackbar on rootView.
                        Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                }
            }));
        }
    }

    /**
     * Starts adding a card for the current PAYMENT. PayGate requests a web page, FATOORAH and
     * SDGEXPRESS open EnterCardDetailActivity, PAYSTACK opens PayStackActivity, and PAYHERE calls
     * callApiPAy; any other value does nothing.
     */
    public void onAddNewButtonClick(View view) {

        if (PAYMENT.equals("PayGate")) {

            HashMap<String, String> map = new HashMap<>();

            // new_card and save_card are "1" here and "2" on the saved-card path. Otherwise this
            // request matches the saved-card one, except that it carries no card_id or currency.
            map.put("type", "2");
            map.put("amount", "" + AMOUNT);
            map.put("new_card", "1");
            map.put("save_card", "1");
            map.put("payment_option_id", payment_id + "");

            // redirect_url holds a copy of url for this request.
            redirect_url = url;
            getApiManager().postRequestString(redirect_url, new OnApiCallListeners() {
                @Override
                public void onProgress(String tag, String what) {

                }

                @Override
                public void onApiParseException(String tag, String msg) {
                    Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResultOne(String tag, String response) {

                    // Applies the same quote stripping and hand-off to PayGateActivity as the
                    // saved-card PayGate reply.
                    ModelRedirectResponse modelAddMoney = MainApplication.getgson().fromJson("" + response, ModelRedirectResponse.class);


                    Intent intent = new Intent(CardListActivity.this, PayGateActivity.class).putExtra("data", "" + (modelAddMoney.getData().getWebview_url()).replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + AMOUNT);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onError(String tag, com.androidnetworking.error.ANError apiErrorModal) {
                    Toast.makeText(CardListActivity.this, "" + apiErrorModal, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResultZero(String tag, String msg) {
                    Toast.makeText(CardListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            }, map);
        } else if (PAYMENT.equals("FATOORAH")) {
            // FATOORAH passes the slug, key and URL from the intent and starts for a result with
            // request code 100. The list reloads in onResume once the user returns.
            Intent intent = new Intent(this, EnterCardDetailActivity.class);
            intent.putExtra("SLUG", "" + PAYMENT);
            intent.putExtra("PAYMENT_KEY", "" + PAYMENT_KEY);
            intent.putExtra("PAYMENT_URL", "" + PAYMENT_URL);
            startActivityForResult(intent, 100);
        } else if (PAYMENT.equals("PAYSTACK")) {
            // PAYSTACK opens its own screen with no extras; any card added there appears through
            // the onResume refetch.
            startActivity(new Intent(this, PayStackActivity.class));
        } else if (PAYMENT.equals("PAYHERE")) {


            callApiPAy();
        } else if (PAYMENT.equals("SDGEXPRESS")) {
            // SDGEXPRESS passes the slug and a PUBLIC_KEY extra and starts without waiting for a
            // result.
            Intent intent = new Intent(this, EnterCardDetailActivity.class).putExtra("PUBLIC_KEY", "");
            intent.putExtra("SLUG", "" + PAYMENT);
            startActivity(intent);

        }
    }

    public void onBackButtonClick(View v) {
        finish();
    }

    /**
     * Runs after onCreate and on every return to this screen, so the card list reloads after a
     * card is added elsewhere. It clears placeholder first because fetchCard only appends.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            placeholder.removeAllViews();
            fetchCard();
        } catch (Exception e) {
            // Exceptions here are logged at debug level only.
            Log.d("CardListActivity", "Exception caught while calling API " + e.getMessage());
        }

    }
}
