// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on the loopback address that answers the app's calls: POST
 * /driver/&lt;EndpointName&gt; with form parameters and "Authorization: Bearer &lt;token&gt;"; every
 * known endpoint answers 200 with a JSON body computed from the request and the {@link Store}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String SEED_PROPERTY = "backend.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String PREFIX = "/driver/";

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the default seed file. */
    public static BackendServer start(int port) {
        return start(port, defaultSeed());
    }

    /** Starts on 127.0.0.1:port with the given seed file. */
    public static BackendServer start(int port, Path seed) {
        Store store = new Store(seed);
        ConfigHandler.register(store);
        AuthHandler.register(store);
        SignupHandler.register(store);
        MainScreenHandler.register(store);
        WorkConfigHandler.register(store);
        LeadsHandler.register(store);
        HistoryHandler.register(store);
        WalletHandler.register(store);
        PaymentHandler.register(store);
        RideHandler.register(store);
        SettingsHandler.register(store);
        DeliveryHandler.register(store);
        VehicleHandler.register(store);
        // Keep last: a handyman lead's steps share their names with the order handlers above.
        LeadsHandler.registerSteps(store);
        PushHandler.register(store);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, store);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    /** The seed file: system property backend.seed, else stubs/server/seed.json under the working directory. */
    public static Path defaultSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null && !property.trim().isEmpty()) {
            return Paths.get(property.trim());
        }
        return Paths.get(DEFAULT_SEED);
    }

    public void stop() {
        http.stop(0);
    }

    /** The port actually bound (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app should use, e.g. http://localhost:18080/driver/ */
    public String baseUrl() {
        return "http://localhost:" + port() + PREFIX;
    }

    public Store store() {
        return store;
    }

    /** Drops every change made since start and reloads the seed. */
    public void reset() {
        store.reset();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            Endpoint endpoint = name.isEmpty() ? null : store.endpoint(name);
            if (endpoint == null) {
                send(ex, 404, Reply.fail("Unknown endpoint " + path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            // Query parameters are read first and the form body second, so a name sent in both
            // places takes the body's value.
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(readBody(ex.getRequestBody()), params);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            // With no Authorization header the token is "". A value without the Bearer prefix is
            // used whole as the token.
            String token = bearer(headers.get("authorization"));
            JsonObject answer;
            synchronized (store) {
                // Requests are handled one at a time under the store's lock. The driver is looked
                // up by token inside that lock too, so one request's reads and writes of the
                // shared store never interleave with another's.
                Request req = new Request(name, params, headers, token, store.driverByToken(token));
                answer = endpoint.handle(req);
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            // A handler's runtime failure still gets status 200, with a failure reply naming the
            // exception, so the app reads it like any refused call. The finally block closes the
            // exchange in every case.
            send(ex, 200, Reply.fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static String bearer(String authorization) {
        if (authorization == null) {
            return "";
        }
        String a = authorization.trim();
        if (a.regionMatches(true, 0, "Bearer", 0, 6)) {
            a = a.substring(6).trim();
        }
        return a;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs until killed: args[0] = port (default 18080), args[1] = seed file (optional). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        if (!Files.isRegularFile(seed)) {
            System.err.println("Seed file not found: " + seed.toAbsolutePath());
            System.exit(1);
        }
        BackendServer server = start(port, seed);
        System.out.println("Backend stand-in listening on " + server.baseUrl() + " (seed " + seed.toAbsolutePath() + ")");
    }
}
