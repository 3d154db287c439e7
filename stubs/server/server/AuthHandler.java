// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Login and Logout: checks the driver's password, hands out and withdraws access tokens. */
public final class AuthHandler {
    /** Driver fields kept in the store but never sent to the app. */
    private static final Set<String> PRIVATE_FIELDS = new HashSet<>(Arrays.asList(
            "password", "access_token", "player_id", "ats_id", "device", "online", "work",
            "location", "pending_user_name", "pending_for", "unique_number", "going_home"));

    private AuthHandler() {
    }

    public static void register(Store store) {
        store.register("Login", req -> login(store, req));
        store.register("Logout", req -> logout(store, req));
        store.register("EditProfile", req -> editProfile(store, req));
    }

    static JsonObject login(Store store, Request req) {
        String login = req.param("phone", "");
        String password = req.param("password", "");
        String type = req.param("driver_login_type", "PHONE").toUpperCase();
        if (login.isEmpty() || password.isEmpty()) {
            return Reply.fail("Required field missing");
        }
        JsonObject driver;
        if (type.equals("PHONE")) {
            driver = findByPhone(store, login);
        } else if (type.equals("EMAIL")) {
            driver = findByEmail(store, login);
        } else {
            return Reply.fail("Invalid login type " + type);
        }
        if (driver == null) {
            return Reply.fail("No driver registered with this number/email");
        }
        if (!password.equals(Store.str(driver, "password"))) {
            return Reply.fail("Invalid password");
        }
        String token = store.newToken();
        driver.addProperty("access_token", token);
        for (String key : new String[]{"player_id", "device", "ats_id"}) {
            if (req.has(key)) {
                driver.addProperty(key, req.param(key));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.add("driver", driverView(store, driver));
        JsonObject push = new JsonObject();
        push.addProperty("fire_base", Store.integer(Store.obj(Store.obj(store.settings(), "config"), "general_config"), "push_notification", 1) == 2);
        data.add("push_notification", push);
        return Reply.ok("Login successful", data);
    }

    static JsonObject logout(Store store, Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Reply.fail("Invalid or expired access token");
        }
        driver.addProperty("access_token", "");
        driver.addProperty("online", false);
        // A phone or e-mail change verified by OTP (type "3") takes effect as the app logs out after it
        String pending = Store.str(driver, "pending_user_name");
        if (!pending.isEmpty()) {
            driver.addProperty(Store.str(driver, "pending_for").equals("EMAIL") ? "email" : "phone_number", pending);
            driver.remove("pending_user_name");
            driver.remove("pending_for");
        }
        return Reply.ok("Logout successful");
    }

    /**
     * Profile changes of the signed-in driver. A new phone is only checked here: it takes effect once verified by
     * OTP (type "3") as the app logs out after it. The other fields: {@link SettingsHandler#editAccount}.
     */
    static JsonObject editProfile(Store store, Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Reply.fail("Invalid or expired access token");
        }
        if (!req.has("phone")) {
            return SettingsHandler.editAccount(store, req, driver);
        }
        JsonObject owner = findByPhone(store, req.param("phone"));
        if (owner == driver) {
            return Reply.fail("This is already your phone number");
        }
        if (owner != null) {
            return Reply.fail("This phone number is already registered");
        }
        return Reply.ok("Please verify your new phone number");
    }

    /** The driver with this e-mail address (case does not matter). */
    static JsonObject findByEmail(Store store, String email) {
        for (JsonElement e : store.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (email.equalsIgnoreCase(Store.str(d, "email"))) {
                return d;
            }
        }
        return null;
    }

    /** The driver with this phone, compared in normal form (see {@link #normalPhone}). */
    static JsonObject findByPhone(Store store, String phone) {
        String wanted = normalPhone(store, phone);
        for (JsonElement e : store.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (!wanted.isEmpty() && wanted.equals(normalPhone(store, Store.str(d, "phone_number")))) {
                return d;
            }
        }
        return null;
    }

