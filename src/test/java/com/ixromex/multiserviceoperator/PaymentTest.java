/*
 * Tops the wallet up through each payment option of the add-money sheet and checks each gateway
 * screen's request to the backend and how the screen handles the answer. wallet() opens the wallet
 * from the main screen, addMoney fills the sheet, and topUp waits for the screen class the sheet
 * starts. unpaid then checks the provider's newest payment record: amount "250", status "unpaid"
 * and a wallet_transactions count still equal to seeded, which is read before every test.
 * pageSendsTo fetches a provider page from the local backend and reads its redirect_url, and the
 * tests hand that address to the screen's WebView client as if the browser had moved on. One test
 * marks a provider paid and expects exactly one new transaction.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.PayBoxActivity;
import com.ixromex.multiserviceoperator.activity.PaymentSlipActivity;
import com.ixromex.multiserviceoperator.activity.QuickPayAactivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.payment.BeyonicMobileActivity;
import com.ixromex.multiserviceoperator.activity.payment.KPAYActivity;
import com.ixromex.multiserviceoperator.activity.payment.KPAYwebviewActivity;
import com.ixromex.multiserviceoperator.activity.payment.MyCinetPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.NginusActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaygoActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaypalWebview;
import com.ixromex.multiserviceoperator.activity.payment.PeachPaymentWebviewActivity;
import com.ixromex.multiserviceoperator.activity.payment.ProxyPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.RazorpayActivity;
import com.ixromex.multiserviceoperator.activity.payment.TingWebActivity;
import com.ixromex.multiserviceoperator.activity.payment.TinggActivity;
import com.ixromex.multiserviceoperator.activity.payment.Yoko_webview;
import com.ixromex.multiserviceoperator.activity.payment.ZaadPaymentActivity;
import com.ixromex.multiserviceoperator.activity.payment.waveWebView;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.OrangeMoney;
import com.ixromex.multiserviceoperator.common.StatusActivity;
import com.ixromex.multiserviceoperator.common.TouchPayActivity;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;
import com.ixromex.multiserviceoperator.utils.MyCinetPayWebAppInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import server.PaymentHandler;
import server.Store;

/**
 * Topping the wallet up through each gateway that the add-money sheet opens. The payment providers are stand-ins
 * that leave every payment unpaid: each screen sends its request with the amount and handles that answer.
 */
public class PaymentTest extends AppTest {
    private static final String ARJUN = "9876543210";
    /**
     * Compared word for word with the toast or dialog text that some screens show.
     */
    private static final String NOT_APPROVED = "Payment not completed: the payment was not approved";

    /** The wallet transactions of the seed: a top-up that is not paid adds none. */
    private int seeded;

    /**
     * Runs before each test, so every count check is relative to the store as that test began.
     */
    @Before
    public void countTransactions() {
        seeded = backend.store().list("wallet_transactions").size();
    }

    /** Logs in, opens the wallet and tops it up with the amount through the option: the screen the sheet starts. */
    static <T extends Activity> T topUp(String option, String amount, Class<T> screen) {
        // Each call opens a fresh main screen and wallet; tests that need several options share
        // one wallet through the overload below.
        return topUp(wallet(), option, amount, screen);
    }

