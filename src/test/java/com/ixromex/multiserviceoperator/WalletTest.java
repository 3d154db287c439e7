/*
 * Robolectric tests drive the wallet screens against an in-process backend whose JSON store the
 * tests seed and read back: balance and paged transactions, filter and duration sheets, add-money
 * and cash-out sheets, cash-out history and driver-to-account transfers. Each test reaches the
 * wallet through the main screen's menu, acts on views, then polls with waitFor until the
 * asynchronous reply shows up in the views or the store. The time zone is pinned for the whole
 * class so that "today" in the app, the tests and the seeded dates is the same day. Balances are
 * checked both on screen and through WalletHandler.balance on the store.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.payment.RazorpayActivity;
import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;
import com.ixromex.multiserviceoperator.dialogs.BottomCustomDateDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.wallet.NewCashoutBottomDialog;
import com.ixromex.multiserviceoperator.holders.wallet.HolderCashoutHistoryItem;
import com.ixromex.multiserviceoperator.holders.wallet.HolderTransaction;

import org.junit.After;
import org.junit.Before;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

import server.Store;
import server.WalletHandler;

/**
 * The wallet: balance and transactions (paging, filter, duration, refresh), add money, cash-out and
 * transfer. Arjun's seeded wallet: +500 forty days ago, -50 yesterday, +200 today = INR 650.00.
 */
public class WalletTest extends AppTest {
    private static final String ARJUN = "9876543210";
    private TimeZone deviceZone;

    @Before
    public void deviceInDelhi() {
        // The device keeps the time of the driver's area, as the stand-in dates the wallet.
        deviceZone = TimeZone.getDefault();
        // Every date check depends on this zone, including the custom range built with the same
        // zone further down.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void deviceZoneBack() {
        // Restoring the zone stops later test classes from inheriting the pinned zone.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void theMenuOpensTheWalletWithItsBalanceAndTodaysTransactionsPageByPageAndARefreshShowsNewOnes() {
        JsonArray transactions = backend.store().list("wallet_transactions");
        // Ten extra credits today give eleven rows for today (these plus the seeded +200), one
        // more than the ten the first page is expected to hold.
        for (int i = 0; i < 10; i++) {
            // The minute field is a single digit, so the times run 00:00:00 to 00:09:00; the loop
            // bound keeps i at nine or less.
            transactions.add(transaction(100 + i, "10.00", "CREDIT", "today 00:0" + i + ":00"));
        }
        WalletActivity wallet = openWallet();
        // 650.00 seeded plus ten credits of 10.00 gives 750.00.
        assertEquals("INR 750.00", wallet.walletAmountText.getText().toString());
        assertEquals(10, rows(wallet.placeholder).size());
        assertEquals("INR", wallet.getSessionmanager().getCurrency());

        // Scrolling far past the end reaches the bottom, which loads the next page; the eleventh
        // row arrives with it.
        wallet.nestedScrollView.scrollTo(0, 100000);
        waitFor("the second page", () -> rows(wallet.placeholder).size() == 11);

        transactions.add(transaction(200, "25.00", "DEBIT", "today 00:30:00"));
        refresh(wallet.swipeRefreshLayout);
        // 750.00 minus the new 25.00 debit gives 725.00; the refresh starts again from the first
        // page, so the row count drops back to ten.
        waitFor("the new balance", () -> "INR 725.00".equals(wallet.walletAmountText.getText().toString()));
        waitFor("the first page again", () -> rows(wallet.placeholder).size() == 10);
        // The newly added debit is expected at the top of the refreshed list.
        assertEquals("INR 25.00", ((HolderTransaction) rows(wallet.placeholder).get(0)).mData.getAmount());
    }

    @Test
    public void withNoNetworkTheRetrySheetLoadsTheWalletOnceTheServerAnswers() {
        WalletActivity wallet = openWallet();
        // The token is kept because the backend started below has its own store; copying it onto
        // that store's driver keeps the app's session valid there.
        String token = Store.str(driver("+919876543210"), "access_token");
        backend.stop();
        refresh(wallet.swipeRefreshLayout);
        waitFor("the retry sheet", () -> dialog(wallet, "no-internet") != null
                && ((NoInternetbottomDialog) dialog(wallet, "no-internet")).tryAgainButton != null);
        // Nothing is shown while the server is down, so the retry must do the whole load.
        assertTrue(rows(wallet.placeholder).isEmpty());

        backend = server.BackendServer.start(port());
        driver("+919876543210").addProperty("access_token", token);
        ((NoInternetbottomDialog) dialog(wallet, "no-internet")).tryAgainButton.performClick();
        // Only the seeded +200 falls within today, the default duration, hence one row; the
        // balance is the full seeded 650.00.
        waitFor("the transactions", () -> rows(wallet.placeholder).size() == 1);
        assertEquals("INR 650.00", wallet.walletAmountText.getText().toString());
    }

