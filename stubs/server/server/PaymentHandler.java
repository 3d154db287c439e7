// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Saved cards ("cards": {id, driver_id, payment_option, card_number (masked), card_type, exp_month,
 * exp_year, token}) and wallet top-ups. Each top-up is asked of a payment provider (a payment option's
 * slug) and kept in "payments" {id, driver_id, provider, amount, status paid|unpaid, credited}. The
 * providers are billing services that are not rebuilt: they leave every payment unpaid, unless a test
 * has called setPaid. AddMoneyinWallet credits the wallet ("wallet_transactions") only against a paid
 * payment of that driver and amount that was not credited yet. Web gateways get their provider's page
 * here ("PaymentPage"): it answers where the provider sends the browser next, the payment's
 * success_url or fail_url.
 */
public final class PaymentHandler {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Providers a test has set to take payments, per running stand-in. */
    private static final Map<Store, Set<String>> PAID = Collections.synchronizedMap(new WeakHashMap<>());

    private PaymentHandler() {
    }

    /** Test seam: from now on the provider (a payment option's slug) takes the payments asked of it. */
    public static void setPaid(Store store, String provider) {
        PAID.computeIfAbsent(store, s -> new HashSet<>()).add(provider.toUpperCase());
    }

    public static void register(Store store) {
        store.register("ViewCard", req -> MainScreenHandler.signedIn(req, () -> viewCards(store, req)));
        store.register("DeleteCard", req -> MainScreenHandler.signedIn(req, () -> deleteCard(store, req)));
        store.register("SaveCard", req -> MainScreenHandler.signedIn(req, () -> saveCard(store, req)));
        store.register("MakePaymentCard", req -> MainScreenHandler.signedIn(req, () -> payWithCard(store, req)));
        store.register("AddMoneyinWallet", req -> MainScreenHandler.signedIn(req, () -> addMoney(store, req)));
        store.register("MakePaymentOnline", req -> MainScreenHandler.signedIn(req, () -> online(store, req, option(store, req))));
        store.register("OnlinePayment", req -> MainScreenHandler.signedIn(req, () -> direct(store, req, option(store, req))));
        store.register("SquarePayment", req -> MainScreenHandler.signedIn(req, () -> status(store, req)));
        store.register("NGENIUS", req -> MainScreenHandler.signedIn(req, () -> online(store, req, "NGENIUS")));
        store.register("NGENIUSstatus", req -> MainScreenHandler.signedIn(req, () -> ngeniusStatus(store, req)));
        store.register("OrangeMoney", req -> MainScreenHandler.signedIn(req, () -> direct(store, req, "ORANGEMONEY")));
        store.register("OrangePay", req -> MainScreenHandler.signedIn(req, () -> direct(store, req, "TOUCHPAY")));
        store.register("yoco-payment", req -> MainScreenHandler.signedIn(req, () -> yoco(store, req)));
        store.register("PaymentPage", req -> page(store, req));
        store.register("PayGatePayment", req -> MainScreenHandler.signedIn(req, () -> online(store, req, option(store, req))));
        store.register("PayHereCard", req -> MainScreenHandler.signedIn(req, () -> payHere(store, req)));
        store.register("CHECK_STATUS", req -> MainScreenHandler.signedIn(req, () -> state(store, req, "transaction_id", "payment_status", new JsonPrimitive(true), new JsonPrimitive(false))));
        store.register("ProxyPayTransaction", req -> MainScreenHandler.signedIn(req, () -> state(store, req, "reference_id", "status", new JsonPrimitive("SUCCESS"), new JsonPrimitive("FAILED"))));
        store.register("BankList", req -> MainScreenHandler.signedIn(req, () -> Reply.ok("Banks", store.list("banks").deepCopy())));
    }

