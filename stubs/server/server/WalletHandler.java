// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet, transfers, cash-outs and earnings. Wallet money lives in the top-level list
 * "wallet_transactions": {id, driver_id, amount (positive decimal text), type CREDIT|DEBIT,
 * narration, payment_method, created_at "yyyy-MM-dd HH:mm:ss" in the driver's area time (the seed
 * may write the date as today / today-N)}; a driver's balance is its credits less its debits.
 * Money sent to a rider goes to "user_wallet_transactions" (user_id instead of driver_id). Cash-out
 * requests are kept in "cashout_requests". Earnings come from the driver's completed orders (their
 * fare and payment_method).
 */
public final class WalletHandler {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WalletHandler() {
    }

    public static void register(Store store) {
        store.register("WalletTransaction", req -> MainScreenHandler.signedIn(req, () -> transactions(store, req)));
        store.register("CashOutRequest", req -> MainScreenHandler.signedIn(req, () -> cashOut(store, req)));
        store.register("CashOutHistory", req -> MainScreenHandler.signedIn(req, () -> cashOutHistory(store, req)));
        store.register("GET_driver_DETAILS", req -> MainScreenHandler.signedIn(req, () -> receiverDetails(store, req)));
        store.register("SEND_AMOUNT", req -> MainScreenHandler.signedIn(req, () -> sendAmount(store, req)));
        store.register("Earnings", req -> MainScreenHandler.signedIn(req, () -> earnings(store, req)));
    }

