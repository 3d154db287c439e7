// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The order history and manual dispatch: SegmentList, ScheduledOrders and PastOrders from the
 * driver's set-up services and the seed's orders; ReverseGeoCode from the seed's places; Checkout
 * (an estimate kept in checkouts) and ConfirmBooking (the ride, added to the orders for the driver).
 */
public final class HistoryHandler {
    private static final int PAGE_SIZE = 10;
    private static final double PLACE_KM = 25;

    private HistoryHandler() {
    }

    public static void register(Store store) {
        store.register("SegmentList", req -> MainScreenHandler.signedIn(req, () -> segmentList(store, req)));
        store.register("ScheduledOrders", req -> MainScreenHandler.signedIn(req, () -> scheduledOrders(store, req)));
        store.register("PastOrders", req -> MainScreenHandler.signedIn(req, () -> pastOrders(store, req)));
        store.register("ReverseGeoCode", req -> MainScreenHandler.signedIn(req, () -> reverseGeoCode(store, req)));
        store.register("Checkout", req -> MainScreenHandler.signedIn(req, () -> checkout(store, req)));
        store.register("ConfirmBooking", req -> MainScreenHandler.signedIn(req, () -> confirmBooking(store, req)));
    }

    /**
     * The segments the driver works in: those its services are set up for (a handyman's own, a
     * driver's on each of its vehicles) and those of its current work, in segment order.
     */
    static JsonObject segmentList(Store store, Request req) {
        JsonObject driver = req.driver();
        Set<String> ids = new LinkedHashSet<>(Work.segmentIds(Work.segments(driver)));
        ids.addAll(Work.segmentIds(Store.arr(driver, "segment_services")));
        for (JsonObject v : Work.vehicles(store, driver)) {
            ids.addAll(Work.segmentIds(Store.arr(v, "segment_services")));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("segments")) {
            JsonObject s = e.getAsJsonObject();
            if (ids.contains(Store.str(s, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.str(s, "id"));
                item.addProperty("segment_name", Store.localized(s.get("segment_name"), req.locale(), null));
                item.addProperty("segment_slug", Store.str(s, "slug"));
                item.addProperty("icon", Store.str(s, "icon"));
                data.add(item);
            }
        }
        return Reply.ok(data.size() == 0 ? "No segments set up yet" : "Segments", data);
    }

    /**
     * Bookings for later, soonest first: request_type SCHEDULE (the driver's own accepted ones not
     * yet due), UPCOMING (open requests not yet due in the segments and services of its current
     * work, not rejected by it) or ALL (both). Handyman leads are not among them.
     */
    static JsonObject scheduledOrders(Store store, Request req) {
        JsonObject driver = req.driver();
        String type = req.param("request_type", "ALL").toUpperCase();
        if (!type.equals("ALL") && !type.equals("SCHEDULE") && !type.equals("UPCOMING")) {
            return Reply.fail("Invalid request type " + type);
        }
        JsonArray work = Work.segments(driver);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            orders.add(e.getAsJsonObject());
        }
        orders.sort(Comparator.comparing(o -> Orders.when(store, o)));
        JsonArray data = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
            if (segment == null || Work.HANDYMAN_GROUP.equals(Store.str(segment, "group_id"))
                    || !Orders.when(store, o).isAfter(LocalDateTime.now(Orders.zone(store, Store.str(o, "country_area_id"))))) {
                continue;
            }
            boolean scheduled = Orders.ofDriver(o, driver) && Orders.status(o) == Orders.ACCEPTED;
            boolean upcoming = Orders.status(o) == Orders.REQUESTED && Store.str(o, "driver_id").isEmpty()
                    && !rejectedBy(o, driver) && serves(work, o);
            if (scheduled && !type.equals("UPCOMING") || upcoming && !type.equals("SCHEDULE")) {
                JsonObject item = item(store, req, o);
                item.addProperty("request_type", scheduled ? "SCHEDULE" : "UPCOMING");
                item.addProperty("time", Orders.timeText(store, o));
                item.addProperty("date", Orders.dateText(store, o));
                data.add(item);
            }
        }
        return Reply.ok(data.size() == 0 ? "No scheduled orders" : "Scheduled orders", data);
    }

    /**
     * The driver's finished orders (completed, cancelled or expired) of one segment (segment_id,
     * and segment_slug when sent), newest first; page (from 1, 10 a page) pages, and without it
     * every order comes.
     */
    static JsonObject pastOrders(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject segment = store.byId("segments", req.param("segment_id", ""));
        if (segment == null || req.has("segment_slug") && !req.param("segment_slug").equalsIgnoreCase(Store.str(segment, "slug"))) {
            return Reply.fail("Unknown segment");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.where("orders", "driver_id", Store.str(driver, "id"))) {
            if (Store.str(o, "segment_id").equals(Store.str(segment, "id"))
                    && (Orders.status(o) == Orders.COMPLETED || Orders.cancelled(o))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Orders.when(store, o)).reversed());
        int from = 0;
        int to = found.size();
        if (req.has("page")) {
            int page = Math.max(1, page(req.param("page")));
            from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            to = Math.min(found.size(), from + PAGE_SIZE);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : found.subList(from, to)) {
            rows.add(item(store, req, o));
        }
        JsonObject data = new JsonObject();
        data.add("response_data", rows);
        return Reply.ok(rows.size() == 0 ? "No past orders" : "Past orders", data);
    }

    private static int page(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** An order as the history rows read it. */
    static JsonObject item(Store store, Request req, JsonObject o) {
        JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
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
        item.addProperty("amount", Store.str(o, "fare"));
        return item;
    }

    private static boolean rejectedBy(JsonObject o, JsonObject driver) {
        for (JsonElement id : Store.arr(o, "rejected_by")) {
            if (id.getAsString().equals(Store.str(driver, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the driver's work takes the order's segment and each of its services. */
    private static boolean serves(JsonArray work, JsonObject o) {
        for (JsonElement id : Store.arr(o, "service_type_ids")) {
            if (!Work.has(work, Store.str(o, "segment_id"), id.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The seed's place nearest to a point, within PLACE_KM, or null. */
    private static JsonObject place(Store store, String latitude, String longitude) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", latitude);
        point.addProperty("longitude", longitude);
        JsonObject nearest = null;
        double best = PLACE_KM;
        for (JsonElement e : store.list("places")) {
            JsonObject p = e.getAsJsonObject();
            double km = Orders.km(Orders.number(point, "latitude"), Orders.number(point, "longitude"),
                    Orders.number(p, "latitude"), Orders.number(p, "longitude"));
            if (km <= best) {
                best = km;
                nearest = p;
            }
        }
        return nearest;
    }

    /** The address of the nearest known place and the code of its country. */
    static JsonObject reverseGeoCode(Store store, Request req) {
        JsonObject p = place(store, req.param("latitude", ""), req.param("longitude", ""));
        if (p == null) {
            return Reply.fail("No address found for this location");
        }
        JsonObject area = store.byId("country_areas", Store.str(p, "country_area_id"));
        JsonObject data = new JsonObject();
        data.addProperty("address", Store.str(p, "name"));
        data.addProperty("country_code", Store.str(store.byId("countries", Store.str(area, "country_id")), "country_code"));
        return Reply.ok("Address", data);
    }

    /**
     * A ride booked by the driver for a customer at its side: in the taxi segment (sub group 3) of
     * its current work, from the pickup to the one drop (drop_location, a JSON list of stops), both
     * in the driver's area. The estimate is kept under a new checkout id.
     */
    static JsonObject checkout(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject segment = null;
        String serviceId = "";
        for (JsonElement e : Work.segments(driver)) {
            JsonObject s = store.byId("segments", Store.str(e.getAsJsonObject(), "segment_id"));
            JsonArray services = Store.arr(e.getAsJsonObject(), "service_type_ids");
            if (segment == null && s != null && "3".equals(Orders.subGroup(s)) && services.size() > 0) {
                segment = s;
                serviceId = services.get(0).getAsString();
            }
        }
        if (segment == null) {
            return Reply.fail("Manual booking needs a ride segment in your work");
        }
        JsonObject drop;
        try {
            drop = com.google.gson.JsonParser.parseString(req.param("drop_location", "")).getAsJsonArray().get(0).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("Choose a drop location");
        }
        JsonObject pickup = new JsonObject();
        pickup.addProperty("address", req.param("pickup_location", ""));
        pickup.addProperty("latitude", req.param("pickup_latitude", ""));
        pickup.addProperty("longitude", req.param("pickup_longitude", ""));
        JsonObject to = new JsonObject();
        to.addProperty("address", Store.str(drop, "drop_location"));
        to.addProperty("latitude", Store.str(drop, "drop_latitude"));
        to.addProperty("longitude", Store.str(drop, "drop_longitude"));
        String areaId = Store.str(driver, "country_area_id");
        for (JsonObject at : new JsonObject[]{pickup, to}) {
            JsonObject p = place(store, Store.str(at, "latitude"), Store.str(at, "longitude"));
            if (p == null || !Store.str(p, "country_area_id").equals(areaId)) {
                return Reply.fail("No service at " + Store.str(at, "address"));
            }
        }
        if (!req.param("phone", "").matches("\\+[0-9]{6,15}") || !req.has("first_name")) {
            return Reply.fail("Enter the customer's name and phone");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("checkouts"));
        c.addProperty("driver_id", Store.integer(driver, "id", 0));
        c.addProperty("segment_id", Store.integer(segment, "id", 0));
        JsonArray services = new JsonArray();
        services.add(Integer.parseInt(serviceId));
        c.add("service_type_ids", services);
        c.addProperty("country_area_id", Store.integer(driver, "country_area_id", 0));
        c.addProperty("user_name", (req.param("first_name") + " " + req.param("last_name", "").replace(".", "")).trim());
        c.addProperty("user_phone", req.param("phone"));
        c.add("pickup", pickup);
        c.add("drop", to);
        store.list("checkouts").add(c);
        JsonObject fare = RideHandler.fare(store, c);
        double km = RideHandler.km(c);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(c, "id"));
        data.addProperty("estimate_bill", RideHandler.money(fare, RideHandler.price(store, c)));
        data.addProperty("estimate_distance", String.format(java.util.Locale.US, "%.2f km", km));
        data.addProperty("estimate_time", Math.max(1, Math.round(km / 25 * 60)) + " min");
        data.addProperty("pickup_location", Store.str(pickup, "address"));
        data.addProperty("drop_location", Store.str(to, "address"));
        JsonObject customer = new JsonObject();
        customer.addProperty("name", Store.str(c, "user_name"));
        customer.addProperty("phone", Store.str(c, "user_phone"));
        data.add("customer_details", customer);
        return Reply.ok("Estimate", data);
    }

    /** The driver's estimate becomes a ride it has accepted, answered as the tracking screen reads it. */
    static JsonObject confirmBooking(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject c = store.byId("checkouts", req.param("checkout_id", ""));
        if (c == null || !Orders.ofDriver(c, driver)) {
            return Reply.fail("No such estimate");
        }
        if (c.has("order_id")) {
            return Reply.fail("This booking is already confirmed");
        }
        JsonObject o = c.deepCopy();
        int id = store.nextId("orders");
        LocalDateTime now = LocalDateTime.now(Orders.zone(store, Store.str(c, "country_area_id")));
        o.addProperty("id", id);
        o.addProperty("number", "MD-" + String.format("%04d", id));
        o.addProperty("status", Orders.ACCEPTED);
        o.addProperty("booking_date", now.toLocalDate().toString());
        o.addProperty("booking_time", now.toLocalTime().withSecond(0).withNano(0).toString());
        o.add("rejected_by", new JsonArray());
        o.addProperty("driver_vehicle_id", Store.str(Store.obj(driver, "work"), "driver_vehicle_id"));
        o.addProperty("otp", String.format(java.util.Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000)));
        store.list("orders").add(o);
        c.addProperty("order_id", id);
        return RideHandler.wrap("Booking confirmed", RideHandler.rideInfo(store, o));
    }
}
