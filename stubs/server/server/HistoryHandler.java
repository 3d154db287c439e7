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
 * The order history and manual dispatch: SegmentList, ScheduledOrders and PastOrders, from the
 * driver's set-up services and the seed's orders.
 */
public final class HistoryHandler {
    private static final int PAGE_SIZE = 10;

    private HistoryHandler() {
    }

    public static void register(Store store) {
        store.register("SegmentList", req -> MainScreenHandler.signedIn(req, () -> segmentList(store, req)));
        store.register("ScheduledOrders", req -> MainScreenHandler.signedIn(req, () -> scheduledOrders(store, req)));
        store.register("PastOrders", req -> MainScreenHandler.signedIn(req, () -> pastOrders(store, req)));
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
}
