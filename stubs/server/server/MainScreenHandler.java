// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The main screen's calls: MainScreen (sign-up checklist), MainScreenSlider (dashboard),
 * OnlineOffline, ChangeGenderRide, GetSegmentsList, DemandSpot, SaveWorkAreaRadiusDriveMode,
 * SaveDriverAddress and GoToHome. Every one needs the driver's access token.
 */
public final class MainScreenHandler {
    /** Steps of the checklist: 1 to do, 2 under review, 3 rejected, 4 done. */
    static final int TODO = 1;
    static final int REVIEW = 2;
    static final int REJECTED = 3;
    static final int DONE = 4;

    private MainScreenHandler() {
    }

    public static void register(Store store) {
        store.register("MainScreen", req -> signedIn(req, () -> mainScreen(store, req)));
        store.register("MainScreenSlider", req -> signedIn(req, () -> slider(store, req)));
        store.register("OnlineOffline", req -> signedIn(req, () -> onlineOffline(store, req)));
        store.register("ChangeGenderRide", req -> signedIn(req, () -> changeGenderRide(store, req)));
        store.register("GetSegmentsList", req -> signedIn(req, () -> segmentsList(store, req)));
        store.register("DemandSpot", req -> signedIn(req, () -> demandSpot(store, req)));
        store.register("SaveWorkAreaRadiusDriveMode", req -> signedIn(req, () -> saveRadius(store, req)));
        store.register("SaveDriverAddress", req -> signedIn(req, () -> saveDriverAddress(store, req)));
        store.register("GoToHome", req -> signedIn(req, () -> goToHome(store, req)));
    }

    interface Answer {
        JsonObject get();
    }

    /** The answer, or a refusal when no valid access token came. */
    static JsonObject signedIn(Request req, Answer answer) {
        return req.driver() == null ? Reply.fail("Invalid or expired access token") : answer.get();
    }

    /**
     * online_enable and the sign-up checklist, computed from the driver's documents, vehicles,
     * services and time slots. A driver whose steps are all done becomes online-able.
     */
    static JsonObject mainScreen(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonArray steps = new JsonArray();
        boolean handyman = Work.isHandyman(driver);
        List<JsonObject> vehicles = Work.vehicles(store, driver);
        steps.add(step("MANAGE_PERSONAL_DOCUMENT", "Personal documents", "Upload your licence and identity documents", documents(store, driver, "PERSONAL", null)));
        if (handyman) {
            steps.add(step("MANAGE_SEGMENT_SERVICES", "Services", "Choose the services you offer and their prices",
                    Store.arr(driver, "segment_services").size() > 0 ? DONE : TODO));
            steps.add(step("MANAGE_AVAILABILITY_SLOT", "Availability", "Set the time slots you can take jobs in",
                    Store.arr(driver, "time_slots").size() > 0 ? DONE : TODO));
        } else {
            steps.add(step("MANAGE_VEHICLE", "Vehicle", "Add the vehicle you will drive", vehicles.isEmpty() ? TODO : DONE));
            int vehicleDocs = vehicles.isEmpty() ? TODO : DONE;
            boolean services = false;
            for (JsonObject v : vehicles) {
                vehicleDocs = worst(vehicleDocs, documents(store, driver, "VEHICLE", v));
                services |= Store.arr(v, "segment_services").size() > 0;
            }
            steps.add(step("MANAGE_VEHICLE_DOCUMENT", "Vehicle documents", "Upload the registration and insurance of your vehicle", vehicleDocs));
            steps.add(step("MANAGE_SEGMENT_SERVICES", "Services", "Choose the services your vehicle offers", services ? DONE : TODO));
        }
        boolean allDone = true;
        for (JsonElement s : steps) {
            allDone &= Store.integer(s.getAsJsonObject(), "step_status", 0) == DONE;
        }
        if (allDone && !Store.bool(driver, "online_enable")) {
            driver.addProperty("online_enable", true);
        }
        JsonObject data = new JsonObject();
        data.addProperty("online_enable", Store.bool(driver, "online_enable"));
        data.add("configuration", steps);
        return Reply.ok("Main screen", data);
    }

