// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed's orders (rides, deliveries and handyman leads alike): {id, number, segment_id,
 * service_type_ids, driver_id (null while open), country_area_id, user_name, user_phone, status,
 * pickup {address, latitude, longitude}, drop {...}, booking_date ("2025-01-31", or "today",
 * "today+1", "today-2" counted from the day the server answers), booking_time ("HH:mm"),
 * rejected_by [driver ids]}. Status codes: 1001 requested, 1002 accepted, 1003 arrived, 1004
 * started, 1005 completed, 1006 cancelled by the user, 1007 cancelled by the driver, 1008 expired.
 */
final class Orders {
    static final int REQUESTED = 1001;
    static final int ACCEPTED = 1002;
    static final int ARRIVED = 1003;
    static final int STARTED = 1004;
    static final int COMPLETED = 1005;

    private Orders() {
    }

    static int status(JsonObject order) {
        return Store.integer(order, "status", 0);
    }

    /** Accepted by a driver and not finished yet. */
    static boolean live(JsonObject order) {
        int s = status(order);
        return s >= ACCEPTED && s <= STARTED;
    }

    static boolean cancelled(JsonObject order) {
        int s = status(order);
        return s >= 1006 && s <= 1008;
    }

    static boolean ofDriver(JsonObject order, JsonObject driver) {
        return Store.str(order, "driver_id").equals(Store.str(driver, "id"));
    }

    /** The driver's orders that are running now, oldest booking first. */
    static List<JsonObject> liveOf(Store store, JsonObject driver) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("orders", "driver_id", Store.str(driver, "id"))) {
            if (live(o)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> when(store, a).compareTo(when(store, b)));
        return out;
    }

    static String statusText(JsonObject order) {
        switch (status(order)) {
            case REQUESTED:
                return "New request";
            case ACCEPTED:
                return "Accepted";
            case ARRIVED:
                return "Arrived at pickup";
            case STARTED:
                return "Started";
            case COMPLETED:
                return "Completed";
            case 1006:
                return "Cancelled by user";
            case 1007:
                return "Cancelled by driver";
            case 1008:
                return "Expired";
            default:
                return "Unknown";
        }
    }

    /** The time zone of the order's (or driver's) area; the server's own when the area names none. */
    static ZoneId zone(Store store, String countryAreaId) {
        try {
            String tz = Store.str(store.byId("country_areas", countryAreaId), "timezone");
            return tz.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(tz);
        } catch (DateTimeException e) {
            return ZoneId.systemDefault();
        }
    }

    static LocalDate today(Store store, String countryAreaId) {
        return LocalDate.now(zone(store, countryAreaId));
    }

    /** booking_date resolved: "today", "today+N" and "today-N" count from today in the order's area. */
    static LocalDate date(Store store, JsonObject order) {
        String d = Store.str(order, "booking_date").replace(" ", "");
        LocalDate today = today(store, Store.str(order, "country_area_id"));
        if (d.isEmpty() || d.equals("today")) {
            return today;
        }
        if (d.startsWith("today")) {
            return today.plusDays(Long.parseLong(d.substring(5).replace("+", "")));
        }
        return LocalDate.parse(d);
    }

    static LocalDateTime when(Store store, JsonObject order) {
        String t = Store.str(order, "booking_time");
        return date(store, order).atTime(t.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(t));
    }

    static String dateText(Store store, JsonObject order) {
        return date(store, order).format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    static String timeText(Store store, JsonObject order) {
        return when(store, order).format(DateTimeFormatter.ofPattern("hh:mm a"));
    }

    /** The segment_sub_group the app routes on: 1 food, 2 grocery, 3 taxi and delivery, 4 handyman. */
    static String subGroup(JsonObject segment) {
        return Store.str(segment, "sub_group");
    }

    static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(Store.str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
