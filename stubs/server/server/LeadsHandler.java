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

/** Leads (a handyman's jobs per tab) and LiveOrders (a driver's running orders), from the seed's orders. */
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

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
