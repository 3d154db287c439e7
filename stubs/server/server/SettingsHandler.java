// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The settings screen's calls: bank details, profile edits other than the phone, the ride options, CMS pages,
 * the promotions inbox and the developer options' password.
 */
public final class SettingsHandler {
    private SettingsHandler() {
    }

    public static void register(Store store) {
        store.register("UpdateBankDetails", req -> updateBankDetails(store, req));
        store.register("CMSPages", req -> cmsPage(store, req));
        store.register("PromotionalNotifications", req -> promotions(store, req));
        store.register("AutoUpgrade", req -> autoUpgrade(store, req));
        store.register("DevelopmentVerification", req -> developerPassword(store, req));
    }

    /** Keeps the bank account of the signed-in driver; the account type must be one of account_types. */
    static JsonObject updateBankDetails(Store store, Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Reply.fail("Invalid or expired access token");
        }
        if (!req.has("bank_name") || !req.has("account_holder_name") || !req.has("account_number")) {
            return Reply.fail("Required field missing");
        }
        if (store.byId("account_types", req.param("account_type")) == null) {
            return Reply.fail("Unknown account type");
        }
        JsonObject bank = Store.obj(driver, "bank_details");
        for (String key : new String[]{"bank_name", "account_holder_name", "account_number", "account_type", "online_code"}) {
            bank.addProperty(key, req.param(key, ""));
        }
        driver.add("bank_details", bank);
        JsonObject data = new JsonObject();
        data.add("driver", AuthHandler.driverView(store, driver));
        return Reply.ok("Bank details updated", data);
    }

    /**
     * EditProfile without a phone: a new e-mail (well formed, nobody else's), the NIF number, or the password
     * (the old one must match; the new one at least 8 characters).
     */
    static JsonObject editAccount(Store store, Request req, JsonObject driver) {
        if (req.has("email")) {
            String email = req.param("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.fail("Invalid e-mail address");
            }
            JsonObject owner = AuthHandler.findByEmail(store, email);
            if (owner != null && owner != driver) {
                return Reply.fail("This e-mail address is already registered");
            }
            driver.addProperty("email", email);
            return Reply.ok("E-mail address updated");
        }
        if (req.has("nif_number")) {
            driver.addProperty("nif_number", req.param("nif_number"));
            return Reply.ok("NIF number updated");
        }
        if (req.has("old_password") && req.has("new_password")) {
            if (!req.param("old_password").equals(Store.str(driver, "password"))) {
                return Reply.fail("Your current password is wrong");
            }
            if (req.param("new_password").length() < 8) {
                return Reply.fail("The new password is too short");
            }
            driver.addProperty("password", req.param("new_password"));
            return Reply.ok("Password updated");
        }
        return Reply.fail("Nothing to change");
    }

    /** The page with this slug for this country, else the one for every country (no country_id). */
    static JsonObject cmsPage(Store store, Request req) {
        JsonObject found = null;
        for (JsonObject page : store.where("cms_pages", "slug", req.param("slug", ""))) {
            String country = Store.str(page, "country_id");
            if (country.equals(req.param("country_id", ""))) {
                found = page;
                break;
            }
            if (country.isEmpty()) {
                found = page;
            }
        }
        if (found == null) {
            return Reply.fail("Page not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("slug", Store.str(found, "slug"));
        data.addProperty("title", Store.localized(found.get("title"), req.locale(), "en"));
        data.addProperty("description", Store.localized(found.get("description"), req.locale(), "en"));
        return Reply.ok("Page found", data);
    }

    /** The promotions sent to this driver, to their area or to every driver, newest first. */
    static JsonObject promotions(Store store, Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Reply.fail("Invalid or expired access token");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            String to = Store.str(p, "driver_id");
            String area = Store.str(p, "country_area_id");
            if ((to.isEmpty() || to.equals(Store.str(driver, "id")))
                    && (area.isEmpty() || area.equals(Store.str(driver, "country_area_id")))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"title", "message", "image", "created_at"}) {
                    item.addProperty(key, Store.str(p, key));
                }
                data.add(item);
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No notifications yet");
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = data.size() - 1; i >= 0; i--) {
            newestFirst.add(data.get(i));
        }
        return Reply.ok("Notifications", newestFirst);
    }

    /** Switches a ride option of the driver (type "1" auto upgrade, "2" manual downgrade) on ("1") or off ("2"). */
    static JsonObject autoUpgrade(Store store, Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Reply.fail("Invalid or expired access token");
        }
        String option = "1".equals(req.param("type")) ? "auto_upgrade" : "2".equals(req.param("type")) ? "manual_downgrade" : null;
        String status = req.param("status", "");
        if (option == null || !(status.equals("1") || status.equals("2"))) {
            return Reply.fail("Invalid option");
        }
        JsonObject rideConfig = Store.obj(Store.obj(store.settings(), "config"), "ride_config");
        if (!Store.bool(rideConfig, option)) {
            return Reply.fail("This option is not available in your area");
        }
        driver.addProperty(option, status.equals("1"));
        return Reply.ok(status.equals("1") ? "Switched on" : "Switched off");
    }

    /** The developer options open with the password of the seed's developer_options. */
    static JsonObject developerPassword(Store store, Request req) {
        String password = Store.str(Store.obj(store.data(), "developer_options"), "password");
        if (password.isEmpty() || !password.equals(req.param("password", ""))) {
            return Reply.fail("Wrong developer password");
        }
        return Reply.ok("Developer options unlocked");
    }
}
