// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Set;

/**
 * GetWorkConfig and SaveWorkConfig: the vehicles a driver may work with, the segments and services
 * each is set up for, and the work chosen among them (driver.work, which Login's and the slider's
 * work_set spell out).
 */
public final class WorkConfigHandler {
    private WorkConfigHandler() {
    }

    public static void register(Store store) {
        store.register("GetWorkConfig", req -> MainScreenHandler.signedIn(req, () -> getWorkConfig(store, req)));
        store.register("SaveWorkConfig", req -> MainScreenHandler.signedIn(req, () -> saveWorkConfig(store, req)));
    }

    /**
     * data.online_config: one entry per vehicle (a handyman gets one entry without a vehicle), with
     * arr_segment [{segment_id, name, icon, arr_service [{id, serviceName, selected,
     * uncheck_enable}]}]; the work's vehicle and services are selected. A service of a segment with
     * a running order can't be unchecked.
     */
    static JsonObject getWorkConfig(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonArray config = new JsonArray();
        if (Work.isHandyman(driver)) {
            config.add(entry(store, req, driver, null));
        } else {
            for (JsonObject v : Work.vehicles(store, driver)) {
                config.add(entry(store, req, driver, v));
            }
            if (config.size() == 0) {
                return Reply.fail("Please add a vehicle first");
            }
        }
        JsonObject data = new JsonObject();
        data.add("online_config", config);
        return Reply.ok("Work configuration", data);
    }

    private static JsonObject entry(Store store, Request req, JsonObject driver, JsonObject vehicle) {
        String workVehicle = Store.str(Store.obj(driver, "work"), "driver_vehicle_id");
        boolean current = vehicle == null || Store.str(vehicle, "id").equals(workVehicle);
        JsonArray work = Work.segments(driver);
        Set<String> busy = busySegments(store, driver);
        JsonObject type = vehicle == null ? null : store.byId("vehicle_types", Store.str(vehicle, "vehicle_type_id"));
        JsonObject o = new JsonObject();
        o.addProperty("driver_vehicle_id", Store.str(vehicle, "id"));
        o.addProperty("vehicle_type", Store.localized(type == null ? null : type.get("name"), req.locale(), null));
        o.addProperty("vehicle_model", vehicle == null ? "" : (Store.str(vehicle, "vehicle_make") + " " + Store.str(vehicle, "vehicle_model")).trim());
        o.addProperty("vehicle_number", Store.str(vehicle, "vehicle_number"));
        o.addProperty("selected", vehicle != null && current);
        JsonArray segments = new JsonArray();
        for (JsonElement e : Work.offered(store, driver, vehicle)) {
            JsonObject segment = store.byId("segments", Store.str(e.getAsJsonObject(), "segment_id"));
            if (segment == null) {
                continue;
            }
            String segmentId = Store.str(segment, "id");
            JsonObject s = new JsonObject();
            s.addProperty("segment_id", Store.integer(segment, "id", 0));
            s.addProperty("name", Store.localized(segment.get("segment_name"), req.locale(), null));
            s.addProperty("icon", Store.str(segment, "icon"));
            JsonArray services = new JsonArray();
            for (JsonElement id : Store.arr(e.getAsJsonObject(), "service_type_ids")) {
                JsonObject st = Work.service(segment, id.getAsString());
                if (st == null) {
                    continue;
                }
                boolean selected = current && Work.has(work, segmentId, id.getAsString());
                JsonObject service = new JsonObject();
                service.addProperty("id", Store.integer(st, "id", 0));
                service.addProperty("serviceName", Store.localized(st.get("serviceName"), req.locale(), null));
                service.addProperty("selected", selected);
                service.addProperty("uncheck_enable", !(selected && busy.contains(segmentId)));
                services.add(service);
            }
            s.add("arr_service", services);
            segments.add(s);
        }
        o.add("arr_segment", segments);
        return o;
    }

    /** The segments of the driver's running orders. */
    private static Set<String> busySegments(Store store, JsonObject driver) {
        Set<String> busy = new java.util.HashSet<>();
        for (JsonObject o : Orders.liveOf(store, driver)) {
            busy.add(Store.str(o, "segment_id"));
        }
        return busy;
    }

    /**
     * driver_vehicle_id ("" for a handyman) and arr_segment_services = [{"segment_id": 1,
     * "service_type_id": [1, 2]}, ...]: becomes the driver's work, each service checked against
     * what the vehicle offers. The vehicle can't change while online, and a segment with a running
     * order can't be dropped. Answers data.work_set.
     */
    static JsonObject saveWorkConfig(Store store, Request req) {
        JsonObject driver = req.driver();
        boolean handyman = Work.isHandyman(driver);
        String vehicleId = req.param("driver_vehicle_id", "");
        JsonObject vehicle = handyman ? null : Work.vehicle(store, driver, vehicleId);
        if (!handyman && vehicle == null) {
            return Reply.fail("Please choose one of your vehicles");
        }
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(req.param("arr_segment_services", "[]")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            return Reply.fail("Invalid arr_segment_services");
        }
        JsonArray offered = Work.offered(store, driver, vehicle);
        JsonArray segments = new JsonArray();
        for (JsonElement e : chosen) {
            if (!e.isJsonObject()) {
                return Reply.fail("Invalid arr_segment_services");
            }
            String segmentId = Store.str(e.getAsJsonObject(), "segment_id");
            JsonArray ids = new JsonArray();
            for (JsonElement id : Store.arr(e.getAsJsonObject(), "service_type_id")) {
                if (!Work.has(offered, segmentId, id.getAsString())) {
                    JsonObject segment = store.byId("segments", segmentId);
                    return Reply.fail("Service " + id.getAsString() + " of " + (segment == null ? "segment " + segmentId
                            : Store.localized(segment.get("segment_name"), req.locale(), null)) + " is not offered by this "
                            + (handyman ? "account" : "vehicle"));
                }
                ids.add(id.getAsInt());
            }
            if (ids.size() > 0) {
                JsonObject one = new JsonObject();
                one.addProperty("segment_id", Integer.parseInt(segmentId));
                one.add("service_type_ids", ids);
                segments.add(one);
            }
        }
        if (segments.size() == 0) {
            return Reply.fail("Please select at least one service");
        }
        String currentVehicle = Store.str(Store.obj(driver, "work"), "driver_vehicle_id");
        if (!handyman && Store.bool(driver, "online") && !currentVehicle.equals(Store.str(vehicle, "id"))) {
            return Reply.fail("Go offline to change your vehicle");
        }
        Set<String> kept = Work.segmentIds(segments);
        for (String busy : busySegments(store, driver)) {
            if (!kept.contains(busy)) {
                return Reply.fail("You have a running order in a segment you dropped; finish it first");
            }
        }
        JsonObject work = new JsonObject();
        work.addProperty("driver_vehicle_id", vehicle == null ? "" : Store.str(vehicle, "id"));
        work.add("segments", segments);
        driver.add("work", work);
        driver.addProperty("online_config_status", true);
        JsonObject data = new JsonObject();
        data.add("work_set", AuthHandler.workSet(store, driver));
        return Reply.ok("Work configuration saved", data);
    }
}
