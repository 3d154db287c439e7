// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Configuration: the app's ModelConfiguration, built from the seed. The flag groups (register, login,
 * general_config, ride_config, ...) come from settings.config; the lists (languages, countries with
 * their areas, segment groups with segments and services, payment options, account types, geofences)
 * and the app-version dialog are computed from the seed's data and the request.
 */
public final class ConfigHandler {
    private static final Gson GSON = new Gson();

    private ConfigHandler() {
    }

    public static void register(Store store) {
        store.register("Configuration", req -> configuration(store, req));
    }

    static JsonObject configuration(Store store, Request req) {
        String device = req.param("device", "1");
        if (!device.equals("1") && !device.equals("2")) {
            return Reply.fail("Unsupported device " + device);
        }
        JsonObject settings = store.settings();
        JsonObject config = Store.obj(settings, "config");
        String defaultLocale = Store.str(Store.obj(config, "general_config"), "default_language");
        String locale = locale(store, req.locale(), defaultLocale);

        if (req.has("driver_id")) {
            JsonObject driver = store.byId("drivers", req.param("driver_id"));
            if (driver != null && req.has("player_id")) {
                driver.addProperty("player_id", req.param("player_id"));
            }
        }

        JsonObject data = config.deepCopy();
        data.add("languages", languages(store, locale, defaultLocale));
        data.add("countries", countries(store, locale, defaultLocale));
        data.add("segment_group", segmentGroups(store, locale, defaultLocale));
        data.add("paymentOption", paymentOptions(store, req));
        data.add("account_types", store.list("account_types").deepCopy());
        data.add("geofence_areas", store.list("geofence_areas").deepCopy());
        data.add("app_version_dialog", versionDialog(Store.obj(settings, "app_version"), device, req.param("apk_version")));

        JsonObject reply = Reply.ok("Configuration", data);
        reply.addProperty("version", Store.str(settings, "config_version"));
        return reply;
    }

    /** The requested locale when the seed offers it, else the default language. */
    private static String locale(Store store, String requested, String defaultLocale) {
        if (requested != null && !store.where("languages", "locale", requested).isEmpty()) {
            return requested;
        }
        return defaultLocale;
    }