    /**
     * "+" + dialing code + national number without trunk zeros: "+44 07700-900123" and
     * "+447700900123" are the same phone. A number without a known dialing code only loses its
     * separators.
     */
    static String normalPhone(Store store, String phone) {
        String p = phone.replaceAll("[\\s()\\-]", "");
        if (!p.startsWith("+")) {
            return p;
        }
        String best = "";
        for (JsonElement e : store.list("countries")) {
            String code = Store.str(e.getAsJsonObject(), "phonecode");
            if (!code.isEmpty() && p.startsWith(code) && code.length() > best.length()) {
                best = code;
            }
        }
        if (best.isEmpty()) {
            return p;
        }
        return best + p.substring(best.length()).replaceFirst("^0+", "");
    }

    /**
     * The driver as the app's login model reads it: the stored public fields plus country_code
     * (ISO name code of the driver's country), work_set (from the active vehicle and segment),
     * driver_radius and driver_address (never null).
     */
    public static JsonObject driverView(Store store, JsonObject driver) {
        JsonObject v = new JsonObject();
        for (String key : driver.keySet()) {
            if (!PRIVATE_FIELDS.contains(key)) {
                v.add(key, driver.get(key).deepCopy());
            }
        }
        JsonObject country = store.byId("countries", Store.str(driver, "country_id"));
        v.addProperty("country_code", Store.str(country, "country_code"));
        v.add("work_set", workSet(store, driver));
        if (!driver.has("driver_radius")) {
            v.add("driver_radius", Store.obj(store.settings(), "driver_radius").deepCopy());
        }
        JsonObject address = Store.obj(driver, "driver_address").deepCopy();
        for (String key : new String[]{"id", "name", "latitude", "longitude", "radius", "location"}) {
            if (!address.has(key)) {
                address.addProperty(key, "");
            }
        }
        v.add("driver_address", address);
        return v;
    }

    /**
     * The active work of the driver (driver.work, see {@link Work#segments}) spelled out: the
     * vehicle, the names and services of its segments joined by ", " and their slugs by ","
     * ("TAXI,DELIVERY"); every field "" when the driver has none yet.
     */
    public static JsonObject workSet(Store store, JsonObject driver) {
        JsonObject work = Store.obj(driver, "work");
        JsonObject vehicle = store.byId("driver_vehicles", Store.str(work, "driver_vehicle_id"));
        JsonObject type = vehicle == null ? null : store.byId("vehicle_types", Store.str(vehicle, "vehicle_type_id"));
        StringBuilder names = new StringBuilder();
        StringBuilder slugs = new StringBuilder();
        StringBuilder services = new StringBuilder();
        JsonObject first = null;
        for (JsonElement e : Work.segments(driver)) {
            JsonObject segment = store.byId("segments", Store.str(e.getAsJsonObject(), "segment_id"));
            if (segment == null) {
                continue;
            }
            first = first == null ? segment : first;
            names.append(names.length() == 0 ? "" : ", ").append(Store.localized(segment.get("segment_name"), null, null));
            slugs.append(slugs.length() == 0 ? "" : ",").append(Store.str(segment, "slug"));
            for (JsonElement id : Store.arr(e.getAsJsonObject(), "service_type_ids")) {
                JsonObject st = Work.service(segment, id.getAsString());
                if (st != null) {
                    services.append(services.length() == 0 ? "" : ", ").append(Store.localized(st.get("serviceName"), null, null));
                }
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("image", Store.str(type, "image"));
        w.addProperty("country_area_id", vehicle == null && first == null ? "" : Store.str(driver, "country_area_id"));
        w.addProperty("vehicle_detail", vehicle == null ? ""
                : (Store.str(vehicle, "vehicle_make") + " " + Store.str(vehicle, "vehicle_model") + " - " + Store.str(vehicle, "vehicle_number")).trim());
        w.addProperty("driver_vehicle_id", Store.str(vehicle, "id"));
        w.addProperty("vehicle_type_id", Store.str(vehicle, "vehicle_type_id"));
        w.addProperty("segment_name", names.toString());
        w.addProperty("service_type", services.toString());
        w.addProperty("slider_type", Store.str(first, "slider_type"));
        w.addProperty("segment_slug", slugs.toString());
        return w;
    }
}