    private static JsonObject step(String type, String name, String description, int status) {
        JsonObject s = new JsonObject();
        s.addProperty("step_type", type);
        s.addProperty("step_name", name);
        s.addProperty("step_description", status == REVIEW ? "Under review" : status == REJECTED ? "Rejected, please upload again" : description);
        s.addProperty("button_text", status == TODO ? (type.contains("DOCUMENT") ? "Upload" : type.equals("MANAGE_VEHICLE") ? "Add" : "Set up")
                : status == REJECTED ? "Upload again" : "View");
        s.addProperty("button_display", status != DONE);
        s.addProperty("step_status", status);
        return s;
    }

    /** Rejected beats missing, missing beats under review, under review beats done. */
    private static int worst(int a, int b) {
        int[] order = {REJECTED, TODO, REVIEW, DONE};
        for (int s : order) {
            if (a == s || b == s) {
                return s;
            }
        }
        return DONE;
    }

    /** The state of the mandatory documents for (PERSONAL, or VEHICLE of one vehicle). */
    private static int documents(Store store, JsonObject driver, String documentFor, JsonObject vehicle) {
        int state = DONE;
        for (JsonObject doc : store.where("documents", "document_for", documentFor)) {
            if (doc.has("mandatory") && !Store.bool(doc, "mandatory")) {
                continue;
            }
            int docState = TODO;
            for (JsonObject held : store.where("driver_documents", "document_id", Store.str(doc, "id"))) {
                if (Store.str(held, "driver_id").equals(Store.str(driver, "id"))
                        && (vehicle == null || Store.str(held, "driver_vehicle_id").equals(Store.str(vehicle, "id")))) {
                    String s = Store.str(held, "status");
                    docState = s.equals("APPROVED") ? DONE : s.equals("REJECTED") ? REJECTED : REVIEW;
                }
            }
            state = worst(state, docState);
        }
        return state;
    }