    private static JsonArray languages(Store store, String locale, String fallback) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("languages")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(l, "id", 0));
            o.addProperty("locale", Store.str(l, "locale"));
            o.addProperty("name", Store.localized(l.get("name"), locale, fallback));
            o.addProperty("created_at", Store.str(l, "created_at"));
            o.addProperty("updated_at", Store.str(l, "updated_at"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray countries(Store store, String locale, String fallback) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("countries")) {
            JsonObject c = e.getAsJsonObject();
            String countryId = Store.str(c, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(c, "id", 0));
            o.addProperty("name", Store.localized(c.get("name"), locale, fallback));
            o.addProperty("country_code", Store.str(c, "country_code"));
            o.addProperty("phonecode", Store.str(c, "phonecode"));
            o.addProperty("maxNumPhone", Store.integer(c, "maxNumPhone", 20));
            o.addProperty("minNumPhone", Store.integer(c, "minNumPhone", 1));
            o.addProperty("distance_unit", Store.integer(c, "distance_unit", 1));
            JsonArray areas = new JsonArray();
            for (JsonObject a : store.where("country_areas", "country_id", countryId)) {
                if (Store.integer(a, "status", 1) != 1) {
                    continue;
                }
                JsonObject area = new JsonObject();
                area.addProperty("id", Store.integer(a, "id", 0));
                area.addProperty("country_id", Store.integer(c, "id", 0));
                area.addProperty("AreaName", Store.localized(a.get("name"), locale, fallback));
                area.addProperty("status", 1);
                area.addProperty("timezone", Store.str(a, "timezone"));
                area.addProperty("is_geofence", Store.integer(a, "is_geofence", 0));
                area.addProperty("auto_upgradetion", Store.integer(a, "auto_upgradetion", 0));
                area.addProperty("driver_earning_duration", Store.integer(a, "driver_earning_duration", 1));
                area.addProperty("merchant_id", Store.integer(a, "merchant_id", 1));
                area.addProperty("pool_postion", Store.integer(a, "pool_postion", 0));
                area.addProperty("minimum_wallet_amount", Store.str(a, "minimum_wallet_amount"));
                area.add("manual_toll_price", a.has("manual_toll_price") ? a.get("manual_toll_price") : null);
                area.addProperty("created_at", Store.str(a, "created_at"));
                area.addProperty("updated_at", Store.str(a, "updated_at"));
                areas.add(area);
            }
            o.add("country_area", areas);
            out.add(o);
        }
        return out;
    }

    private static JsonArray segmentGroups(Store store, String locale, String fallback) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("segment_groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("id", Store.integer(g, "id", 0));
            group.addProperty("group_name", Store.localized(g.get("group_name"), locale, fallback));
            JsonArray segments = new JsonArray();
            for (JsonObject s : store.where("segments", "group_id", Store.str(g, "id"))) {
                JsonObject segment = new JsonObject();
                segment.addProperty("id", Store.integer(s, "id", 0));
                segment.addProperty("segment_name", Store.localized(s.get("segment_name"), locale, fallback));
                segment.addProperty("icon", Store.str(s, "icon"));
                JsonArray services = new JsonArray();
                for (JsonElement se : Store.arr(s, "service_types")) {
                    JsonObject st = se.getAsJsonObject();
                    JsonObject service = new JsonObject();
                    service.addProperty("id", Store.integer(st, "id", 0));
                    service.addProperty("segment_id", Store.integer(s, "id", 0));
                    service.addProperty("serviceName", Store.localized(st.get("serviceName"), locale, fallback));
                    services.add(service);
                }
                segment.add("service_type", services);
                segments.add(segment);
            }
            group.add("segment", segments);
            out.add(group);
        }
        return out;
    }

    /**
     * Enabled payment options; "params" is the text form of params_arr, as the model keeps both. An address
     * given as a path in the seed is one on this machine.
     */
    private static JsonArray paymentOptions(Store store, Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("payment_options")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("enabled") && !Store.bool(p, "enabled")) {
                continue;
            }
            JsonObject o = new JsonObject();
            JsonObject params = Store.obj(p, "params_arr").deepCopy();
            for (String key : params.keySet()) {
                if (key.contains("_url")) {
                    params.addProperty(key, PaymentHandler.address(req, params, key, ""));
                }
            }
            params.addProperty("payment_method_id", Store.integer(p, "id", 0));
            o.addProperty("id", Store.integer(p, "id", 0));
            o.addProperty("name", Store.str(p, "name"));
            o.addProperty("slug", Store.str(p, "slug"));
            o.addProperty("params", GSON.toJson(params));
            o.add("params_arr", params);
            o.addProperty("created_at", Store.str(p, "created_at"));
            o.addProperty("updated_at", Store.str(p, "updated_at"));
            out.add(o);
        }
        return out;
    }

    /**
     * Shows the update dialog when the caller's apk_version is older than the latest one for its
     * device; the update is mandatory when it is older than the minimum supported version.
     */
    private static JsonObject versionDialog(JsonObject appVersion, String device, String apkVersion) {
        boolean ios = device.equals("2");
        String latest = Store.str(appVersion, ios ? "ios_driver_version" : "android_driver_version");
        String minimum = Store.str(appVersion, ios ? "min_ios_driver_version" : "min_android_driver_version");
        boolean outdated = apkVersion != null && !apkVersion.isEmpty() && !latest.isEmpty() && compare(apkVersion, latest) < 0;
        boolean mandatory = outdated && !minimum.isEmpty() && compare(apkVersion, minimum) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("show_dialog", outdated);
        o.addProperty("mandatory", mandatory);
        o.addProperty("dialog_message", outdated
                ? "A new version (" + latest + ") of the app is available" + (mandatory ? "; please update to continue." : ".")
                : "");
        o.addProperty("android_driver_version", Store.str(appVersion, "android_driver_version"));
        o.addProperty("ios_driver_appid", Store.str(appVersion, "ios_driver_appid"));
        return o;
    }

    /** Compares dotted version numbers ("4.0" < "4.0.1" < "4.10"); non-numeric parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