    /** The driver's cards of one payment option (all of them when none is named). */
    static JsonObject viewCards(Store store, Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("cards", "driver_id", Store.str(req.driver(), "id"))) {
            if (!req.has("payment_option") || req.param("payment_option").equalsIgnoreCase(Store.str(c, "payment_option"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("card_id", Store.str(c, "id"));
                out.add(o);
            }
        }
        return Reply.ok(out.size() == 0 ? "No card added" : "Saved cards", out);
    }

    static JsonObject deleteCard(Store store, Request req) {
        JsonObject card = card(store, req);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        store.list("cards").remove(card);
        return Reply.ok("Card deleted");
    }

    /** A card: a gateway's token, or (SDGEXPRESS) its number, expiry and CVV, which are checked; the CVV is not kept. */
    static JsonObject saveCard(Store store, Request req) {
        String number = req.param("cc_number", "").replaceAll("[\\s-]", "");
        if (req.has("cc_number") || !req.has("token")) {
            if (!luhn(number)) {
                return Reply.fail("Invalid card number");
            }
            int month = number(req.param("exp_month", ""));
            int year = number(req.param("exp_year", ""));
            year = year < 100 ? 2000 + year : year;
            LocalDate today = LocalDate.now(Orders.zone(store, Store.str(req.driver(), "country_area_id")));
            if (month < 1 || month > 12 || year * 12 + month < today.getYear() * 12 + today.getMonthValue()) {
                return Reply.fail("Invalid or expired card expiry date");
            }
            if (req.has("cvv") && !req.param("cvv").matches("[0-9]{3,4}")) {
                return Reply.fail("Invalid CVV");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", store.nextId("cards"));
        card.addProperty("driver_id", Store.integer(req.driver(), "id", 0));
        card.addProperty("payment_option", req.param("payment_option", "").toUpperCase());
        card.addProperty("card_number", number.isEmpty() ? "" : "**** **** **** " + number.substring(number.length() - 4));
        card.addProperty("card_type", req.param("card_type", ""));
        card.addProperty("exp_month", req.param("exp_month", ""));
        card.addProperty("exp_year", req.param("exp_year", ""));
        card.addProperty("token", req.param("token", ""));
        store.list("cards").add(card);
        return Reply.ok("Card saved successfully");
    }

    /** Charges a saved card through its payment option's provider. */
    static JsonObject payWithCard(Store store, Request req) {
        JsonObject card = card(store, req);
        if (card == null) {
            return Reply.fail("Card not found");
        }
        JsonObject payment = payment(store, req, Store.str(card, "payment_option"));
        if (payment == null) {
            return Reply.fail("Invalid amount");
        }
        return paid(payment) ? Reply.ok("Payment successful") : Reply.fail("Payment not completed: the card was not charged");
    }

    /** A top-up asked of a provider that answers at once (a push to the phone, an OTP). */
    static JsonObject direct(Store store, Request req, String provider) {
        JsonObject payment = payment(store, req, provider);
        if (payment == null) {
            return Reply.fail("Invalid amount");
        }
        return paid(payment) ? Reply.ok("Payment successful") : Reply.fail("Payment not completed: the payment was not approved");
    }

    /**
     * A top-up through a provider's page or a phone prompt: the transaction to poll (transaction_id,
     * reference), the provider's page on this machine (url, payment_url) and where it sends the browser
     * back (success_url, redirect_url, fail_url).
     */
    static JsonObject online(Store store, Request req, String provider) {
        JsonObject payment = payment(store, req, provider);
        if (payment == null) {
            return Reply.fail("Invalid amount");
        }
        String id = Store.str(payment, "id");
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", id);
        data.addProperty("reference", id);
        data.addProperty("url", base(req) + "driver/PaymentPage?transaction_id=" + id);
        data.addProperty("payment_url", base(req) + "driver/PaymentPage?transaction_id=" + id);
        data.addProperty("webview_url", base(req) + "driver/PaymentPage?transaction_id=" + id);
        data.addProperty("success_url", Store.str(payment, "success_url"));
        data.addProperty("redirect_url", Store.str(payment, "success_url"));
        data.addProperty("fail_url", Store.str(payment, "fail_url"));
        data.addProperty("status", Store.str(payment, "status"));
        return Reply.ok("Payment requested", data);
    }

    /** The status of a polled transaction: success, or failed when its provider did not take it. */
    static JsonObject status(Store store, Request req) {
        JsonObject payment = mine(store, req, req.param("transaction_id"));
        if (payment == null) {
            return Reply.fail("Transaction not found");
        }
        asked(payment);
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", Store.str(payment, "id"));
        data.addProperty("request_status", paid(payment) ? "success" : "failed");
        return Reply.ok("Payment status", data);
    }

    /** The state of the payment that the request names by idKey, under key: ifPaid when its provider took it. */
    static JsonObject state(Store store, Request req, String idKey, String key, JsonPrimitive ifPaid, JsonPrimitive ifUnpaid) {
        JsonObject payment = mine(store, req, req.param(idKey));
        if (payment == null) {
            return Reply.fail("Transaction not found");
        }
        asked(payment);
        JsonObject data = new JsonObject();
        data.add(key, paid(payment) ? ifPaid : ifUnpaid);
        return Reply.ok("Payment status", data);
    }

    /** PayHere's checkout form for a new order of the driver: its page is posted the form with the amount. */
    static JsonObject payHere(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject payment = order(store, req, "PAYHERE", "");
        JsonObject data = new JsonObject();
        data.addProperty("merchant_id", Store.str(params(store, "PAYHERE"), "api_public_key"));
        data.addProperty("url", base(req) + "driver/PaymentPage?transaction_id=" + Store.str(payment, "id"));
        data.addProperty("return_url", Store.str(payment, "success_url"));
        data.addProperty("cancel_url", Store.str(payment, "fail_url"));
        data.addProperty("order_id", Store.str(payment, "id"));
        data.addProperty("items", "Wallet top-up");
        data.addProperty("currency", WalletHandler.currency(store, driver));
        data.addProperty("first_name", Store.str(driver, "first_name"));
        data.addProperty("last_name", Store.str(driver, "last_name"));
        data.addProperty("email", Store.str(driver, "email"));
        data.addProperty("phone", Store.str(driver, "phone_number"));
        data.addProperty("address", Store.str(Store.obj(driver, "driver_address"), "location"));
        data.addProperty("city", Store.localized(store.byId("country_areas", Store.str(driver, "country_area_id")).get("name"), "en", "en"));
        data.addProperty("country", Store.str(store.byId("countries", Store.str(driver, "country_id")), "country_code"));
        return Reply.ok("PayHere checkout", data);
    }

    static JsonObject ngeniusStatus(Store store, Request req) {
        JsonObject payment = mine(store, req, req.param("reference"));
        if (payment == null) {
            return Reply.fail("Order not found");
        }
        asked(payment);
        return paid(payment) ? Reply.ok("Payment successful") : Reply.fail("Payment not completed");
    }

    /** Yoco's page for a top-up: where it sends the browser next. */
    static JsonObject yoco(Store store, Request req) {
        JsonObject payment = payment(store, req, "YOCO");
        return payment == null ? Reply.fail("Invalid amount") : next(payment);
    }

    /**
     * A provider's page: where it sends the browser next (no driver token comes with a page). A payment asked
     * without its amount (PayHere) takes the amount posted to its page.
     */
    static JsonObject page(Store store, Request req) {
        JsonObject payment = store.byId("payments", req.param("transaction_id"));
        if (payment != null && Store.str(payment, "amount").isEmpty()) {
            payment.addProperty("amount", req.param("amount", ""));
        }
        return payment == null ? Reply.fail("Transaction not found") : next(payment);
    }

    private static JsonObject next(JsonObject payment) {
        JsonObject data = new JsonObject();
        data.addProperty("redirect_url", Store.str(payment, paid(payment) ? "success_url" : "fail_url"));
        JsonObject page = paid(payment) ? Reply.ok("Payment successful", data) : Reply.fail("Payment not completed");
        page.add("data", data);
        return page;
    }

    /**
     * Credits the wallet with a paid top-up of this driver and amount that was not credited yet;
     * without one nothing is credited.
     */
    static JsonObject addMoney(Store store, Request req) {
        JsonObject driver = req.driver();
        BigDecimal amount = amount(req.param("amount"));
        for (JsonObject p : store.where("payments", "driver_id", Store.str(driver, "id"))) {
            if (paid(p) && !Store.bool(p, "credited") && amount != null && amount.compareTo(new BigDecimal(Store.str(p, "amount"))) == 0) {
                p.addProperty("credited", true);
                JsonObject t = new JsonObject();
                t.addProperty("id", store.nextId("wallet_transactions"));
                t.addProperty("driver_id", Store.integer(driver, "id", 0));
                t.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                t.addProperty("type", "CREDIT");
                t.addProperty("narration", "Money added to wallet");
                t.addProperty("payment_method", Store.str(p, "provider"));
                t.addProperty("created_at", LocalDateTime.now(Orders.zone(store, Store.str(driver, "country_area_id"))).format(STAMP));
                store.list("wallet_transactions").add(t);
                return Reply.ok("Money added to wallet successfully");
            }
        }
        return Reply.fail("No payment received for this amount");
    }

    /** A new top-up of the request's amount asked of the provider; null when the amount is not positive. */
    private static JsonObject payment(Store store, Request req, String provider) {
        BigDecimal amount = amount(req.param("amount"));
        return amount == null || amount.signum() <= 0 ? null : order(store, req, provider, amount.toPlainString());
    }

    /**
     * A new top-up of the amount ("" until the provider's page is posted it) asked of the provider. The browser
     * comes back to the success or fail address that the option configures, else to one on this machine.
     */
    private static JsonObject order(Store store, Request req, String provider, String amount) {
        int id = store.nextId("payments");
        String slug = provider.toUpperCase();
        Set<String> paid = PAID.getOrDefault(store, Collections.emptySet());
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("driver_id", Store.integer(req.driver(), "id", 0));
        p.addProperty("provider", slug);
        p.addProperty("amount", amount);
        p.addProperty("status", paid.contains(slug) ? "paid" : "unpaid");
        p.addProperty("credited", false);
        p.addProperty("success_url", address(req, params(store, slug), "payment_success_url", base(req) + slug.toLowerCase() + "/success/" + id));
        p.addProperty("fail_url", address(req, params(store, slug), "payment_fail_url", base(req) + slug.toLowerCase() + "/fail/" + id));
        store.list("payments").add(p);
        return p;
    }

    /** The slug of the payment option named by payment_option_id ("" when there is none). */
    private static String option(Store store, Request req) {
        JsonObject option = store.byId("payment_options", req.param("payment_option_id"));
        return Store.str(option, "slug");
    }

    /** The params_arr of the payment option with this slug (in any case); an empty one when there is none. */
    private static JsonObject params(Store store, String slug) {
        for (JsonElement o : store.list("payment_options")) {
            if (Store.str(o.getAsJsonObject(), "slug").equalsIgnoreCase(slug)) {
                return Store.obj(o.getAsJsonObject(), "params_arr");
            }
        }
        return new JsonObject();
    }

    /** An address of the option's params (a path in the seed is one on this machine); the fallback when unset. */
    static String address(Request req, JsonObject params, String key, String fallback) {
        String url = Store.str(params, key);
        return url.isEmpty() ? fallback : URI.create(base(req)).resolve(url).toString();
    }

    private static JsonObject card(Store store, Request req) {
        JsonObject card = store.byId("cards", req.param("card_id"));
        return card != null && Store.str(card, "driver_id").equals(Store.str(req.driver(), "id")) ? card : null;
    }

    private static JsonObject mine(Store store, Request req, String id) {
        JsonObject payment = store.byId("payments", id);
        return payment != null && Store.str(payment, "driver_id").equals(Store.str(req.driver(), "id")) ? payment : null;
    }

    /** Counts the status checks of a payment ("status_checks"). */
    private static void asked(JsonObject payment) {
        payment.addProperty("status_checks", Store.integer(payment, "status_checks", 0) + 1);
    }

    private static boolean paid(JsonObject payment) {
        return "paid".equals(Store.str(payment, "status"));
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static int number(String text) {
        BigDecimal n = amount(text);
        return n == null ? 0 : n.intValue();
    }

    /** This machine's address as the app called it, e.g. http://localhost:18080/ */
    private static String base(Request req) {
        return "http://" + req.header("host") + "/";
    }
}
