// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Leads (a handyman's jobs per tab), LiveOrders (a driver's running orders) and the steps of one
 * lead, from the seed's orders.
 */
public final class LeadsHandler {
    private static final int PAGE_SIZE = 10;

    private LeadsHandler() {
    }

    public static void register(Store store) {
        store.register("Leads", req -> MainScreenHandler.signedIn(req, () -> leads(store, req)));
        store.register("LiveOrders", req -> MainScreenHandler.signedIn(req, () -> liveOrders(store, req)));
    }

    /**
     * type ALL (open requests for the handyman plus its own running jobs), PENDING (open requests:
     * in its work segments and services, inside its work area, not rejected by it, not yet due),
     * TODAY, TOMORROW, THIS_WEEK (ALL by booking date, the week running Monday to Sunday), COMPLETED,
     * CANCELLED (its own). segment_id narrows to one segment; page (from 1, 10 a page) pages, and
     * without it every lead comes.
     */
    static JsonObject leads(Store store, Request req) {
        JsonObject driver = req.driver();
        if (!Work.isHandyman(driver)) {
            return Reply.fail("Leads are for handyman accounts");
        }
        String type = req.param("type", "ALL").toUpperCase().replace(' ', '_');
        LocalDate today = Orders.today(store, Store.str(driver, "country_area_id"));
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
            if (segment == null || !Work.HANDYMAN_GROUP.equals(Store.str(segment, "group_id"))
                    || (req.has("segment_id") && !req.param("segment_id").equals(Store.str(o, "segment_id")))) {
                continue;
            }
            boolean mine = Orders.ofDriver(o, driver);
            boolean open = openFor(store, driver, o);
            boolean active = open || (mine && Orders.live(o));
            LocalDate date = Orders.date(store, o);
            boolean take;
            switch (type) {
                case "ALL":
                    take = active;
                    break;
                case "PENDING":
                    take = open;
                    break;
                case "TODAY":
                    take = active && date.equals(today);
                    break;
                case "TOMORROW":
                    take = active && date.equals(today.plusDays(1));
                    break;
                case "THIS_WEEK":
                    take = active && !date.isBefore(monday) && !date.isAfter(monday.plusDays(6));
                    break;
                case "COMPLETED":
                    take = mine && Orders.status(o) == Orders.COMPLETED;
                    break;
                case "CANCELLED":
                    take = mine && Orders.cancelled(o);
                    break;
                default:
                    return Reply.fail("Invalid lead type " + type);
            }
            if (take) {
                found.add(o);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(o -> Orders.when(store, o));
        found.sort(type.equals("COMPLETED") || type.equals("CANCELLED") ? byDate.reversed() : byDate);
        int from = 0;
        int to = found.size();
        if (req.has("page")) {
            int page = Math.max(1, parse(req.param("page")));
            from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            to = Math.min(found.size(), from + PAGE_SIZE);
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : found.subList(from, to)) {
            data.add(lead(store, req, driver, o));
        }
        return Reply.ok(data.size() == 0 ? "No leads" : "Leads", data);
    }

    /** An open request this handyman may take. */
    private static boolean openFor(Store store, JsonObject driver, JsonObject o) {
        if (Orders.status(o) != Orders.REQUESTED || !Store.str(o, "driver_id").isEmpty()) {
            return false;
        }
        for (JsonElement id : Store.arr(o, "rejected_by")) {
            if (id.getAsString().equals(Store.str(driver, "id"))) {
                return false;
            }
        }
        String segmentId = Store.str(o, "segment_id");
        JsonArray work = Work.segments(driver);
        if (!Work.segmentIds(work).contains(segmentId)) {
            return false;
        }
        for (JsonElement id : Store.arr(o, "service_type_ids")) {
            if (!Work.has(work, segmentId, id.getAsString())) {
                return false;
            }
        }
        JsonObject area = Store.obj(driver, "driver_address");
        JsonObject at = Store.obj(o, "pickup");
        double km = Orders.km(Orders.number(area, "latitude"), Orders.number(area, "longitude"),
                Orders.number(at, "latitude"), Orders.number(at, "longitude"));
        double radius = Orders.number(area, "radius");
        if (Double.isNaN(km) || Double.isNaN(radius) || km > radius) {
            return false;
        }
        return Orders.when(store, o).isAfter(LocalDateTime.now(Orders.zone(store, Store.str(o, "country_area_id"))));
    }

    /** A lead as the list rows read it; status 1 (a new request) hides the label. */
    private static JsonObject lead(Store store, Request req, JsonObject driver, JsonObject o) {
        JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
        int s = Orders.status(o);
        int status = s == Orders.REQUESTED ? 1 : s == Orders.ACCEPTED || s == Orders.ARRIVED ? 3
                : s == Orders.STARTED ? 2 : Orders.cancelled(o) ? 4 : 5;
        String expiry = "";
        if (s == Orders.REQUESTED) {
            Duration left = Duration.between(LocalDateTime.now(Orders.zone(store, Store.str(o, "country_area_id"))), Orders.when(store, o));
            expiry = left.isNegative() ? "Expired" : "Expires in " + left.toHours() + " h " + left.toMinutesPart() + " min";
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", Store.str(o, "id"));
        l.addProperty("user_name", Store.str(o, "user_name"));
        l.addProperty("user_address", Store.str(Store.obj(o, "pickup"), "address"));
        l.addProperty("expiry_time_text", expiry);
        l.addProperty("date", Orders.dateText(store, o));
        l.addProperty("time", Orders.timeText(store, o));
        l.addProperty("status", status);
        l.addProperty("status_text", Orders.statusText(o));
        l.addProperty("segment_image", Store.str(segment, "icon"));
        l.addProperty("segment_name", Store.localized(segment == null ? null : segment.get("segment_name"), req.locale(), null));
        return l;
    }

    /** The driver's accepted, unfinished orders; segment_slug ("" for all) narrows to one segment. */
    static JsonObject liveOrders(Store store, Request req) {
        JsonObject driver = req.driver();
        String slug = req.param("segment_slug", "");
        JsonArray data = new JsonArray();
        for (JsonObject o : Orders.liveOf(store, driver)) {
            JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
            if (!slug.isEmpty() && !slug.equalsIgnoreCase(Store.str(segment, "slug"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(o, "id"));
            item.addProperty("number", Store.str(o, "number"));
            item.addProperty("segment_slug", Store.str(segment, "slug"));
            item.addProperty("segment_sub_group", Orders.subGroup(segment));
            item.addProperty("segment_name", Store.localized(segment == null ? null : segment.get("segment_name"), req.locale(), null));
            item.addProperty("status_text", Orders.statusText(o));
            item.addProperty("pickup_location", Store.str(Store.obj(o, "pickup"), "address"));
            item.addProperty("drop_location", Store.str(Store.obj(o, "drop"), "address"));
            item.addProperty("date", Orders.dateText(store, o) + ", " + Orders.timeText(store, o));
            data.add(item);
        }
        return Reply.ok(data.size() == 0 ? "No live orders" : "Live orders", data);
    }

    /** The calls a lead's screen makes; each carries segment_slug HANDYMAN. */
    private static final String[] STEPS = {"BookingOrderInfo", "AcceptReject", "CancelReasons", "CancelOrder",
            "BookingOtpVerify", "PickOrder", "EndTaxiRide", "UpdatePaymentStatus", "CompleteOrder"};

    /**
     * Routes the calls of a lead's screen (segment_slug HANDYMAN) to the lead's steps and hands any
     * other call on to the endpoint registered before under that name. Registered after the others.
     */
    static void registerSteps(Store store) {
        for (String name : STEPS) {
            Endpoint other = store.endpoint(name);
            store.register(name, req -> "HANDYMAN".equalsIgnoreCase(req.param("segment_slug", ""))
                    ? MainScreenHandler.signedIn(req, () -> step(store, req))
                    : other != null ? other.handle(req) : Reply.fail("Unknown endpoint " + name));
        }
    }

    /**
     * A lead moves on: open (1001) ACCEPT / REJECT; accepted (1002) SEND_OTP (to the customer,
     * 1003) or CANCEL; 1003 START (1004) or CANCEL; started END, then PAYMENT (cash received), then
     * COMPLETE with a rating (1005). A driver's cancel with a reason is 1007.
     */
    static JsonObject step(Store store, Request req) {
        JsonObject driver = req.driver();
        if (!Work.isHandyman(driver)) {
            return Reply.fail("Leads are for handyman accounts");
        }
        if (req.name().equals("CancelReasons")) {
            return cancelReasons(store, req);
        }
        JsonObject o = store.byId("orders", req.param("booking_order_id", ""));
        JsonObject segment = o == null ? null : store.byId("segments", Store.str(o, "segment_id"));
        if (segment == null || !Work.HANDYMAN_GROUP.equals(Store.str(segment, "group_id"))) {
            return Reply.fail("No such lead");
        }
        boolean mine = Orders.ofDriver(o, driver);
        if (!mine && !Store.str(o, "driver_id").isEmpty()) {
            return Reply.fail("This lead was taken by another provider");
        }
        String action = req.name().equals("AcceptReject") ? req.param("status", "").toUpperCase() : req.name();
        int status = Orders.status(o);
        boolean ended = Store.bool(o, "job_ended");
        boolean paid = Store.bool(o, "payment_received");
        switch (action) {
            case "BookingOrderInfo":
                return Reply.ok("Lead", details(store, req, driver, o));
            case "ACCEPT":
                if (!openFor(store, driver, o)) {
                    return Reply.fail("This lead is no longer open");
                }
                o.addProperty("driver_id", Store.integer(driver, "id", 0));
                o.addProperty("status", Orders.ACCEPTED);
                return Reply.ok("Lead accepted");
            case "REJECT":
                if (!mine && status == Orders.REQUESTED) {
                    if (!o.has("rejected_by") || !o.get("rejected_by").isJsonArray()) {
                        o.add("rejected_by", new JsonArray());
                    }
                    o.getAsJsonArray("rejected_by").add(Store.integer(driver, "id", 0));
                    return Reply.ok("Lead rejected");
                }
                break;
            case "CancelOrder":
                JsonObject reason = store.byId("cancel_reasons", req.param("cancel_reason_id", ""));
                if (reason == null) {
                    return Reply.fail("Choose a reason to cancel");
                }
                if (mine && (status == Orders.ACCEPTED || status == Orders.ARRIVED)) {
                    o.addProperty("status", 1007);
                    o.addProperty("cancel_reason_id", Store.integer(reason, "id", 0));
                    return Reply.ok("Lead cancelled");
                }
                break;
            case "BookingOtpVerify":
                if (mine && status == Orders.ACCEPTED) {
                    o.addProperty("otp", String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
                    o.addProperty("status", Orders.ARRIVED);
                    return Reply.ok("OTP sent to the customer");
                }
                break;
            case "PickOrder":
                if (mine && status == Orders.ARRIVED) {
                    o.addProperty("status", Orders.STARTED);
                    return Reply.ok("Job started");
                }
                break;
            case "EndTaxiRide":
                if (mine && status == Orders.STARTED && !ended) {
                    o.addProperty("job_ended", true);
                    return Reply.ok("Job ended, collect " + total(store, o));
                }
                break;
            case "UpdatePaymentStatus":
                if (mine && ended && !paid) {
                    o.addProperty("payment_received", true);
                    o.addProperty("fare", total(store, o));
                    o.addProperty("payment_method", "CASH");
                    return Reply.ok("Payment received");
                }
                break;
            case "CompleteOrder":
                if (mine && ended && paid && status == Orders.STARTED) {
                    o.addProperty("status", Orders.COMPLETED);
                    o.addProperty("user_rating", req.param("rating", "0"));
                    return Reply.ok("Lead completed");
                }
                break;
            default:
                return Reply.fail("Invalid action " + action);
        }
        return Reply.fail("Not possible now: the lead is " + Orders.statusText(o).toLowerCase());
    }

    /** The reasons of the handyman segments (or of segment_id when sent). */
    private static JsonObject cancelReasons(Store store, Request req) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("cancel_reasons")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject segment = store.byId("segments", Store.str(r, "segment_id"));
            if (segment != null && Work.HANDYMAN_GROUP.equals(Store.str(segment, "group_id"))
                    && (!req.has("segment_id") || req.param("segment_id").equals(Store.str(segment, "id")))) {
                data.add(r);
            }
        }
        return data.size() == 0 ? Reply.fail("No cancel reasons") : Reply.ok("Cancel reasons", data);
    }

    /** The lead as its screen reads it, with the actions open to this handyman now. */
    private static JsonObject details(Store store, Request req, JsonObject driver, JsonObject o) {
        JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
        JsonObject list = lead(store, req, driver, o);
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.str(o, "id"));
        d.addProperty("merchant_order_id", Store.str(o, "number"));
        d.addProperty("user_name", Store.str(o, "user_name"));
        d.addProperty("user_phone", Store.str(o, "user_phone"));
        d.addProperty("user_image", "");
        d.addProperty("address", Store.str(Store.obj(o, "pickup"), "address"));
        d.addProperty("latitude", Store.str(Store.obj(o, "pickup"), "latitude"));
        d.addProperty("longitude", Store.str(Store.obj(o, "pickup"), "longitude"));
        d.addProperty("additional_notes", Store.str(o, "additional_notes"));
        d.addProperty("additional_charges", "");
        d.addProperty("timing", Store.str(list, "date") + ", " + Store.str(list, "time"));
        d.addProperty("expiry_text", Store.str(list, "expiry_time_text"));
        d.addProperty("status_text", Orders.statusText(o));
        StringBuilder services = new StringBuilder();
        JsonArray items = new JsonArray();
        for (JsonElement id : Store.arr(o, "service_type_ids")) {
            JsonObject service = Work.service(segment, id.getAsString());
            String name = Store.str(service, "serviceName");
            services.append(services.length() == 0 ? "" : ", ").append(name);
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("amount", price(store, id.getAsString()));
            items.add(item);
        }
        d.addProperty("services", services.toString());
        d.add("payment_items", items);
        JsonArray buttons = new JsonArray();
        int s = Orders.status(o);
        if (openFor(store, driver, o)) {
            button(buttons, "ACCEPT", "Accept");
            button(buttons, "REJECT", "Reject");
        } else if (Orders.ofDriver(o, driver)) {
            if (s == Orders.ACCEPTED) {
                button(buttons, "SEND_OTP", "Send OTP to customer");
            } else if (s == Orders.ARRIVED) {
                button(buttons, "START", "Start job");
            } else if (s == Orders.STARTED) {
                button(buttons, !Store.bool(o, "job_ended") ? "END" : !Store.bool(o, "payment_received") ? "PAYMENT" : "COMPLETE",
                        !Store.bool(o, "job_ended") ? "End job" : !Store.bool(o, "payment_received") ? "Payment received" : "Complete");
            }
            if (s == Orders.ACCEPTED || s == Orders.ARRIVED) {
                button(buttons, "CANCEL", "Cancel");
            }
        }
        d.add("action_buttons", buttons);
        return d;
    }

    private static void button(JsonArray buttons, String action, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("action", action);
        b.addProperty("action_name", name);
        buttons.add(b);
    }

    /** The price of a service type (service_prices), "0.00" when none is set. */
    private static String price(Store store, String serviceTypeId) {
        JsonObject p = store.where("service_prices", "service_type_id", serviceTypeId).stream().findFirst().orElse(null);
        return p == null ? "0.00" : Store.str(p, "amount");
    }

    private static String total(Store store, JsonObject o) {
        double sum = 0;
        for (JsonElement id : Store.arr(o, "service_type_ids")) {
            sum += Double.parseDouble(price(store, id.getAsString()));
        }
        return String.format(java.util.Locale.ROOT, "%.2f", sum);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
