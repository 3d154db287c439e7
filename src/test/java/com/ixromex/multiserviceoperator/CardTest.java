/*
 * Drives the saved-card screens end to end against the test backend. Every test reaches
 * CardListActivity or the card form through PaymentTest.topUp with an amount of 250, then acts on
 * rows, dialogs and forms and checks toasts, snackbars, started screens and the backend's store.
 * The cards, payments and wallet_transactions lists are counted before and after an action to show
 * what a flow added or left alone. A payment's outcome depends on how the backend is set up before
 * paying, as with PaymentHandler.setPaid.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.payment.CardListActivity;
import com.ixromex.multiserviceoperator.activity.payment.EnterCardDetailActivity;
import com.ixromex.multiserviceoperator.activity.payment.PayGateActivity;
import com.ixromex.multiserviceoperator.activity.payment.PayHereActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.holders.HolderCardDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.PaymentHandler;
import server.Store;

/** Saved cards: the list, deleting, adding one (with the card checks) and paying with one. */
public class CardTest extends AppTest {

    /**
     * Rows load from the backend after the screen opens, so waiting for a non-empty list keeps the
     * later row lookups from racing the request.
     */
    private CardListActivity cards(String option) {
        CardListActivity cards = PaymentTest.topUp(option, "250", CardListActivity.class);
        waitFor("the cards", () -> !rows(cards.placeholder).isEmpty());
        return cards;
    }

    @Test
    public void theSavedCardsAreListedAndOneIsDeleted() {
        CardListActivity cards = cards("Paystack");
        assertEquals(2, rows(cards.placeholder).size());
        assertEquals("**** **** **** 4242", ((HolderCardDetail) rows(cards.placeholder).get(0)).cardNumberText.getText().toString());
        row(cards.placeholder, 0).findViewById(R.id.delete_btn).performClick();
        waitFor("the list reloaded", () -> rows(cards.placeholder).size() == 1);
        assertEquals("card deleted successfully", ShadowToast.getTextOfLatestToast());
        // The first row's card is gone from the store, whose first remaining card now has id 2.
        assertEquals("2", Store.str(backend.store().list("cards").get(0).getAsJsonObject(), "id"));
    }

    /** Confirms paying 250 with the first saved card. */
    private CardListActivity payWithFirstCard() {
        CardListActivity cards = cards("Paystack");
        row(cards.placeholder, 0).performClick();
        // Tapping a row only asks for confirmation in an AlertDialog; the payment starts on its
        // positive button.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return cards;
    }

    @Test
    public void aPaidCardPaymentCreditsTheWallet() {
        // Set before paying, so the backend already reports the Paystack charge as paid when the
        // app asks.
        PaymentHandler.setPaid(backend.store(), "PAYSTACK");
        CardListActivity cards = payWithFirstCard();
        next(waitForNextScreen(cards), WalletActivity.class);
        JsonObject credit = PaymentTest.lastTransaction(backend);
        // The top-up amount 250 comes back in the credit formatted with two decimals, 250.00.
        assertEquals("250.00", Store.str(credit, "amount"));
        assertEquals("CREDIT", Store.str(credit, "type"));
        assertEquals("PAYSTACK", Store.str(credit, "payment_method"));
        assertTrue(cards.isFinishing());
    }

    /**
     * Returns the same activity so the call can be wrapped in next(). It only peeks while waiting,
     * because next() consumes the started intent.
     */
    private CardListActivity waitForNextScreen(CardListActivity cards) {
        waitFor("the wallet", () -> shadowOf(cards).peekNextStartedActivity() != null);
        return cards;
    }