    @Test
    public void theFilterAndTheDurationNarrowTheTransactionsDownToCustomDates() {
        WalletActivity wallet = openWallet();
        // The filter and the duration lists both open under the "filter" tag, so choose serves
        // both.
        choose(wallet, R.id.filter_button, 1);
        assertTrue(rows(wallet.placeholder).isEmpty());

        // Position 4 is the one-month duration, as the label check below confirms; with the filter
        // still set, one row remains.
        choose(wallet, R.id.duration_text, 4);
        assertEquals(1, rows(wallet.placeholder).size());
        assertEquals("Commission of ride TX-0503", ((HolderTransaction) rows(wallet.placeholder).get(0)).mData.getNarration());
        assertEquals(wallet.getString(R.string.one_month), wallet.durationText.getText().toString());

        choose(wallet, R.id.filter_button, 2);
        choose(wallet, R.id.duration_text, 0);
        // Position 0 of the duration list is the custom range, which opens a date sheet under the
        // "toll" tag.
        BottomCustomDateDialog dates = (BottomCustomDateDialog) dialog(wallet, "toll");
        // OK before any date is picked is refused with a toast, and no reload starts.
        dates.getView().findViewById(R.id.ok_button).performClick();
        assertEquals(wallet.getString(R.string.select_from_and_to_date), ShadowToast.getTextOfLatestToast());
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Kolkata"));
        // From 41 days back to 2 days back covers the +500 made forty days ago but not yesterday's
        // -50 or today's +200, so one row of 500.00 is expected.
        pick(dates.fromDate, today.minusDays(41));
        pick(dates.toDate, today.minusDays(2));
        dates.getView().findViewById(R.id.ok_button).performClick();
        // The reload is done once DURATION reads "custom" and the spinner has stopped.
        waitFor("the custom range", () -> "custom".equals(wallet.DURATION) && !wallet.swipeRefreshLayout.isRefreshing());
        assertEquals(1, rows(wallet.placeholder).size());
        assertEquals("INR 500.00", ((HolderTransaction) rows(wallet.placeholder).get(0)).mData.getAmount());
    }

