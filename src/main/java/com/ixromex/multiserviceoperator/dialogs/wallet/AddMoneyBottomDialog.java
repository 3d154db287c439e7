/*
 * Builds its whole UI at creation time from the cached configuration. Each wallet package becomes
 * a button that copies its amount into the input. Each payment option except CASH and WALLET
 * becomes a radio button whose id is its index in options, so the checked id maps straight back to
 * an option. On the add button, onAddMoneyClick checks the amount and the choice, then takes one
 * of two routes. Slugs in ASKED_FIRST first post MakePaymentOnline and build the gateway intent
 * from the answer; every other slug builds the intent from its own slug and params. Both routes
 * end in open, which starts the screen, informs the listener and closes the sheet.
 */
package com.ixromex.multiserviceoperator.dialogs.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.payment.BeyonicMobileActivity;
import com.ixromex.multiserviceoperator.activity.PayBoxActivity;
import com.ixromex.multiserviceoperator.activity.QuickPayAactivity;
import com.ixromex.multiserviceoperator.activity.payment.CardListActivity;
import com.ixromex.multiserviceoperator.activity.payment.EnterCardDetailActivity;
import com.ixromex.multiserviceoperator.activity.payment.KPAYActivity;
import com.ixromex.multiserviceoperator.activity.payment.MyCinetPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.NginusActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaygoActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaypalWebview;
import com.ixromex.multiserviceoperator.activity.payment.PeachPaymentWebviewActivity;
import com.ixromex.multiserviceoperator.activity.payment.ProxyPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.RazorpayActivity;
import com.ixromex.multiserviceoperator.activity.payment.TinggActivity;
import com.ixromex.multiserviceoperator.activity.payment.Yoko_webview;
import com.ixromex.multiserviceoperator.activity.payment.ZaadPaymentActivity;
import com.ixromex.multiserviceoperator.activity.payment.waveWebView;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OrangeMoney;
import com.ixromex.multiserviceoperator.common.TouchPayActivity;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet to top up the wallet: the driver enters an amount (or taps one of the configured
 * packages), picks one of the configured online payment options and is sent to that gateway's
 * screen with the amount as TOP_UP_AMOUNT (after asking the backend for the payment where that screen needs it).
 * The gateway screens credit the wallet themselves.
 */
public class AddMoneyBottomDialog extends BaseBottomDialouge {

    public interface OnAddMoneyListener {
        void onMoneyAdded();
    }

    /**
     * Set only through the one-argument constructor or getintstance; otherwise it is null, and
     * open skips the callback.
     */
    private OnAddMoneyListener onAddMoneyListener;
    public EditText amountEdt;
    public LinearLayout packagesContainer;
    public RadioGroup paymentOptionsGroup;
    public Button addMoneyButton;
    /** The online options, in the order of the radio buttons (a button's id is its index). */
    public List<ModelConfiguration.DataBean.PaymentOptionBean> options = new ArrayList<>();
    /** Gateways whose screen needs the payment (its page, reference or transaction) from the backend first. */
    private static final List<String> ASKED_FIRST = Arrays.asList("PAYPAL", "PEACH", "PAYBOX", "QUICKPAY", "WAVE", "PROXYPAY", "CINETPAY", "SAMPAY");

    public AddMoneyBottomDialog() {
    }

    public AddMoneyBottomDialog(OnAddMoneyListener onAddMoneyListener) {
        this.onAddMoneyListener = onAddMoneyListener;
    }

    /**
     * Equivalent to the one-argument constructor. The listener lives only in the field, not in
     * fragment arguments.
     */
    public static AddMoneyBottomDialog getintstance(OnAddMoneyListener onAddMoneyListener) {
        return new AddMoneyBottomDialog(onAddMoneyListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_money_dialog, container, false);
        attachRootView(view);
        amountEdt = view.findViewById(R.id.amount_edt);
        packagesContainer = view.findViewById(R.id.packages_container);
        paymentOptionsGroup = view.findViewById(R.id.payment_options_group);
        addMoneyButton = view.findViewById(R.id.add_money_button);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());