    @Test
    public void anUnpaidCardPaymentShowsWhyAndCreditsNothing() {
        int before = backend.store().list("wallet_transactions").size();
        CardListActivity cards = payWithFirstCard();
        waitFor("the answer", () -> "Payment not completed: the card was not charged".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", Store.str(backend.store().list("payments").get(0).getAsJsonObject(), "status"));
        assertEquals(before, backend.store().list("wallet_transactions").size());
        assertNull(shadowOf(cards).getNextStartedActivity());
    }

    /** Opens the card form from the list and sends the card. */
    private static EnterCardDetailActivity send(CardListActivity cards, String number, String expiry, String cvv) {
        cards.addNew.performClick();
        EnterCardDetailActivity enter = next(cards, EnterCardDetailActivity.class);
        enter.edt_card_number.setText(number);
        enter.date_edit.setText(expiry);
        enter.cvv_edit.setText(cvv);
        enter.btnNext.performClick();
        return enter;
    }

    @Test
    public void aNewCardIsCheckedAndSaved() {
        // SDG Express is used here so that the saved card's payment_option can be checked against
        // it.
        CardListActivity cards = PaymentTest.topUp("SDG Express", "250", CardListActivity.class);
        waitFor("no cards yet", () -> !rows(cards.placeholder).isEmpty());
        // Each row holds a number, an expiry, a CVV and the expected snackbar: a number that
        // differs from the valid one used below only in its last digit, month 13, a year already
        // past, and a two-digit CVV.
        String[][] wrong = {{"4111-1111-1111-1112", "12/30", "123", "Invalid card number"},
                {"4111-1111-1111-1111", "13/30", "123", "Invalid or expired card expiry date"},
                {"4111-1111-1111-1111", "01/20", "123", "Invalid or expired card expiry date"},
                {"4111-1111-1111-1111", "12/30", "12", "Invalid CVV"}};
        for (String[] card : wrong) {
            EnterCardDetailActivity enter = send(cards, card[0], card[1], card[2]);
            waitFor(card[3], () -> card[3].equals(snackbar(enter)));
            // Snackbars show one at a time: this one's short time on screen runs out before the next card.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(!enter.isFinishing());
        }
        // A number with only eight digits is refused before any check, with a toast rather than a
        // snackbar, and the store still holds its three cards.
        EnterCardDetailActivity partial = send(cards, "4111-1111", "12/30", "123");
        assertEquals("Please Enter Details first", ShadowToast.getTextOfLatestToast());
        assertTrue(!partial.isFinishing());
        assertEquals(3, backend.store().list("cards").size());
        EnterCardDetailActivity enter = send(cards, "4111-1111-1111-1111", "12/30", "123");
        // Saving goes through the backend, so the form finishes only once the answer arrives.
        waitFor("saved", enter::isFinishing);
        assertEquals("Card saved successfully", ShadowToast.getTextOfLatestToast());
        // Index 3 is the new card, added after the three already stored. The option SDG Express is
        // stored upper-cased and without its space, as SDGEXPRESS.
        JsonObject saved = backend.store().list("cards").get(3).getAsJsonObject();
        assertEquals("**** **** **** 1111", Store.str(saved, "card_number"));
        assertEquals("SDGEXPRESS", Store.str(saved, "payment_option"));
        assertEquals("VISA", Store.str(saved, "card_type"));
    }

    @Test
    public void payGateAndPayHereOpenTheirPagesForANewCardAndTheUnpaidPaymentClosesThem() throws Exception {
        int before = backend.store().list("wallet_transactions").size();
        WalletActivity wallet = PaymentTest.wallet();
        CardListActivity cards = PaymentTest.topUp(wallet, "PayGate", "250", CardListActivity.class);
        cards.addNew.performClick();
        // For PayGate, the add button opens the gateway's web page instead of the card form.
        PayGateActivity payGate = waitForNext(cards, PayGateActivity.class);
        // The address that the loaded page leads to must be PayGate's failure path.
        String failed = PaymentTest.pageSendsTo(shadowOf(payGate.webView).getLastLoadedUrl());
        assertTrue(failed, failed.contains("/paygate/fail/"));
        // Passing that address to the WebViewClient, as the WebView would on navigation, makes the
        // activity set a result with failed=failed.
        shadowOf(payGate.webView).getWebViewClient().shouldOverrideUrlLoading(payGate.webView, failed);
        assertEquals("failed", shadowOf(payGate).getResultIntent().getStringExtra("failed"));

        cards = PaymentTest.topUp(wallet, "PayHere", "250", CardListActivity.class);
        cards.addNew.performClick();
        PayHereActivity payHere = waitForNext(cards, PayHereActivity.class);
        // PayHere's page is reached with the url extra plus the amount, and it must lead to the
        // screen's own cancel_url.
        String cancelled = PaymentTest.pageSendsTo(payHere.getIntent().getStringExtra("url") + "&amount=" + payHere.AMOUNT);
        assertEquals(payHere.cancel_url, cancelled);
        shadowOf(payHere.webView).getWebViewClient().shouldOverrideUrlLoading(payHere.webView, cancelled);
        assertTrue(payGate.isFinishing() && payHere.isFinishing());
        // The second recorded payment stays unpaid and keeps the amount as sent, 250 without
        // decimals, and no wallet credit follows.
        assertEquals("unpaid", Store.str(backend.store().list("payments").get(1).getAsJsonObject(), "status"));
        assertEquals("250", Store.str(backend.store().list("payments").get(1).getAsJsonObject(), "amount"));
        assertEquals(before, backend.store().list("wallet_transactions").size());
    }

    @Test
    public void myFatoorahIsAskedToChargeTheSavedCardAndFails() {
        int before = backend.store().list("wallet_transactions").size();
        CardListActivity cards = cards("MyFatoorah");
        row(cards.placeholder, 0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The MyFatoorah failure shows only in the log under its tag, so the test polls ShadowLog
        // for that line.
        waitFor("the gateway's answer", () -> ShadowLog.getLogsForTag("MyFatooraPaymentGateway").stream().anyMatch(l -> l.msg.contains("MyFatoorah gateway not reachable")));
        assertEquals(before, backend.store().list("wallet_transactions").size());
    }

    @Test
    public void stripeOpensTheStripeCardForm() {
        EnterCardDetailActivity stripe = PaymentTest.topUp("Stripe", "250", EnterCardDetailActivity.class);
        stripe.btnNext.performClick();
        stripe.edt_card_number.setText("4242424242424242");
        // An expiry typed without its slash, 1230, is refused as incomplete, in the same way as
        // empty fields.
        stripe.date_edit.setText("1230");
        stripe.cvv_edit.setText("123");
        stripe.btnNext.performClick();
        assertEquals("Please Enter Details first", ShadowToast.getTextOfLatestToast());
        assertTrue(!stripe.isFinishing());
        stripe.date_edit.setText("12/30");
        stripe.btnNext.performClick();
        // Once the expiry has its slash, the card passes the form's checks and the Stripe step
        // fails on its key. The store keeps its three cards, so no card was saved.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Invalid Publishable Key"));
        assertEquals(3, backend.store().list("cards").size());
    }
}