    /** The driver's balance: its credits less its debits. */
    public static BigDecimal balance(Store store, JsonObject driver) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : store.where("wallet_transactions", "driver_id", Store.str(driver, "id"))) {
            BigDecimal amount = new BigDecimal(Store.str(t, "amount"));
            sum = "DEBIT".equals(Store.str(t, "type")) ? sum.subtract(amount) : sum.add(amount);
        }
        return sum;
    }

    /** Adds a CREDIT or DEBIT to a wallet list, stamped now in the area time of the driver. */
    static void record(Store store, String list, String owner, String ownerId, JsonObject driver, BigDecimal amount,
                       String type, String narration, String method) {
        JsonObject t = new JsonObject();
        t.addProperty("id", store.nextId(list));
        t.addProperty(owner, Integer.parseInt(ownerId));
        t.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.addProperty("type", type);
        t.addProperty("narration", narration);
        t.addProperty("payment_method", method);
        t.addProperty("created_at", LocalDateTime.now(zone(store, driver)).format(STAMP));
        store.list(list).add(t);
    }

    /**
     * The balance and one page (page, from 1) of the transactions: filter 1 received, 2 paid, 3 all;
     * duration today, yesterday, one_week, one_month, three_month, six_month, one_year, custom (from
     * and to, yyyy-MM-dd); any other duration sets no date bound.
     */
    static JsonObject transactions(Store store, Request req) {
        JsonObject driver = req.driver();
        LocalDate today = LocalDate.now(zone(store, driver));
        LocalDate from = null;
        LocalDate to = today;
        switch (req.param("duration", "")) {
            case "today": from = today; break;
            case "yesterday": from = to = today.minusDays(1); break;
            case "one_week": from = today.minusWeeks(1); break;
            case "one_month": from = today.minusMonths(1); break;
            case "three_month": from = today.minusMonths(3); break;
            case "six_month": from = today.minusMonths(6); break;
            case "one_year": from = today.minusYears(1); break;
            case "custom":
                from = day(req.param("from"));
                to = day(req.param("to"));
                if (from == null || to == null || from.isAfter(to)) {
                    return Reply.fail("Select a from date on or before the to date");
                }
                break;
            default: to = null;
        }
        String filter = req.param("filter", "3");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : store.where("wallet_transactions", "driver_id", Store.str(driver, "id"))) {
            LocalDate date = at(store, driver, Store.str(t, "created_at")).toLocalDate();
            boolean credit = !"DEBIT".equals(Store.str(t, "type"));
            if ((from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && (filter.equals("1") ? credit : !filter.equals("2") || !credit)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparing((JsonObject t) -> at(store, driver, Store.str(t, "created_at"))).reversed());
        int page;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int start = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int end = Math.min(found.size(), start + PAGE_SIZE);
        String currency = currency(store, driver);
        JsonArray rows = new JsonArray();
        for (JsonObject t : found.subList(start, end)) {
            JsonObject row = new JsonObject();
            row.addProperty("transaction_type", "DEBIT".equals(Store.str(t, "type")) ? "2" : "1");
            row.addProperty("amount", money(currency, new BigDecimal(Store.str(t, "amount"))));
            row.addProperty("narration", Store.str(t, "narration"));
            row.addProperty("date", at(store, driver, Store.str(t, "created_at")).format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a")));
            row.addProperty("receipt_number", Store.str(t, "id"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("wallet_money", money(currency, balance(store, driver)));
        data.addProperty("next_page_url", end < found.size()
                ? "http://" + req.header("host") + "/driver/WalletTransaction?page=" + (page + 1) : "");
        data.add("recent_transactions", rows);
        return Reply.ok(rows.size() == 0 ? "No transactions" : "Wallet transactions", data);
    }

    /** A cash-out of amount: refused above the balance; else requested (PENDING) and debited at once. */
    static JsonObject cashOut(Store store, Request req) {
        JsonObject driver = req.driver();
        BigDecimal amount = amount(req.param("amount"));
        if (amount == null) {
            return Reply.fail("Enter a valid amount");
        }
        if (amount.compareTo(balance(store, driver)) > 0) {
            return Reply.fail("The amount is more than your wallet balance");
        }
        JsonObject c = new JsonObject();
        int id = store.nextId("cashout_requests");
        c.addProperty("id", id);
        c.addProperty("driver_id", Store.integer(driver, "id", 0));
        c.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        c.addProperty("cashout_status", "PENDING");
        c.addProperty("action_by", "");
        c.addProperty("transaction_id", "");
        c.addProperty("comment", "");
        c.addProperty("created_at", LocalDateTime.now(zone(store, driver)).format(STAMP));
        store.list("cashout_requests").add(c);
        record(store, "wallet_transactions", "driver_id", Store.str(driver, "id"), driver, amount, "DEBIT",
                "Cash-out request #" + id, "CASHOUT");
        return Reply.ok("Cash-out request of " + money(currency(store, driver), amount) + " sent");
    }

    /** The driver's cash-out requests, newest first. */
    static JsonObject cashOutHistory(Store store, Request req) {
        JsonObject driver = req.driver();
        String currency = currency(store, driver);
        JsonArray data = new JsonArray();
        List<JsonObject> mine = store.where("cashout_requests", "driver_id", Store.str(driver, "id"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject c = mine.get(i).deepCopy();
            c.addProperty("amount", money(currency, new BigDecimal(Store.str(c, "amount"))));
            data.add(c);
        }
        return Reply.ok(data.size() == 0 ? "No cash-out requests" : "Cash-out requests", data);
    }

    /** The rider (type USER) or driver (type DRIVER) whose phone number is search_by. */
    static JsonObject receiverDetails(Store store, Request req) {
        String type = req.param("type", "").toUpperCase();
        List<JsonObject> found = store.where(type.equals("DRIVER") ? "drivers" : "users", "phone_number", req.param("search_by", ""));
        if (found.isEmpty()) {
            return Reply.fail("No " + (type.equals("DRIVER") ? "driver" : "user") + " has this phone number");
        }
        JsonObject r = found.get(0);
        if (type.equals("DRIVER") && r == req.driver()) {
            return Reply.fail("You can't send money to yourself");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.integer(r, "id", 0));
        data.addProperty("first_name", Store.str(r, "first_name"));
        data.addProperty("last_name", Store.str(r, "last_name"));
        data.addProperty("email", Store.str(r, "email"));
        data.addProperty("userPhone", Store.str(r, "phone_number"));
        return Reply.ok("Receiver found", data);
    }

    /** Moves amount from the driver's wallet to the receiver's (type USER or DRIVER); never more than the balance. */
    static JsonObject sendAmount(Store store, Request req) {
        JsonObject driver = req.driver();
        boolean toDriver = req.param("type", "").equalsIgnoreCase("DRIVER");
        JsonObject receiver = store.byId(toDriver ? "drivers" : "users", req.param("receiver_id", ""));
        if (receiver == null || receiver == driver) {
            return Reply.fail("Receiver not found");
        }
        BigDecimal amount = amount(req.param("amount"));
        if (amount == null) {
            return Reply.fail("Enter a valid amount");
        }
        if (amount.compareTo(balance(store, driver)) > 0) {
            return Reply.fail("Your wallet balance is too low for this transfer");
        }
        String name = Store.str(receiver, "first_name") + " " + Store.str(receiver, "last_name");
        record(store, "wallet_transactions", "driver_id", Store.str(driver, "id"), driver, amount, "DEBIT", "Sent to " + name, "TRANSFER");
        record(store, toDriver ? "wallet_transactions" : "user_wallet_transactions", toDriver ? "driver_id" : "user_id",
                Store.str(receiver, "id"), driver, amount, "CREDIT",
                "Received from " + Store.str(driver, "first_name") + " " + Store.str(driver, "last_name"), "TRANSFER");
        return Reply.ok("Sent " + money(currency(store, driver), amount) + " to " + name);
    }

    /**
     * The driver's completed orders of segment_id: of one date (is_search 0) or from_date to to_date
     * (is_search 1), dates as yyyy-M-d. Refused when there are none.
     */
    static JsonObject earnings(Store store, Request req) {
        JsonObject driver = req.driver();
        boolean range = "1".equals(req.param("is_search"));
        LocalDate from = day(req.param(range ? "from_date" : "date"));
        LocalDate to = range ? day(req.param("to_date")) : from;
        if (from == null || to == null || from.isAfter(to)) {
            return Reply.fail("Select a from date on or before the to date");
        }
        String segment = req.param("segment_id", "");
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject o : store.where("orders", "driver_id", Store.str(driver, "id"))) {
            LocalDate date = Orders.date(store, o);
            if (Orders.status(o) == Orders.COMPLETED && (segment.isEmpty() || segment.equals(Store.str(o, "segment_id")))
                    && !date.isBefore(from) && !date.isAfter(to)) {
                trips.add(o);
            }
        }
        if (trips.isEmpty()) {
            return Reply.fail("No earnings from " + from + " to " + to);
        }
        trips.sort(Comparator.comparing(o -> Orders.when(store, o)));
        String currency = currency(store, driver);
        ZoneId zone = zone(store, driver);
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal wallet = BigDecimal.ZERO;
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : trips) {
            BigDecimal fare = amountOrZero(Store.str(o, "fare"));
            if (Store.str(o, "payment_method").equalsIgnoreCase("CASH")) {
                cash = cash.add(fare);
            } else {
                wallet = wallet.add(fare);
            }
            JsonObject trip = new JsonObject();
            trip.addProperty("order_id", Store.str(o, "id"));
            trip.addProperty("order_number", Store.str(o, "number"));
            trip.addProperty("timestamp", String.valueOf(Orders.when(store, o).atZone(zone).toEpochSecond()));
            trip.addProperty("amount", money(currency, fare));
            trip.addProperty("payment_method", Store.str(o, "payment_method"));
            days.computeIfAbsent(Orders.date(store, o), d -> new JsonArray()).add(trip);
        }
        JsonArray tripsData = new JsonArray();
        for (Map.Entry<LocalDate, JsonArray> d : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("timestamp", String.valueOf(d.getKey().atStartOfDay(zone).toEpochSecond()));
            group.add("trips", d.getValue());
            tripsData.add(group);
        }
        JsonArray rows = new JsonArray();
        rows.add(line("Completed trips", String.valueOf(trips.size()), false));
        rows.add(line("Cash collected", money(currency, cash), false));
        rows.add(line("Received in wallet", money(currency, wallet), false));
        rows.add(line("Total earnings", money(currency, cash.add(wallet)), true));
        JsonObject data = new JsonObject();
        data.addProperty("from_timestamp", String.valueOf(from.atStartOfDay(zone).toEpochSecond()));
        data.addProperty("to_timestamp", String.valueOf(to.atStartOfDay(zone).toEpochSecond()));
        data.addProperty("total_earnings", money(currency, cash.add(wallet)));
        data.addProperty("received_cash", money(currency, cash));
        data.addProperty("received_in_wallet", money(currency, wallet));
        data.add("holder_data", rows);
        JsonObject details = new JsonObject();
        details.add("trips_data", tripsData);
        data.add("trips_details", details);
        return Reply.ok("Earnings", data);
    }

    private static JsonObject line(String name, String value, boolean bold) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.addProperty("bold", bold);
        return o;
    }

    /** The currency code of the driver's country, e.g. "INR". */
    static String currency(Store store, JsonObject driver) {
        return Store.str(store.byId("countries", Store.str(driver, "country_id")), "currency");
    }

    static String money(String currency, BigDecimal amount) {
        return currency + " " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static ZoneId zone(Store store, JsonObject driver) {
        return Orders.zone(store, Store.str(driver, "country_area_id"));
    }

    /** created_at as a time in the driver's area; its date may be written today / today-N as the orders' dates are. */
    private static LocalDateTime at(Store store, JsonObject driver, String createdAt) {
        String[] parts = createdAt.trim().split(" ", 2);
        JsonObject o = new JsonObject();
        o.addProperty("booking_date", parts[0]);
        o.addProperty("country_area_id", Store.str(driver, "country_area_id"));
        return Orders.date(store, o).atTime(parts.length > 1 ? LocalTime.parse(parts[1]) : LocalTime.MIDNIGHT);
    }

    /** A date as yyyy-M-d (month and day with or without a leading zero), or null. */
    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String text) {
        BigDecimal a = amountOrZero(text);
        return a.signum() > 0 ? a : null;
    }

    private static BigDecimal amountOrZero(String text) {
        try {
            return new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
