// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonObject;

/** LocationUpdater: the driver's location while on duty (status "1"), or going off duty with it (status "2"). */
public final class PushHandler {
    private PushHandler() {
    }

    public static void register(Store store) {
        store.register("LocationUpdater", req -> MainScreenHandler.signedIn(req, () -> locationUpdater(req)));
    }

    /** latitude, longitude, bearing, status: keeps the driver's last location; status "2" takes the driver offline. */
    static JsonObject locationUpdater(Request req) {
        String status = req.param("status", "");
        if (!status.equals("1") && !status.equals("2")) {
            return Reply.fail("Invalid status " + status);
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.param("latitude", ""));
            lng = Double.parseDouble(req.param("longitude", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid location");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Reply.fail("Invalid location");
        }
        JsonObject driver = req.driver();
        JsonObject location = new JsonObject();
        location.addProperty("latitude", req.param("latitude"));
        location.addProperty("longitude", req.param("longitude"));
        location.addProperty("bearing", req.param("bearing", "0"));
        driver.add("location", location);
        if (status.equals("2")) {
            driver.addProperty("online", false);
        }
        return Reply.ok("Location updated");
    }
}