        // Null from the configuration manager means no packages, and the container stays empty.
        // Each button shows its package amount and, when tapped, overwrites the amount field: a
        // package of 500 sets the input to "500".
        List<ModelConfiguration.DataBean.GeneralConfigBean.DriverWalletPackageBean> packages = getConfigurationManager().getDriverWalletPackages();
        if (packages != null) {
            for (ModelConfiguration.DataBean.GeneralConfigBean.DriverWalletPackageBean walletPackage : packages) {
                Button button = new Button(context);
                button.setText("" + walletPackage.getAmount());
                // The lambda captures this iteration's walletPackage, so every button fills in its
                // own amount rather than the last one's.
                button.setOnClickListener(v -> amountEdt.setText("" + walletPackage.getAmount()));
                packagesContainer.addView(button);
            }
        }

        List<ModelConfiguration.DataBean.PaymentOptionBean> paymentOptions = getConfigurationManager().getpaymentoption();
        if (paymentOptions != null) {
            // The "" + prefix turns a null slug into the text "null" instead of throwing, so such
            // an option is kept and listed.
            for (ModelConfiguration.DataBean.PaymentOptionBean option : paymentOptions) {
                // Cash and the wallet itself can't top the wallet up.
                if (("" + option.getSlug()).equalsIgnoreCase("CASH") || ("" + option.getSlug()).equalsIgnoreCase("WALLET")) {
                    continue;
                }
                RadioButton radioButton = new RadioButton(context);
                // The id is the option's index in options before it is added: the first kept
                // option gets 0, the next 1, and so on, even when skipped CASH or WALLET entries
                // sat between them in the configuration.
                radioButton.setId(options.size());
                radioButton.setText("" + option.getName());
                paymentOptionsGroup.addView(radioButton);
                // Adding after setId keeps ids and indices in step. Adding first would shift every
                // id by one and open the wrong gateway.
                options.add(option);
            }
        }