    /** Logs in and opens the wallet from the main screen's menu. */
    static WalletActivity wallet() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.two.performClick();
        // next waits for the WalletActivity that the menu click started.
        return next(main, WalletActivity.class);
    }

    static <T extends Activity> T topUp(WalletActivity wallet, String option, String amount, Class<T> screen) {
        // waitForNext waits until the sheet's add button has started the given screen class, and
        // returns it.
        addMoney(wallet, option, amount);
        return waitForNext(wallet, screen);
    }

    /** Enters the amount in the add-money sheet, picks the option and taps add. */
    static void addMoney(WalletActivity wallet, String option, String amount) {
        wallet.addMoneyBtn.performClick();
        // The sheet binds its views after it appears, so the wait also requires amountEdt.
        waitFor("the add-money sheet", () -> dialog(wallet, "add-money") != null && ((AddMoneyBottomDialog) dialog(wallet, "add-money")).amountEdt != null);
        AddMoneyBottomDialog sheet = (AddMoneyBottomDialog) dialog(wallet, "add-money");
        sheet.amountEdt.setText(amount);
        // Clicks every radio button whose text equals the option; if none matches, nothing is
        // clicked before add is tapped.
        for (int i = 0; i < sheet.paymentOptionsGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) sheet.paymentOptionsGroup.getChildAt(i);
            if (button.getText().toString().equals(option)) {
                button.performClick();
            }
        }
        sheet.addMoneyButton.performClick();
    }

    /** The newest wallet transaction. */
    static JsonObject lastTransaction(BackendServer backend) {
        // The copy is used only for its size, and the last index is size minus one; an empty list
        // makes get(-1) throw.
        List<?> all = new ArrayList<>(backend.store().list("wallet_transactions").asList());
        return backend.store().list("wallet_transactions").get(all.size() - 1).getAsJsonObject();
    }

    /** The newest payment asked of the provider, once there is one. */
    private JsonObject payment(String provider) {
        // Waits until at least one payment for the provider exists, then returns the last in store
        // order, so a second request in the same test is read after the first.
        waitFor("the payment asked", () -> !backend.store().where("payments", "provider", provider).isEmpty());
        List<JsonObject> asked = backend.store().where("payments", "provider", provider);
        return asked.get(asked.size() - 1);
    }

    /** Asserts that a payment of 250 was asked of the provider, left unpaid and not credited. */
    private void unpaid(String provider) {
        // Every test enters 250, so the recorded amount is compared as "250".
        JsonObject payment = payment(provider);
        assertEquals(provider, Store.str(payment, "provider"));
        assertEquals("250", Store.str(payment, "amount"));
        assertEquals("unpaid", Store.str(payment, "status"));
        assertEquals(seeded, backend.store().list("wallet_transactions").size());
    }

    /** Where the provider's page (a page of the stand-in on this machine) sends the browser next. */
    static String pageSendsTo(String url) throws Exception {
        // Only addresses of the backend on this machine's port are fetched; the assertion message
        // shows the address that failed.
        assertTrue(url, url.startsWith("http://localhost:" + port() + "/"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The whole body is read as UTF-8 and must be JSON holding data.redirect_url.
        try (InputStream in = connection.getInputStream()) {
            return redirect(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String redirect(String page) {
        return Store.str(Store.obj(JsonParser.parseString(page).getAsJsonObject(), "data"), "redirect_url");
    }

    private static void threeSecondsLater() {
        // Moves the main looper clock forward three seconds so the screens' delayed status checks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void razorpayReportsTheFailedCheckoutAndGoesBackToTheWallet() {
        // The card option's checkout fails, so the screen finishes with an error toast, returns to
        // the wallet and adds no transaction.
        RazorpayActivity razorpay = topUp("Card", "250", RazorpayActivity.class);
        waitFor("the checkout's answer", razorpay::isFinishing);
        assertEquals("Payment error please try again", ShadowToast.getTextOfLatestToast());
        next(razorpay, WalletActivity.class);
        assertEquals(seeded, backend.store().list("wallet_transactions").size());
    }

    @Test
    public void paygoChecksTheNumberAsksThePaymentAndClosesWhenItFails() {
        PaygoActivity paygo = topUp("Paygo", "250", PaygoActivity.class);
        // Item 1 of the chooser picks the mobile-number path, and item 0 in the next test picks
        // the card form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        paygo.customer_id.setText("260851234567");
        paygo.submit_customer_id.performClick();
        // The first number is refused with a toast before any request, and the second is accepted.
        assertEquals("Enter correct number", ShadowToast.getTextOfLatestToast());
        paygo.customer_id.setText("260961234567");
        paygo.submit_customer_id.performClick();
        unpaid("PAYGO");
        // id is filled from the server's answer, and after three seconds the status check reports
        // failed and closes the screen.
        waitFor("the transaction", () -> paygo.id.length() > 0);
        threeSecondsLater();
        waitFor("the status", paygo::isFinishing);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paygosCardFormChecksTheExpiryAndAsksThePayment() {
        PaygoActivity paygo = topUp("Paygo", "250", PaygoActivity.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        paygo.fname_edit.setText("Arjun");
        paygo.edt_card_number.setText("4111-1111-1111-1111");
        // An expiry of "12" is refused, and "12/30" is accepted.
        paygo.date_edit.setText("12");
        paygo.cvv_edit.setText("123");
        paygo.btnNext.performClick();
        assertEquals("Please Enter Details first", ShadowToast.getTextOfLatestToast());
        paygo.date_edit.setText("12/30");
        paygo.btnNext.performClick();
        unpaid("PAYGO");
        waitFor("the transaction", () -> paygo.id.length() > 0);
    }

    @Test
    public void beyonicAsksThePaymentAndClosesWhenItFails() {
        BeyonicMobileActivity beyonic = topUp("Beyonic", "250", BeyonicMobileActivity.class);
        // An empty number is refused before any request is made.
        beyonic.submit_customer_id.performClick();
        assertEquals("Enter number", ShadowToast.getTextOfLatestToast());
        beyonic.customer_id.setText("256772123456");
        beyonic.submit_customer_id.performClick();
        unpaid("BEYONIC");
        waitFor("the transaction", () -> beyonic.id.length() > 0);
        threeSecondsLater();
        waitFor("the status", beyonic::isFinishing);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kpayOpensTheCardPageOrPollsTheMobileMoneyPayment() throws Exception {
        KPAYActivity kpay = topUp("KPAY", "250", KPAYActivity.class);
        kpay.customer_id.setText("256772123456");
        kpay.submit_customer_id.performClick();
        // Item 0 opens the card web page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        KPAYwebviewActivity page = waitForNext(kpay, KPAYwebviewActivity.class);
        JsonObject card = payment("KPAY");
        // The 250 entered is recorded as "25.0" on this card path, while the mobile path below
        // records "250".
        assertEquals("25.0", Store.str(card, "amount"));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        String failed = pageSendsTo(url);
        // The page redirects to the payment's fail_url, and passing that address to the client
        // makes the WebView load it.
        assertEquals(Store.str(card, "fail_url"), failed);
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, failed);
        assertEquals(failed, shadowOf(page.webView).getLastLoadedUrl());
        page.finish();
        // Finishing the page by hand leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // The second round uses the mobile path, which polls the status and closes on failure.
        kpay.submit_customer_id.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the transaction", () -> kpay.id != null);
        JsonObject momo = payment("KPAY");
        assertEquals("250", Store.str(momo, "amount"));
        threeSecondsLater();
        waitFor("the status", kpay::isFinishing);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, backend.store().list("wallet_transactions").size());
    }

    @Test
    public void tinggOpensThePageOfThePaymentAndItsFailureGoesBackToTheWallet() throws Exception {
        TinggActivity tingg = topUp("Tingg", "250", TinggActivity.class);
        tingg.edt_ph_number.setText("254712345678");
        tingg.submit_customer_id.performClick();
        TingWebActivity page = waitForNext(tingg, TingWebActivity.class);
        unpaid("TINGG");
        WebView webView = page.webView;
        String failed = pageSendsTo(shadowOf(webView).getLastLoadedUrl());
        // A page start at the fail address is enough to finish the screen.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, failed, null);
        assertTrue(page.isFinishing());
        next(page, WalletActivity.class);
    }

    @Test
    public void nGeniusShowsThePaymentPageAndKeepsAskingItsStatus() {
        NginusActivity ngenius = topUp("N-Genius", "250", NginusActivity.class);
        waitFor("the payment page", () -> shadowOf(ngenius.webView).getLastLoadedUrl() != null);
        unpaid("NGENIUS");
        JsonObject payment = payment("NGENIUS");
        assertTrue(shadowOf(ngenius.webView).getLastLoadedUrl().startsWith("http://localhost:" + port() + "/driver/PaymentPage"));
        assertEquals(Store.str(payment, "id"), ngenius.ref);
        // Each wait moves the clock five seconds per try until status_checks reaches the round's
        // number (1, then 2); asked is copied because the lambda needs an effectively final value.
        for (int checks = 1; checks <= 2; checks++) {
            int asked = checks;
            waitFor("status check " + asked, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                return Store.integer(payment, "status_checks", 0) >= asked;
            });
        }
        // An unpaid payment keeps the screen open and polling.
        assertTrue(!ngenius.isFinishing());
    }

    @Test
    public void yocoShowsItsPageAndItsFailureClosesTheScreen() {
        Yoko_webview yoco = topUp("Yoco", "250", Yoko_webview.class);
        // This screen loads HTML with loadDataWithBaseURL instead of a URL, so the redirect is
        // read from the loaded data.
        waitFor("the page", () -> shadowOf(yoco.webView).getLastLoadDataWithBaseURL() != null);
        unpaid("YOCO");
        String failed = redirect(shadowOf(yoco.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(Store.str(payment("YOCO"), "fail_url"), failed);
        // A PaymentPage address does not end the screen; only the fail address does, returning
        // "failed" in the result.
        shadowOf(yoco.webView).getWebViewClient().shouldOverrideUrlLoading(yoco.webView, "http://localhost:" + port() + "/driver/PaymentPage?transaction_id=" + Store.str(payment("YOCO"), "id"));
        assertTrue(!yoco.isFinishing());
        shadowOf(yoco.webView).getWebViewClient().shouldOverrideUrlLoading(yoco.webView, failed);
        assertTrue(yoco.isFinishing());
        assertEquals("failed", shadowOf(yoco).getResultIntent().getStringExtra("failed"));
    }

    @Test
    public void orangeMoneyTouchPayAndZaadShowTheUnpaidAnswer() {
        // One wallet is shared by the three options that follow.
        WalletActivity wallet = wallet();
        OrangeMoney orange = topUp(wallet, "Orange Money", "250", OrangeMoney.class);
        orange.Pay.performClick();
        assertEquals("Required field is empty", ShadowToast.getTextOfLatestToast());
        orange.edit_edahabnumber.setText("70123456");
        orange.edit_phonenumber.setText("70123456");
        // Clearing old toasts makes the wait below see only the answer to this tap.
        ShadowToast.reset();
        orange.Pay.performClick();
        unpaid("ORANGEMONEY");
        waitFor("the answer", () -> NOT_APPROVED.equals(ShadowToast.getTextOfLatestToast()));
        // These screens show the refusal and stay open.
        assertTrue(!orange.isFinishing());

        TouchPayActivity touchPay = topUp(wallet, "TouchPay", "250", TouchPayActivity.class);
        touchPay.edit_phonenumber.setText("70123456");
        touchPay.edit_edahabnumber.setText("1234");
        ShadowToast.reset();
        touchPay.Pay.performClick();
        unpaid("TOUCHPAY");
        waitFor("the answer", () -> NOT_APPROVED.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!touchPay.isFinishing());

        ZaadPaymentActivity zaad = topUp(wallet, "Zaad", "250", ZaadPaymentActivity.class);
        zaad.edit_edahabnumber.setText("634123456");
        zaad.Pay.performClick();
        unpaid("ZAAD");
        // This option answers with an AppCompat AlertDialog, whose positive button goes back to
        // the wallet.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog answer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(NOT_APPROVED, ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNext(zaad, WalletActivity.class);
    }

    @Test
    public void payPalPeachPayBoxQuickPayAndWaveScreensEndWhenThePageSendsTheUnpaidPaymentBack() throws Exception {
        WalletActivity wallet = wallet();
        PaypalWebview paypal = topUp(wallet, "PayPal", "250", PaypalWebview.class);
        unpaid("PAYPAL");
        // The failure address is compared as a fixed string.
        String failed = pageSendsTo(shadowOf(paypal.webView).getLastLoadedUrl());
        assertEquals("https://rides.example/mainv22/public/api/paypal/fail", failed);
        shadowOf(paypal.webView).getWebViewClient().shouldOverrideUrlLoading(paypal.webView, failed);
        assertEquals("failed", shadowOf(paypal).getResultIntent().getStringExtra("failed"));

        PeachPaymentWebviewActivity peach = topUp(wallet, "Peach Payments", "250", PeachPaymentWebviewActivity.class);
        unpaid("PEACH");
        // This screen's result carries STATUS "FAILED" once its page starts loading the failure
        // address.
        shadowOf(peach.webView).getWebViewClient().onPageStarted(peach.webView, pageSendsTo(shadowOf(peach.webView).getLastLoadedUrl()), null);
        assertEquals("FAILED", shadowOf(peach).getResultIntent().getStringExtra("STATUS"));

        PayBoxActivity payBox = topUp(wallet, "PayBox", "250", PayBoxActivity.class);
        unpaid("PAYBOX");
        shadowOf(payBox.webView).getWebViewClient().onPageStarted(payBox.webView, pageSendsTo(shadowOf(payBox.webView).getLastLoadedUrl()), null);
        next(payBox, WalletActivity.class);

        QuickPayAactivity quickPay = topUp(wallet, "QuickPay", "250", QuickPayAactivity.class);
        unpaid("QUICKPAY");
        shadowOf(quickPay.webView).getWebViewClient().shouldOverrideUrlLoading(quickPay.webView, pageSendsTo(shadowOf(quickPay.webView).getLastLoadedUrl()));
        next(quickPay, WalletActivity.class);

        waveWebView wave = topUp(wallet, "Wave", "250", waveWebView.class);
        unpaid("WAVE");
        // This screen also starts an activity with the page address, and loads the same address in
        // its WebView.
        String page = shadowOf(wave).getNextStartedActivity().getDataString();
        assertEquals(page, shadowOf(wave.webView).getLastLoadedUrl());
        shadowOf(wave.webView).getWebViewClient().onPageStarted(wave.webView, pageSendsTo(page), null);
        assertEquals("fail", shadowOf(wave).getResultIntent().getStringExtra("success"));
        // All five screens must have finished by the end.
        assertTrue(paypal.isFinishing() && peach.isFinishing() && payBox.isFinishing() && quickPay.isFinishing() && wave.isFinishing());
    }

    @Test
    public void payBoxCreditsThePaidPaymentWhenThePageSendsTheBrowserToItsSuccessAddress() throws Exception {
        // The option gets an empty params_arr, and PaymentHandler.setPaid makes this provider's
        // payments come back paid.
        backend.store().where("payment_options", "slug", "PAYBOX").get(0).add("params_arr", new JsonObject());
        PaymentHandler.setPaid(backend.store(), "PAYBOX");
        PayBoxActivity payBox = topUp("PayBox", "250", PayBoxActivity.class);
        String success = pageSendsTo(shadowOf(payBox.webView).getLastLoadedUrl());
        // The success address ends with the payment's id.
        assertEquals("http://localhost:" + port() + "/paybox/success/" + Store.str(payment("PAYBOX"), "id"), success);
        shadowOf(payBox.webView).getWebViewClient().onPageStarted(payBox.webView, success, null);
        waitFor("the credit", payBox::isFinishing);
        next(payBox, WalletActivity.class);
        // Exactly one transaction is added, and its payment_method is the option's slug.
        assertEquals(seeded + 1, backend.store().list("wallet_transactions").size());
        assertEquals("PAYBOX", Store.str(lastTransaction(backend), "payment_method"));
    }

    @Test
    public void samPaysBrowserReturnsToTheStatusScreenWhichFindsItUnpaid() throws Exception {
        WalletActivity wallet = wallet();
        addMoney(wallet, "SamPay", "250");
        // This option starts a browser intent from the wallet itself; peek leaves it in the queue
        // for getNextStartedActivity below.
        waitFor("the browser", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        unpaid("SAMPAY");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(pageSendsTo(shadowOf(wallet).getNextStartedActivity().getDataString())));
        // The return address must resolve through the manifest to StatusActivity.
        assertEquals(StatusActivity.class.getName(), wallet.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class, back).setup().get();
        waitForNext(status, WalletActivity.class);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        // The status screen asks the server once, finds the payment unpaid and returns to the
        // wallet.
        assertEquals(1, Store.integer(payment("SAMPAY"), "status_checks", 0));
    }

    @Test
    public void proxyPayFindsItsReferenceUnpaid() {
        ProxyPayActivity proxyPay = topUp("ProxyPay", "250", ProxyPayActivity.class);
        // The screen checks its reference as it opens and toasts "failed"; TOKEN must be the
        // payment's id.
        waitFor("the status", () -> "failed".equals(ShadowToast.getTextOfLatestToast()));
        unpaid("PROXYPAY");
        assertEquals(Store.str(payment("PROXYPAY"), "id"), proxyPay.TOKEN);
    }

    @Test
    public void cinetPaysPageReadsThePaymentAndItsRefusalClosesTheScreen() {
        MyCinetPayActivity cinetPay = topUp("CinetPay", "250", MyCinetPayActivity.class);
        unpaid("CINETPAY");
        // The page reads the payment through the JavaScript interface registered as "Android".
        MyCinetPayWebAppInterface page = (MyCinetPayWebAppInterface) shadowOf(cinetPay.mWebView).getJavascriptInterface("Android");
        assertEquals(Store.str(payment("CINETPAY"), "id"), page.getTransId());
        assertEquals(250, page.getAmount());
        assertEquals(445160, page.getSiteId());
        // A REFUSED status from the page closes the screen with the error toast.
        page.onResponse("{\"status\": \"REFUSED\"}");
        waitFor("the refusal", cinetPay::isFinishing);
        assertEquals("Payment error please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePaymentSlipAsksTheBankList() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.four.performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        settings.paymnetslip.performClick();
        next(settings, PaymentSlipActivity.class);
        // The payment-slip screen logs the bank list under the "ress" tag, and its first entry
        // must contain the expected bank name.
        waitFor("the banks", () -> !ShadowLog.getLogsForTag("ress").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ress").get(0).msg.contains("State Bank of India"));
    }
}