    /** Dashboard: online state, work set, the driver's live orders, feature flags. */
    static JsonObject slider(Store store, Request req) {
        JsonObject driver = req.driver();
        for (String key : new String[]{"player_id", "device"}) {
            if (req.has(key)) {
                driver.addProperty(key, req.param(key));
            }
        }
        JsonObject config = Store.obj(store.settings(), "config");
        JsonArray live = new JsonArray();
        for (JsonObject o : Orders.liveOf(store, driver)) {
            JsonObject segment = store.byId("segments", Store.str(o, "segment_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(o, "id"));
            item.addProperty("segment_slug", Store.str(segment, "slug"));
            item.addProperty("segment_sub_group", Orders.subGroup(segment));
            item.addProperty("segment_name", Store.localized(segment == null ? null : segment.get("segment_name"), req.locale(), null));
            item.addProperty("segment_image", Store.str(segment, "icon"));
            item.addProperty("status_text", Orders.statusText(o));
            item.addProperty("user_name", Store.str(o, "user_name"));
            item.addProperty("pick_up_address", Store.str(Store.obj(o, "pickup"), "address"));
            item.addProperty("drop_address", Store.str(Store.obj(o, "drop"), "address"));
            live.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("driver_mode_count", live.size());
        data.addProperty("driver_area_downgrade_config", Store.bool(Store.obj(config, "ride_config"), "manual_downgrade"));
        data.addProperty("rides_according_to_gender", genderChoiceAllowed(store, driver));
        data.addProperty("rider_gender_choice", Store.str(driver, "rider_gender_choice").isEmpty() ? "0" : Store.str(driver, "rider_gender_choice"));
        data.addProperty("sos_memebership_status", Store.bool(Store.obj(config, "general_config"), "sos_membership_required")
                && !Store.bool(driver, "sos_member"));
        data.addProperty("driver_online_offline_status", Store.bool(driver, "online") ? 1 : 2);
        data.add("work_set", AuthHandler.workSet(store, driver));
        data.add("driver_mode", live);
        return Reply.ok("Main screen slider", data);
    }

    /** Female drivers may take female riders only, where the sign-up asks the gender. */
    private static boolean genderChoiceAllowed(Store store, JsonObject driver) {
        return Store.bool(Store.obj(Store.obj(store.settings(), "config"), "register"), "gender")
                && Store.str(driver, "driver_gender").equals("2");
    }

    /** status "1" online / "2" offline, latitude, longitude. Online needs an online-able driver with work set up. */
    static JsonObject onlineOffline(Store store, Request req) {
        JsonObject driver = req.driver();
        String status = req.param("status", "");
        if (!status.equals("1") && !status.equals("2")) {
            return Reply.fail("Invalid status " + status);
        }
        if (status.equals("1")) {
            if (!Store.bool(driver, "online_enable")) {
                return Reply.fail("Your account is not approved to go online yet; complete the pending steps");
            }
            JsonArray work = Work.segments(driver);
            if (work.size() == 0 || !Store.bool(driver, "online_config_status")) {
                return Reply.fail("Please choose the services you want to work in first");
            }
            if (!Work.isHandyman(driver) && Work.vehicle(store, driver, Store.str(Store.obj(driver, "work"), "driver_vehicle_id")) == null) {
                return Reply.fail("Please choose the vehicle you drive first");
            }
        }
        double lat = number(req.param("latitude", ""));
        double lng = number(req.param("longitude", ""));
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
            JsonObject location = new JsonObject();
            location.addProperty("latitude", req.param("latitude"));
            location.addProperty("longitude", req.param("longitude"));
            driver.add("location", location);
        }
        driver.addProperty("online", status.equals("1"));
        if (status.equals("2")) {
            driver.addProperty("going_home", false);
        }
        JsonObject vehicle = Work.vehicle(store, driver, Store.str(Store.obj(driver, "work"), "driver_vehicle_id"));
        JsonArray socket = new JsonArray();
        for (JsonElement e : Work.segments(driver)) {
            JsonObject s = new JsonObject();
            s.addProperty("id", Store.str(e.getAsJsonObject(), "segment_id"));
            JsonArray services = new JsonArray();
            for (JsonElement id : Store.arr(e.getAsJsonObject(), "service_type_ids")) {
                JsonObject service = new JsonObject();
                service.addProperty("id", id.getAsString());
                services.add(service);
            }
            s.add("arr_service", services);
            socket.add(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("online_offline", status);
        data.addProperty("vehicle_type_id", Store.str(vehicle, "vehicle_type_id"));
        data.add("socket_data", socket);
        return Reply.ok(status.equals("1") ? "You are online" : "You are offline", data);
    }

    /** rider_gender_choice "0" all riders, "2" female riders only (female drivers). */
    static JsonObject changeGenderRide(Store store, Request req) {
        JsonObject driver = req.driver();
        String choice = req.param("rider_gender_choice", "");
        if (!choice.equals("0") && !choice.equals("2")) {
            return Reply.fail("Invalid choice " + choice);
        }
        if (!genderChoiceAllowed(store, driver)) {
            return Reply.fail("Only female drivers can choose female riders");
        }
        driver.addProperty("rider_gender_choice", choice);
        JsonObject data = new JsonObject();
        data.addProperty("rider_gender_choice", choice);
        return Reply.ok(choice.equals("2") ? "You will get female riders only" : "You will get all riders", data);
    }

    /**
     * calling_for "SEGMENT": the segments of driver_vehicle_id (those its type may serve), or with
     * no vehicle the driver's (the work's, else all its vehicles', a handyman's group's) as
     * data.arr_segment [{id, segment_name, segment_slug, icon}]. "TIME_SLOT": the segments a
     * handyman offers, each selected when its time slots are set.
     */
    static JsonObject segmentsList(Store store, Request req) {
        JsonObject driver = req.driver();
        String callingFor = req.param("calling_for", "SEGMENT");
        Set<String> ids = new LinkedHashSet<>();
        if (callingFor.equals("SEGMENT")) {
            String vehicleId = req.param("driver_vehicle_id", "");
            JsonObject vehicle = vehicleId.isEmpty() ? null : Work.vehicle(store, driver, vehicleId);
            if (!vehicleId.isEmpty() && vehicle == null) {
                return Reply.fail("This vehicle is not yours");
            }
            if (vehicle != null || Work.isHandyman(driver)) {
                for (JsonObject s : Work.allowedSegments(store, driver, vehicle)) {
                    ids.add(Store.str(s, "id"));
                }
            } else {
                ids.addAll(Work.segmentIds(Work.segments(driver)));
                for (JsonObject v : Work.vehicles(store, driver)) {
                    if (ids.isEmpty()) {
                        for (JsonObject s : Work.allowedSegments(store, driver, v)) {
                            ids.add(Store.str(s, "id"));
                        }
                    }
                }
            }
        } else if (callingFor.equals("TIME_SLOT")) {
            ids.addAll(Work.segmentIds(Work.offered(store, driver, null)));
        } else {
            return Reply.fail("Invalid calling_for " + callingFor);
        }
        Set<String> slotted = new LinkedHashSet<>();
        for (JsonElement e : Store.arr(driver, "time_slots")) {
            if (Store.arr(e.getAsJsonObject(), "slot_ids").size() > 0) {
                slotted.add(Store.str(e.getAsJsonObject(), "segment_id"));
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject s = store.byId("segments", id);
            if (s == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(s, "id"));
            o.addProperty("segment_name", Store.localized(s.get("segment_name"), req.locale(), null));
            o.addProperty("icon", Store.str(s, "icon"));
            if (callingFor.equals("SEGMENT")) {
                o.addProperty("segment_slug", Store.str(s, "slug"));
            } else {
                o.addProperty("selected", slotted.contains(id));
            }
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("arr_segment", out);
        return Reply.ok("Segments", data);
    }

    /**
     * Pickup points of open requests (orders at 1001) and of the recent searches (demand_requests)
     * within settings.demand_radius km of the driver (latitude/longitude, else the last known
     * place, else the work area), for segment_id or else the driver's work segments.
     */
    static JsonObject demandSpot(Store store, Request req) {
        JsonObject driver = req.driver();
        double lat = number(req.param("latitude", ""));
        double lng = number(req.param("longitude", ""));
        for (JsonObject place : new JsonObject[]{Store.obj(driver, "location"), Store.obj(driver, "driver_address")}) {
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                lat = Orders.number(place, "latitude");
                lng = Orders.number(place, "longitude");
            }
        }
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.fail("Your location is not known yet; go online first");
        }
        Set<String> segments = new LinkedHashSet<>();
        if (req.has("segment_id")) {
            segments.add(req.param("segment_id"));
        } else {
            segments.addAll(Work.segmentIds(Work.segments(driver)));
        }
        double radius = Store.integer(store.settings(), "demand_radius", 20);
        JsonArray out = new JsonArray();
        for (String list : new String[]{"orders", "demand_requests"}) {
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject at = list.equals("orders") ? Store.obj(o, "pickup") : o;
                if ((list.equals("orders") && Orders.status(o) != Orders.REQUESTED) || !segments.contains(Store.str(o, "segment_id"))) {
                    continue;
                }
                double pLat = Orders.number(at, list.equals("orders") ? "latitude" : "pickup_latitude");
                double pLng = Orders.number(at, list.equals("orders") ? "longitude" : "pickup_longitude");
                if (!Double.isNaN(pLat) && !Double.isNaN(pLng) && Orders.km(lat, lng, pLat, pLng) <= radius) {
                    JsonObject spot = new JsonObject();
                    spot.addProperty("pickup_latitude", Store.str(at, list.equals("orders") ? "latitude" : "pickup_latitude"));
                    spot.addProperty("pickup_longitude", Store.str(at, list.equals("orders") ? "longitude" : "pickup_longitude"));
                    out.add(spot);
                }
            }
        }
        if (out.size() == 0) {
            return Reply.fail("No demand near you right now");
        }
        return Reply.ok("Demand spots", out);
    }

    /** radius (km) the driver takes requests in; within the driver's min/max. */
    static JsonObject saveRadius(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject radius = driver.has("driver_radius") ? Store.obj(driver, "driver_radius") : Store.obj(store.settings(), "driver_radius").deepCopy();
        if (!Store.bool(radius, "enable")) {
            return Reply.fail("Setting a radius is not enabled");
        }
        int value;
        try {
            value = Integer.parseInt(req.param("radius", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid radius " + req.param("radius", ""));
        }
        int min = Store.integer(radius, "min_radius", 1);
        int max = Store.integer(radius, "max_radius", 50);
        if (value < min || value > max) {
            return Reply.fail("The radius must be between " + min + " and " + max + " km");
        }
        radius.addProperty("default_radius", value);
        driver.add("driver_radius", radius);
        JsonObject data = new JsonObject();
        data.add("driver_radius", radius.deepCopy());
        return Reply.ok("Radius updated", data);
    }

    /**
     * The work area (address_type "1", a handyman's workshop) or home address ("2"): location,
     * latitude, longitude, radius (km), address_name, driver_address_id ("" for a new one, else the
     * driver's current one).
     */
    static JsonObject saveDriverAddress(Store store, Request req) {
        JsonObject driver = req.driver();
        String type = req.param("address_type", "1");
        if (!type.equals("1") && !type.equals("2")) {
            return Reply.fail("Invalid address type " + type);
        }
        if (type.equals("2") && !Store.bool(driver, "home_address_enable")) {
            return Reply.fail("Home address is not enabled for your account");
        }
        String location = req.param("location", "");
        double lat = number(req.param("latitude", ""));
        double lng = number(req.param("longitude", ""));
        double radius = number(req.param("radius", ""));
        if (location.length() < 4) {
            return Reply.fail("Please enter the address");
        }
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Reply.fail("Invalid location");
        }
        if (Double.isNaN(radius) || radius <= 0) {
            return Reply.fail("Invalid radius");
        }
        JsonObject current = Store.obj(driver, "driver_address");
        String id = req.param("driver_address_id", "");
        if (!id.isEmpty() && !id.equals("null") && !id.equals(Store.str(current, "id"))) {
            return Reply.fail("Address not found");
        }
        if (id.isEmpty() || id.equals("null")) {
            int max = 0;
            for (JsonElement e : store.list("drivers")) {
                max = Math.max(max, Store.integer(Store.obj(e.getAsJsonObject(), "driver_address"), "id", 0));
            }
            id = String.valueOf(max + 1);
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("name", req.param("address_name", type.equals("1") ? "Workshop" : "Home"));
        address.addProperty("latitude", req.param("latitude"));
        address.addProperty("longitude", req.param("longitude"));
        address.addProperty("radius", req.param("radius"));
        address.addProperty("location", location);
        address.addProperty("address_type", type);
        driver.add("driver_address", address);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "location", "latitude", "longitude", "radius"}) {
            data.add(key, address.get(key));
        }
        return Reply.ok(type.equals("1") ? "Work area saved" : "Home address saved", data);
    }

    /** status "1" start / "2" stop heading home to driver_address_id (the driver's home address). */
    static JsonObject goToHome(Store store, Request req) {
        JsonObject driver = req.driver();
        String status = req.param("status", "");
        if (!status.equals("1") && !status.equals("2")) {
            return Reply.fail("Invalid status " + status);
        }
        if (!Store.bool(driver, "home_address_enable")) {
            return Reply.fail("Home address is not enabled for your account");
        }
        JsonObject address = Store.obj(driver, "driver_address");
        if (Store.str(address, "id").isEmpty() || !Store.str(address, "id").equals(req.param("driver_address_id", ""))) {
            return Reply.fail("Please set your home address first");
        }
        if (status.equals("1") && !Store.bool(driver, "online")) {
            return Reply.fail("Go online to head home");
        }
        driver.addProperty("going_home", status.equals("1"));
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("driver_address_id", Store.str(address, "id"));
        return Reply.ok(status.equals("1") ? "Heading home: you get requests towards home" : "Stopped heading home", data);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }
}