        addMoneyButton.setOnClickListener(v -> onAddMoneyClick());
        return view;
    }

    public void onAddMoneyClick() {
        // Only emptiness is checked here. The text is forwarded exactly as typed; of all the
        // branches, only CINETPAY parses it in this class.
        String amount = amountEdt.getText().toString().trim();
        // getCheckedRadioButtonId returns -1 when nothing is checked. The range check below turns
        // that into the select-option toast.
        int selected = paymentOptionsGroup.getCheckedRadioButtonId();
        if (amount.length() == 0) {
            Toast.makeText(context, "" + getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (selected < 0 || selected >= options.size()) {
            Toast.makeText(context, "" + getString(R.string.select_payment_option), Toast.LENGTH_SHORT).show();
            return;
        }
        // The slug is upper-cased for the lookup, so "PayPal" and "paypal" both take the backend
        // route. askPayment reaches open on its own, hence the return.
        if (ASKED_FIRST.contains(("" + options.get(selected).getSlug()).toUpperCase())) {
            askPayment(options.get(selected), amount);
            return;
        }
        // A slug known to neither route gives null and only a toast, and the sheet stays open so
        // another option can be picked.
        Intent intent = getGatewayIntent(options.get(selected));
        if (intent == null) {
            Toast.makeText(context, "" + getString(R.string.payment_option_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        open(intent, amount);
    }

    /**
     * Adds the amount as TOP_UP_AMOUNT on top of the gateway's own extras. onMoneyAdded fires as
     * soon as the screen is launched, not when the payment finishes, and then the sheet closes.
     */
    private void open(Intent intent, String amount) {
        startActivity(intent.putExtra("TOP_UP_AMOUNT", amount));
        if (onAddMoneyListener != null) {
            onAddMoneyListener.onMoneyAdded();
        }
        dismiss();
    }

    /** Asks the backend for the payment of a gateway in ASKED_FIRST, then opens that gateway's screen with it. */
    private void askPayment(ModelConfiguration.DataBean.PaymentOptionBean option, String amount) {
        // The body carries the amount, the chosen option's id and DRIVER as the caller. The
        // answer's data supplies the page, return addresses and transaction id that
        // getPaymentIntent places into extras.
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("payment_option_id", "" + option.getId());
        map.put("calling_from", "DRIVER");
        getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
            @Override
            public void onResultOne(String tag, String json) {
                // Every gateway on this route is parsed with Tingg's payment model;
                // getPaymentIntent then picks the fields it needs by slug.
                TinggActivity.ModelMakePayment payment = MainApplication.getgson().fromJson(json, TinggActivity.ModelMakePayment.class);
                open(getPaymentIntent(option, amount, payment.getData()), amount);
            }

            @Override
            public void onResultZero(String tag, String message) {
                // A refusal only shows the server's message. The sheet stays open, so the driver
                // can choose another option.
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError error) {
                // The retry passed to handleApiErroCode repeats the same request with the same
                // option and amount.
                handleApiErroCode(error, () -> askPayment(option, amount));
            }

            @Override
            public void onProgress(String tag, String message) {
            }

            @Override
            public void onApiParseException(String tag, String message) {
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        }, map);
    }

    /** The screen of a gateway in ASKED_FIRST with the payment the backend answered (its page, return addresses, transaction). */
    private Intent getPaymentIntent(ModelConfiguration.DataBean.PaymentOptionBean option, String amount, TinggActivity.ModelMakePayment.Data payment) {
        // params is used only by the CINETPAY branch.
        ModelConfiguration.DataBean.ParamsBean params = option.getParams_arr();
        // The cases match whatever casing was configured, because the slug is upper-cased exactly
        // as in the ASKED_FIRST check.
        switch (("" + option.getSlug()).toUpperCase()) {
            case "PAYPAL":
                return new Intent(context, PaypalWebview.class).putExtra("data", payment.getUrl());
            case "PEACH":
                return new Intent(context, PeachPaymentWebviewActivity.class)
                        .putExtra("web_view", payment.getUrl())
                        .putExtra("success_url", payment.getSuccess_url())
                        .putExtra("fail_url", payment.getFail_url())
                        .putExtra("from", "checkout");
            case "PAYBOX":
                return new Intent(context, PayBoxActivity.class)
                        .putExtra("url", payment.getUrl())
                        .putExtra("success_url", payment.getSuccess_url())
                        .putExtra("fail_url", payment.getFail_url())
                        .putExtra("transaction_id", payment.getTransaction_id());
            case "QUICKPAY":
                return new Intent(context, QuickPayAactivity.class)
                        .putExtra("complete_url", payment.getUrl())
                        .putExtra("approve_url", payment.getSuccess_url())
                        .putExtra("cancel_url", payment.getFail_url())
                        .putExtra("decline_url", payment.getFail_url());
            case "WAVE":
                return new Intent(context, waveWebView.class)
                        .putExtra("url", payment.getUrl())
                        .putExtra("surl", payment.getSuccess_url())
                        .putExtra("furl", payment.getFail_url());
            case "PROXYPAY":
                // ProxyPay receives only the backend's transaction id as its reference; the amount
                // arrives as TOP_UP_AMOUNT from open.
                return new Intent(context, ProxyPayActivity.class).putExtra("reference_id", payment.getTransaction_id());
            case "CINETPAY":
                // The configured public key is passed as a numeric site id, so Integer.parseInt
                // throws NumberFormatException if it is not an integer. The amount is cut to whole
                // units: "150.75" becomes 150. custom carries the option id.
                return new Intent(context, MyCinetPayActivity.class)
                        .putExtra("api_key", params.getApi_secret_key())
                        .putExtra("site_id", Integer.parseInt(params.getApi_public_key()))
                        .putExtra("notify_url", payment.getSuccess_url())
                        .putExtra("trans_id", payment.getTransaction_id())
                        .putExtra("amount", (int) Double.parseDouble(amount))
                        .putExtra("currency", getSessionmanager().getCurrency())
                        .putExtra("designation", getString(R.string.wallet))
                        .putExtra("custom", "" + option.getId());
            // Only slugs in ASKED_FIRST reach this method, and every one of them except SAMPAY has
            // its own case, so only SAMPAY lands here.
            default:
                // The browser shows the page and comes back to StatusActivity, which checks this transaction.
                getSessionmanager().setTopUp(payment.getTransaction_id(), amount);
                return new Intent(Intent.ACTION_VIEW, Uri.parse(payment.getUrl()));
        }
    }

    /**
     * The screen of a payment option, by its slug, with the extras that screen reads besides the
     * amount; null when the app has no screen for it.
     */
    private Intent getGatewayIntent(ModelConfiguration.DataBean.PaymentOptionBean option) {
        // The switch key is upper-cased, but the slug itself is kept as configured because several
        // screens receive it as an extra.
        String slug = "" + option.getSlug();
        ModelConfiguration.DataBean.ParamsBean params = option.getParams_arr();
        switch (slug.toUpperCase()) {
            case "RAZORPAY":
                // RazorpayActivity uses this extra as the Checkout key id, which is the public key.
                return new Intent(context, RazorpayActivity.class)
                        .putExtra("secret_key", params == null ? "" : "" + params.getApi_public_key());
            // PAYGO, KPAY, BEYONIC, NGENIUS, YOCO, ORANGEMONEY and TOUCHPAY screens get nothing
            // from this method; their only extra here is TOP_UP_AMOUNT, added by open.
            case "PAYGO":
                return new Intent(context, PaygoActivity.class);
            case "KPAY":
                return new Intent(context, KPAYActivity.class);
            case "BEYONIC":
                return new Intent(context, BeyonicMobileActivity.class);
            case "NGENIUS":
                return new Intent(context, NginusActivity.class);
            case "YOCO":
                return new Intent(context, Yoko_webview.class);
            // Both spellings open the same screen.
            case "ORANGEMONEY":
            case "ORANGE_MONEY":
                return new Intent(context, OrangeMoney.class);
            case "TOUCHPAY":
                return new Intent(context, TouchPayActivity.class);
            // ZAAD and EDAHAB share one screen and receive only the option's id as PAYMENT_ID.
            case "ZAAD":
            case "EDAHAB":
                return new Intent(context, ZaadPaymentActivity.class)
                        .putExtra("PAYMENT_ID", "" + option.getId());
            case "TINGG":
                // Tingg receives the slug in its configured casing.
                return new Intent(context, TinggActivity.class)
                        .putExtra("payment_option", slug);
            case "STRIPE":
                return new Intent(context, EnterCardDetailActivity.class).putExtra("SLUG", slug);
            // Each params lookup falls back to "" when the option has no params. When params
            // exists but a getter returns null, "" + null delivers the text "null", so these
            // extras are never null.
            case "PAYSTACK":
            case "PAYHERE":
            case "PAYGATE":
            case "FATOORAH":
            case "SDGEXPRESS":
                // Card gateways go through the saved cards; the slug is passed as configured
                // (CardListActivity compares "PayGate" in that casing).
                return new Intent(context, CardListActivity.class)
                        .putExtra("PAYMENT_METHOD", slug)
                        .putExtra("PAYMENT_REDIRECT_URL", params == null ? "" : "" + params.getPayment_redirect_url_driver())
                        .putExtra("PAYMENT_KEY", params == null ? "" : "" + params.getApi_public_key())
                        .putExtra("PAYMENT_URL", params == null ? "" : "" + params.getPayment_url())
                        .putExtra("PAYMENT_ID", "" + option.getId())
                        .putExtra("payment_option_name", "" + option.getName());
            // An unknown slug returns null, which onAddMoneyClick reports as not available.
            default:
                return null;
        }
    }
}