    @Test
    public void addMoneyOpensTheChosenGatewayWithTheAmountOnceBothAreGiven() {
        WalletActivity wallet = openWallet();
        assertEquals(View.VISIBLE, wallet.addMoneyBtn.getVisibility());
        wallet.addMoneyBtn.performClick();
        waitFor("the sheet", () -> dialog(wallet, "add-money") != null && ((AddMoneyBottomDialog) dialog(wallet, "add-money")).addMoneyButton != null);
        AddMoneyBottomDialog sheet = (AddMoneyBottomDialog) dialog(wallet, "add-money");
        // The sheet lists every stored payment option except two, cash and the wallet, so it shows
        // the stored count minus two.
        assertEquals("all options but cash and the wallet", backend.store().list("payment_options").size() - 2, sheet.paymentOptionsGroup.getChildCount());

        // The checks run in a fixed order: with neither given, the amount is asked for first; once
        // the amount is set, the payment option is asked for.
        sheet.addMoneyButton.performClick();
        assertEquals(wallet.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        // The second package button fills in 500.
        sheet.packagesContainer.getChildAt(1).performClick();
        assertEquals("500", sheet.amountEdt.getText().toString());
        sheet.addMoneyButton.performClick();
        assertEquals(wallet.getString(R.string.select_payment_option), ShadowToast.getTextOfLatestToast());

        sheet.paymentOptionsGroup.getChildAt(0).performClick();
        sheet.addMoneyButton.performClick();
        // The gateway screen receives the amount as TOP_UP_AMOUNT and the public key under the
        // secret_key extra.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RazorpayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("500", intent.getStringExtra("TOP_UP_AMOUNT"));
        assertEquals("test-public-key", intent.getStringExtra("secret_key"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenTheAddMoneySheetScrollsDownToItsAddButton() {
        WalletActivity wallet = openWallet();
        wallet.addMoneyBtn.performClick();
        waitFor("the sheet", () -> dialog(wallet, "add-money") != null && ((AddMoneyBottomDialog) dialog(wallet, "add-money")).addMoneyButton != null);
        assertTrue(scrollsTo(((AddMoneyBottomDialog) dialog(wallet, "add-money")).addMoneyButton));
    }

    @Test
    public void aCashOutLowersTheBalanceAndShowsInTheHistoryButNotMoreThanTheBalance() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.cash_out_history_text).performClick();
        // No cash-out has been made yet, so the history shows its empty message in a snackbar.
        CashOutHistoryActivity none = next(wallet, CashOutHistoryActivity.class);
        waitFor("the empty history", () -> none.getString(R.string.no_cash_out_history).equals(snackbar(none)));
        // The driver taps the message's OK and goes back: no message is left for the wallet's to wait behind.
        none.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor("the message to go", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return snackbar(none) == null;
        });
        none.finish();

        NewCashoutBottomDialog sheet = openCashOut(wallet);
        sheet.submitButton.performClick();
        assertEquals(wallet.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        // 650.01 is one paisa over the 650.00 balance, so the request is refused and nothing
        // reaches cashout_requests.
        sheet.amountEdt.setText("650.01");
        sheet.submitButton.performClick();
        // The refusal goes after its short time.
        waitFor("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "The amount is more than your wallet balance".equals(snackbar(wallet));
        });
        assertTrue(backend.store().list("cashout_requests").isEmpty());
        // Three seconds of looper time let the refusal snackbar go, so the success message below
        // is not queued behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        sheet = openCashOut(wallet);
        sheet.amountEdt.setText("150");
        sheet.submitButton.performClick();
        // 650.00 minus 150.00 leaves 500.00.
        waitFor("the new balance", () -> "INR 500.00".equals(wallet.walletAmountText.getText().toString()));
        assertEquals("Cash-out request of INR 150.00 sent", snackbar(wallet));

        wallet.findViewById(R.id.cash_out_history_text).performClick();
        CashOutHistoryActivity history = next(wallet, CashOutHistoryActivity.class);
        // The history now holds the one request, still PENDING at 150.00.
        waitFor("the request", () -> rows(history.placeholder).size() == 1);
        HolderCashoutHistoryItem item = (HolderCashoutHistoryItem) rows(history.placeholder).get(0);
        assertEquals("INR 150.00", item.mData.getAmount());
        assertEquals("PENDING", item.mData.getCashout_status());
    }

    @Test
    public void aTransferFindsTheDriverByPhoneAndMovesTheMoneyToTheirWallet() {
        WalletActivity wallet = openWallet();
        wallet.add_money_Transfer_btn.performClick();
        WalletTransferActivity transfer = next(wallet, WalletTransferActivity.class);
        // Position 1 of the account-type spinner sets type to "DRIVER"; idling the looper lets the
        // selection listener run first.
        transfer.user_type.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("DRIVER", transfer.type);
        transfer.edt_phone_login.setText("9876500003");
        transfer.btn_GetDetails.performClick();
        // The lookup is asynchronous; the receiver card becomes visible once the server answers.
        waitFor("the receiver", () -> transfer.cardView_user_details.getVisibility() == View.VISIBLE);
        assertEquals("Sara Khan", transfer.tv_user_name.getText().toString());

        transfer.ed_enter_money.setText("120.50");
        transfer.btn_send.performClick();
        // A successful send closes the transfer screen.
        waitFor("the screen to close", transfer::isFinishing);
        assertEquals("Sent INR 120.50 to Sara Khan", ShadowToast.getTextOfLatestToast());
        // Sender: 650.00 minus 120.50 is 529.50. Receiver: 220.50 after receiving 120.50 means a
        // starting balance of 100.00.
        assertEquals(new BigDecimal("529.50"), WalletHandler.balance(backend.store(), driver("+919876543210")));
        assertEquals(new BigDecimal("220.50"), WalletHandler.balance(backend.store(), driver("+919876500003")));
    }

    @Test
    public void aTransferNeedsANumberAReceiverAnAmountAndEnoughMoney() {
        WalletActivity wallet = openWallet();
        wallet.add_money_Transfer_btn.performClick();
        WalletTransferActivity transfer = next(wallet, WalletTransferActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no selection made the type is "USER", so the lookup below finds a rider rather than
        // a driver.
        assertEquals("USER", transfer.type);
        // An empty number is refused before any request is sent.
        transfer.btn_GetDetails.performClick();
        assertEquals(transfer.getString(R.string.please_enter_number), ShadowToast.getTextOfLatestToast());
        transfer.edt_phone_login.setText("9000000000");
        transfer.btn_GetDetails.performClick();
        waitFor("no such user", () -> "No user has this phone number".equals(ShadowToast.getTextOfLatestToast()));
        transfer.ed_enter_money.setText("10");
        // Sending after a failed lookup is refused because no receiver is held.
        transfer.btn_send.performClick();
        assertEquals("Please select valid user", ShadowToast.getTextOfLatestToast());

        transfer.edt_phone_login.setText("9811100001");
        transfer.btn_GetDetails.performClick();
        // receiver_id turns to 1 once the rider is found, which is how the wait knows the lookup
        // is done.
        waitFor("the rider", () -> transfer.receiver_id == 1);
        assertEquals("Neha Gupta", transfer.tv_user_name.getText().toString());
        // An empty amount is refused locally even though a receiver is held.
        transfer.ed_enter_money.setText("");
        transfer.btn_send.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        transfer.ed_enter_money.setText("700");
        transfer.btn_send.performClick();
        // 700 is more than the 650.00 balance, so the server refuses the transfer.
        waitFor("the refusal", () -> "Your wallet balance is too low for this transfer".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the receiver is cleared (card hidden, id reset to 0), the screen stays
        // open and the balance is unchanged.
        assertEquals(View.GONE, transfer.cardView_user_details.getVisibility());
        assertEquals(0, transfer.receiver_id);
        assertFalse(transfer.isFinishing());
        assertEquals(new BigDecimal("650.00"), WalletHandler.balance(backend.store(), driver("+919876543210")));
    }

    @Test
    public void aSecondScrollToTheBottomAddsTheNextPageOnceAndTheDurationStaysAfterTheHistory() {
        JsonArray transactions = backend.store().list("wallet_transactions");
        for (int i = 0; i < 10; i++) {
            transactions.add(transaction(100 + i, "10.00", "CREDIT", "today 00:0" + i + ":00"));
        }
        ActivityController<WalletActivity> screen = openWalletScreen();
        WalletActivity wallet = screen.get();
        // Bottom, top, bottom: two scrolls to the end before the page arrives must not load it
        // twice.
        wallet.nestedScrollView.scrollTo(0, 100000);
        wallet.nestedScrollView.scrollTo(0, 0);
        wallet.nestedScrollView.scrollTo(0, 100000);
        waitFor("the second page", () -> TaxiRideTest.settled() && rows(wallet.placeholder).size() > 10);
        // Eleven rows is everything in range, so a page added twice would leave more than eleven.
        assertEquals(11, rows(wallet.placeholder).size());

        // Position 3 is the one-week duration, which must still be shown after the wallet is
        // stopped and restarted around the history screen.
        choose(wallet, R.id.duration_text, 3);
        wallet.findViewById(R.id.cash_out_history_text).performClick();
        // The controller takes the wallet through pause and stop by hand, the way it would go when
        // the history screen covers it.
        screen.pause().stop();
        CashOutHistoryActivity history = next(wallet, CashOutHistoryActivity.class);
        waitFor("the history", TaxiRideTest::settled);
        history.finish();
        // Restart and resume bring the wallet back in front after the history screen finishes.
        screen.restart().resume();
        assertEquals(wallet.getString(R.string.one_week), wallet.durationText.getText().toString());
    }

    @Test
    public void withNoNetworkTheHistoryAndTheWalletStopTheirSpinnersBehindTheRetrySheet() {
        WalletActivity wallet = openWallet();
        backend.stop();
        wallet.findViewById(R.id.cash_out_history_text).performClick();
        CashOutHistoryActivity history = next(wallet, CashOutHistoryActivity.class);
        waitFor("the history's retry sheet", () -> dialog(history, "no-internet") != null);
        // Without a server, the history's spinner stops once its retry sheet appears.
        assertFalse(history.swipeRefreshLayout.isRefreshing());

        refresh(wallet.swipeRefreshLayout);
        waitFor("the wallet's retry sheet", () -> dialog(wallet, "no-internet") != null);
        assertFalse(wallet.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theAddMoneyAndCashOutSheetsStillWorkAfterARotation() {
        ActivityController<WalletActivity> screen = openWalletScreen();
        screen.get().addMoneyBtn.performClick();
        waitFor("the sheet", () -> dialog(screen.get(), "add-money") != null);
        // After recreate the sheet is found again by its tag on the new activity and must still
        // take input and start the gateway.
        screen.recreate();
        AddMoneyBottomDialog sheet = (AddMoneyBottomDialog) dialog(screen.get(), "add-money");
        sheet.amountEdt.setText("500");
        sheet.paymentOptionsGroup.getChildAt(0).performClick();
        sheet.addMoneyButton.performClick();
        assertEquals(RazorpayActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        openCashOut(screen.get());
        screen.recreate();
        // The cash-out sheet shares the "add-money" tag with the add-money sheet, so it is looked
        // up under that tag.
        NewCashoutBottomDialog cashOut = (NewCashoutBottomDialog) dialog(screen.get(), "add-money");
        cashOut.amountEdt.setText("150");
        cashOut.submitButton.performClick();
        // After a submit the sheet closes and one cash-out request reaches the store.
        waitFor("the request", () -> TaxiRideTest.settled() && dialog(screen.get(), "add-money") == null);
        assertEquals(1, backend.store().list("cashout_requests").size());

        // The filter sheet comes back without its rows and listener, so it closes itself.
        screen.get().findViewById(R.id.filter_button).performClick();
        waitFor("the filter sheet", () -> dialog(screen.get(), "filter") != null);
        screen.recreate();
        waitFor("the filter sheet to close", () -> dialog(screen.get(), "filter") == null);
    }

    @Test
    public void switchingTheAccountTypeAfterALookupAsksForANewReceiver() {
        WalletActivity wallet = openWallet();
        wallet.add_money_Transfer_btn.performClick();
        WalletTransferActivity transfer = next(wallet, WalletTransferActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        transfer.edt_phone_login.setText("9811100001");
        transfer.btn_GetDetails.performClick();
        waitFor("the rider", () -> transfer.receiver_id == 1);
        // Changing the account type after a successful lookup drops that receiver: the card is
        // hidden and sending is refused until a new lookup.
        transfer.user_type.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, transfer.cardView_user_details.getVisibility());
        transfer.ed_enter_money.setText("10");
        transfer.btn_send.performClick();
        assertEquals("Please select valid user", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private WalletActivity openWallet() {
        // Used when a test needs only the activity, not its controller.
        return openWalletScreen().get();
    }

    /** The wallet the main screen's menu opens, under the controller that takes it through pause, resume and rotation. */
    private ActivityController<WalletActivity> openWalletScreen() {
        com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity main = openMainScreen(ARJUN);
        // Main screen of the seeded driver; the menu entry under two is expected to start the
        // wallet screen.
        main.mainSceenMenuView.two.performClick();
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the intent the menu sent.
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        // The wallet counts as open once its transaction model is set and the first load's spinner
        // has stopped.
        waitFor("the balance", () -> screen.get().modelWalletTransactions != null && !screen.get().swipeRefreshLayout.isRefreshing());
        return screen;
    }

    /** Opens a list sheet by its view and picks a row, then waits for the reload. */
    private static void choose(WalletActivity wallet, int viewId, int position) {
        wallet.findViewById(viewId).performClick();
        // Idling lets the sheet show before it is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomListDialog sheet = (BottomListDialog) dialog(wallet, "filter");
        row(sheet.placeholder, position).performClick();
        // Waiting on the spinner ensures the reload the pick started has finished before the
        // caller checks rows.
        waitFor("the reload", () -> !wallet.swipeRefreshLayout.isRefreshing());
    }

    private static NewCashoutBottomDialog openCashOut(WalletActivity wallet) {
        wallet.findViewById(R.id.new_cash_out_button).performClick();
        // The submit button is null until the sheet's view is built, so both the sheet and its
        // button are waited for.
        waitFor("the cash-out sheet", () -> dialog(wallet, "add-money") != null && ((NewCashoutBottomDialog) dialog(wallet, "add-money")).submitButton != null);
        return (NewCashoutBottomDialog) dialog(wallet, "add-money");
    }

    private static void pick(TextView field, LocalDate date) {
        field.performClick();
        // The field's click opens a platform date picker, taken as the newest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so a date in March is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's callback fill the field before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Builds a row in the shape the store keeps in wallet_transactions; the narration is "Test "
     * plus the id.
     */
    private JsonObject transaction(int id, String amount, String type, String createdAt) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("driver_id", 1);
        t.addProperty("amount", amount);
        t.addProperty("type", type);
        t.addProperty("narration", "Test " + id);
        t.addProperty("payment_method", "TEST");
        t.addProperty("created_at", createdAt);
        return t;
    }

    /**
     * Looks up a driver row in the current backend's store by full phone number and returns the
     * first match.
     */
    private JsonObject driver(String phone) {
        return backend.store().where("drivers", "phone_number", phone).get(0);
    }
}
