// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory data: the parsed seed file, changed by the endpoints for the life of the
 * server, plus the table of endpoints by name. reset() reads the seed file again.
 */
public final class Store {
    private final Path seedPath;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;

    public Store(Path seedPath) {
        this.seedPath = seedPath;
        reset();
    }

    /** Drops every change and reloads the seed file. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedPath.toAbsolutePath(), e);
        }
    }

    public Path seedPath() {
        return seedPath;
    }

    public void register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    /** The whole data tree (the seed's top-level object). */
    public JsonObject data() {
        return data;
    }

    /** The seed's "settings" object. */
    public JsonObject settings() {
        return obj(data, "settings");
    }

    /** A top-level list of the data, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The items of a top-level list whose field equals value (compared as text). */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The item of a top-level list with this id, or null. */
    public JsonObject byId(String list, String id) {
        List<JsonObject> found = where(list, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the highest numeric id of a top-level list (1 for an empty list). */
    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, integer(e.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** The driver holding this access token, or null (an empty token matches nobody). */
    public JsonObject driverByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        List<JsonObject> found = where("drivers", "access_token", token);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A fresh random access token. */
    public String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- small JSON helpers shared by the handlers ----

    /** The field as text; "" when absent or null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    public static int integer(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The child object; an empty one when absent. */
    public static JsonObject obj(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonObject()) {
            return o.getAsJsonObject(key);
        }
        return new JsonObject();
    }

    /** The child list; an empty one when absent. */
    public static JsonArray arr(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            return o.getAsJsonArray(key);
        }
        return new JsonArray();
    }

    /**
     * A text that the seed may give either plainly or per locale ({"en": "India", "ar": "..."}):
     * the entry for locale, else for fallbackLocale, else the first one.
     */
    public static String localized(JsonElement e, String locale, String fallbackLocale) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonObject()) {
            return e.getAsString();
        }
        JsonObject o = e.getAsJsonObject();
        if (locale != null && o.has(locale)) {
            return o.get(locale).getAsString();
        }
        if (fallbackLocale != null && o.has(fallbackLocale)) {
            return o.get(fallbackLocale).getAsString();
        }
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            return entry.getValue().getAsString();
        }
        return "";
    }
}
