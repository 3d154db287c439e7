// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The answer envelope the app's models parse: result "1"/"0", message, data. */
public final class Reply {
    private Reply() {
    }

    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject o = ok(message);
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("message", message);
        return o;
    }
}
