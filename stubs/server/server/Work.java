// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A driver's work, as the seed keeps it: the segment group (group "2" works as handyman, any other
 * drives), the vehicles (driver_vehicles, each with the segments its type may serve and the
 * segment_services set up for it), and driver.work = {driver_vehicle_id, segments: [{segment_id,
 * service_type_ids}]}, the work the driver receives requests for. A handyman has no vehicle: its
 * segment_services sit on the driver.
 */
final class Work {
    static final String HANDYMAN_GROUP = "2";

    private Work() {
    }

    static boolean isHandyman(JsonObject driver) {
        return HANDYMAN_GROUP.equals(Store.str(driver, "segment_group_id"));
    }

    /** driver.work's segments; an older entry with a single segment_id and service_type_ids counts as one. */
    static JsonArray segments(JsonObject driver) {
        JsonObject work = Store.obj(driver, "work");
        if (work.has("segments")) {
            return Store.arr(work, "segments");
        }
        JsonArray out = new JsonArray();
        if (!Store.str(work, "segment_id").isEmpty()) {
            JsonObject one = new JsonObject();
            one.addProperty("segment_id", Store.integer(work, "segment_id", 0));
            one.add("service_type_ids", Store.arr(work, "service_type_ids").deepCopy());
            out.add(one);
        }
        return out;
    }

    /** The ids of the segments in a list of {segment_id, service_type_ids}. */
    static Set<String> segmentIds(JsonArray segments) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : segments) {
            ids.add(Store.str(e.getAsJsonObject(), "segment_id"));
        }
        return ids;
    }

    /** Whether a list of {segment_id, service_type_ids} holds this service of this segment. */
    static boolean has(JsonArray segments, String segmentId, String serviceId) {
        for (JsonElement e : segments) {
            JsonObject s = e.getAsJsonObject();
            if (Store.str(s, "segment_id").equals(segmentId)) {
                for (JsonElement id : Store.arr(s, "service_type_ids")) {
                    if (id.getAsString().equals(serviceId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The service type of a segment with this id, or null. */
    static JsonObject service(JsonObject segment, String id) {
        for (JsonElement e : Store.arr(segment, "service_types")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> vehicles(Store store, JsonObject driver) {
        return store.where("driver_vehicles", "driver_id", Store.str(driver, "id"));
    }

    /** The driver's own vehicle with this id, or null. */
    static JsonObject vehicle(Store store, JsonObject driver, String vehicleId) {
        JsonObject v = store.byId("driver_vehicles", vehicleId);
        return v != null && Store.str(v, "driver_id").equals(Store.str(driver, "id")) ? v : null;
    }

    /**
     * The segments of the driver's group that a vehicle may serve (those of its type's segment_ids),
     * or every segment of the group when vehicle is null.
     */
    static List<JsonObject> allowedSegments(Store store, JsonObject driver, JsonObject vehicle) {
        JsonObject type = vehicle == null ? null : store.byId("vehicle_types", Store.str(vehicle, "vehicle_type_id"));
        Set<String> typeSegments = new LinkedHashSet<>();
        for (JsonElement id : Store.arr(type, "segment_ids")) {
            typeSegments.add(id.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("segments", "group_id", Store.str(driver, "segment_group_id"))) {
            if (vehicle == null || typeSegments.contains(Store.str(s, "id"))) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * What a vehicle (or a handyman, vehicle null) is set up to serve, as [{segment_id,
     * service_type_ids}]: its segment_services, or every service of its allowed segments when none
     * are set up yet.
     */
    static JsonArray offered(Store store, JsonObject driver, JsonObject vehicle) {
        JsonArray set = Store.arr(vehicle == null ? driver : vehicle, "segment_services");
        if (set.size() > 0) {
            return set;
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : allowedSegments(store, driver, vehicle)) {
            JsonObject one = new JsonObject();
            one.addProperty("segment_id", Store.integer(s, "id", 0));
            JsonArray ids = new JsonArray();
            for (JsonElement st : Store.arr(s, "service_types")) {
                ids.add(Store.integer(st.getAsJsonObject(), "id", 0));
            }
            one.add("service_type_ids", ids);
            out.add(one);
        }
        return out;
    }
}
