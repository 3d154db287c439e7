// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/** One call: the endpoint name, its form parameters, its headers and the driver its bearer token belongs to. */
public final class Request {
    private final String name;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final String token;
    private final JsonObject driver;

    Request(String name, Map<String, String> params, Map<String, String> headers, String token, JsonObject driver) {
        this.name = name;
        this.params = params;
        this.headers = headers;
        this.token = token;
        this.driver = driver;
    }

    public String name() {
        return name;
    }

    /** The form parameter, trimmed, or null when absent. */
    public String param(String key) {
        String v = params.get(key);
        return v == null ? null : v.trim();
    }

    /** The form parameter, or the fallback when it is absent or empty. */
    public String param(String key, String fallback) {
        String v = param(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public boolean has(String key) {
        String v = param(key);
        return v != null && !v.isEmpty();
    }

    public Map<String, String> params() {
        return params;
    }

    /** A request header (names are matched in lower case), or null. */
    public String header(String key) {
        return headers.get(key.toLowerCase());
    }

    /** The bearer token sent, or "" when none. */
    public String token() {
        return token;
    }

    /** The driver whose access token was sent, or null when no valid token came. */
    public JsonObject driver() {
        return driver;
    }

    /** The locale from the "locale" header or parameter, or null. */
    public String locale() {
        String l = header("locale");
        if (l == null || l.trim().isEmpty()) {
            l = param("locale");
        }
        return l == null || l.trim().isEmpty() ? null : l.trim();
    }
}
