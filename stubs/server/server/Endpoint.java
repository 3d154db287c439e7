// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonObject;

/** One endpoint of the stand-in: computes the JSON answer of one request from the store's data. */
@FunctionalInterface
public interface Endpoint {
    JsonObject handle(Request req);
}
