// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

/**
 * OTP, UpdatePassword, SignUp, SignUpPhaseTwo, SetMode and DemoLogin. Issued codes are kept in the
 * store's "otps" list ({user_name, for, type, otp, driver_id}), one per user name and type; a new
 * code replaces the old one.
 */
public final class SignupHandler {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignupHandler() {
    }

    public static void register(Store store) {
        store.register("OTP", req -> otp(store, req));
        store.register("UpdatePassword", req -> updatePassword(store, req));
        store.register("SignUp", req -> signUp(store, req));
        store.register("SignUpPhaseTwo", req -> signUpPhaseTwo(store, req));
        store.register("SetMode", req -> setMode(store, req));
        store.register("DemoLogin", req -> demoLogin(store, req));
    }

    /**
     * type "1" sign-up (the user name must be free), "2" forgot password (it must be a driver's),
     * "3" change of phone/e-mail of the signed-in driver (free, and applied when the app logs out
     * after verifying). otp_firebase "1": the sign-in service sends the code, so none is returned.
     */
    static JsonObject otp(Store store, Request req) {
        String type = req.param("type", "");
        String kind = req.param("for", "PHONE").toUpperCase(Locale.ROOT);
        String userName = req.param("user_name", "");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return Reply.fail("Invalid OTP type " + type);
        }
        if (!kind.equals("PHONE") && !kind.equals("EMAIL")) {
            return Reply.fail("Invalid value of for: " + kind);
        }
        String problem = kind.equals("PHONE") ? checkPhone(store, userName) : checkEmail(userName);
        if (problem != null) {
            return Reply.fail(problem);
        }
        JsonObject owner = find(store, kind, userName);
        JsonObject driver = null;
        if (type.equals("1") && owner != null) {
            return Reply.fail(kind.equals("PHONE") ? "This phone number is already registered" : "This e-mail address is already registered");
        }
        if (type.equals("2")) {
            if (owner == null) {
                return Reply.fail(kind.equals("PHONE") ? "No driver registered with this number" : "No driver registered with this e-mail");
            }
            driver = owner;
        }
        if (type.equals("3")) {
            driver = req.driver();
            if (driver == null) {
                return Reply.fail("Invalid or expired access token");
            }
            if (owner == driver) {
                return Reply.fail(kind.equals("PHONE") ? "This is already your phone number" : "This is already your e-mail address");
            }
            if (owner != null) {
                return Reply.fail(kind.equals("PHONE") ? "This phone number is already registered" : "This e-mail address is already registered");
            }
            driver.addProperty("pending_user_name", kind.equals("PHONE") ? AuthHandler.normalPhone(store, userName) : userName);
            driver.addProperty("pending_for", kind);
        }
        boolean firebase = req.param("otp_firebase", "0").equals("1");
        String code = firebase ? "" : String.format("%04d", RANDOM.nextInt(10000));
        String key = key(store, kind, userName);
        JsonArray otps = store.list("otps");
        for (int i = otps.size() - 1; i >= 0; i--) {
            JsonObject o = otps.get(i).getAsJsonObject();
            if (Store.str(o, "user_name").equals(key) && Store.str(o, "type").equals(type)) {
                otps.remove(i);
            }
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("user_name", key);
        issued.addProperty("for", kind);
        issued.addProperty("type", type);
        issued.addProperty("otp", code);
        issued.addProperty("driver_id", driver == null ? "" : Store.str(driver, "id"));
        otps.add(issued);

        JsonObject data = new JsonObject();
        data.addProperty("otp", code);
        data.addProperty("auto_fill", !firebase && Store.bool(store.settings(), "otp_auto_fill"));
        return Reply.ok(firebase ? "Verification code sent by the sign-in service" : "OTP sent to " + userName, data);
    }

    /** "phone" holds the verified phone or e-mail of the forgot-password OTP (type "2"). */
    static JsonObject updatePassword(Store store, Request req) {
        String userName = req.param("phone", "");
        String password = req.param("password", "");
        if (userName.isEmpty() || password.isEmpty()) {
            return Reply.fail("Required field missing");
        }
        if (password.length() < 6) {
            return Reply.fail("The password needs at least 6 characters");
        }
        String kind = userName.contains("@") ? "EMAIL" : "PHONE";
        JsonObject driver = find(store, kind, userName);
        if (driver == null) {
            return Reply.fail("No driver registered with this number/email");
        }
        if (consume(store, key(store, kind, userName), "2")) {
            driver.addProperty("password", password);
            driver.addProperty("access_token", "");
            return Reply.ok("Password updated");
        }
        return Reply.fail("Please verify your " + (kind.equals("PHONE") ? "phone number" : "e-mail address") + " with an OTP first");
    }

    /**
     * Step 1: first_name, last_name, phone ("+cc" + number, or "" when the phone is not asked),
     * email, nif_number, password, country_code (ISO code of the picked country), device. Creates
     * the driver at signup_step "1" and answers like Login.
     */
    static JsonObject signUp(Store store, Request req) {
        JsonObject config = Store.obj(store.settings(), "config");
        JsonObject register = Store.obj(config, "register");
        String phone = req.param("phone", "");
        String email = req.param("email", "");
        String password = req.param("password", "");
        if (!req.has("first_name") || !req.has("last_name") || password.isEmpty()
                || (Store.bool(register, "phone") && phone.isEmpty()) || (Store.bool(register, "email") && email.isEmpty())
                || (phone.isEmpty() && email.isEmpty())) {
            return Reply.fail("Required field missing");
        }
        if (password.length() < 6) {
            return Reply.fail("The password needs at least 6 characters");
        }
        List<JsonObject> countries = store.where("countries", "country_code", req.param("country_code", "").toUpperCase(Locale.ROOT));
        if (countries.isEmpty()) {
            return Reply.fail("Unsupported country " + req.param("country_code", ""));
        }
        JsonObject country = countries.get(0);
        if (!phone.isEmpty()) {
            String problem = checkPhone(store, phone);
            if (problem == null && !phone.replaceAll("[\\s()\\-]", "").startsWith(Store.str(country, "phonecode"))) {
                problem = "The phone number does not belong to " + Store.localized(country.get("name"), req.locale(), null);
            }
            if (problem != null) {
                return Reply.fail(problem);
            }
            if (AuthHandler.findByPhone(store, phone) != null) {
                return Reply.fail("This phone number is already registered");
            }
        }
        if (!email.isEmpty()) {
            String problem = checkEmail(email);
            if (problem != null) {
                return Reply.fail(problem);
            }
            if (AuthHandler.findByEmail(store, email) != null) {
                return Reply.fail("This e-mail address is already registered");
            }
        }
        // With server-side OTP the phone (or e-mail) must have been sent a sign-up code first
        if (!Store.bool(Store.obj(config, "general_config"), "otp_from_firebase")) {
            String kind = Store.bool(register, "driver_phone_otp") && !phone.isEmpty() ? "PHONE"
                    : Store.bool(register, "driver_email_otp") && !email.isEmpty() ? "EMAIL" : null;
            if (kind != null && !consume(store, key(store, kind, kind.equals("PHONE") ? phone : email), "1")) {
                return Reply.fail("Please verify your " + (kind.equals("PHONE") ? "phone number" : "e-mail address") + " first");
            }
        }
        JsonObject driver = newDriver(store, req.param("first_name"), req.param("last_name"), email,
                phone.isEmpty() ? "" : AuthHandler.normalPhone(store, phone), password, country);
        driver.addProperty("nif_number", req.param("nif_number", ""));
        driver.addProperty("device", req.param("device", "1"));
        return loginAnswer(store, driver, "Sign-up successful");
    }

    /** Step 2 of driver_id: area, address, city, postal code, gender, smoker choices, referral, photo. */
    static JsonObject signUpPhaseTwo(Store store, Request req) {
        JsonObject driver = store.byId("drivers", req.param("driver_id", ""));
        if (driver == null) {
            return Reply.fail("No driver with id " + req.param("driver_id", ""));
        }
        String step = Store.str(driver, "signup_step");
        if (!step.equals("1") && !step.equals("2")) {
            return Reply.fail("This sign-up is already complete, please log in");
        }
        JsonObject area = store.byId("country_areas", req.param("country_area_id", ""));
        if (area == null || !Store.str(area, "country_id").equals(Store.str(driver, "country_id"))) {
            return Reply.fail("Please select an area of your country");
        }
        if (!req.has("driver_address") || !req.has("city") || !req.has("postal_code")) {
            return Reply.fail("Please enter your address, city and postal code");
        }
        String image = req.param("profile_image", "");
        int comma = image.indexOf(',');
        if (!image.startsWith("data:image") || comma < 0 || image.substring(comma + 1).length() < 4) {
            return Reply.fail("Please add a profile photo");
        }
        JsonObject general = Store.obj(Store.obj(store.settings(), "config"), "general_config");
        String referral = req.param("referral_code", "");
        JsonObject referrer = null;
        if (!referral.isEmpty()) {
            for (JsonElement e : store.list("drivers")) {
                if (referral.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "referral_code")) && e.getAsJsonObject() != driver) {
                    referrer = e.getAsJsonObject();
                }
            }
            if (referrer == null) {
                return Reply.fail("Invalid referral code");
            }
        } else if (Store.bool(general, "referral_code_enable") && Store.bool(general, "referral_code_mandatory_driver_signup")) {
            return Reply.fail("Referral code is required");
        }
        if (req.param("gender", "0").equals("1") && !req.param("driver_gender", "").matches("[12]")) {
            return Reply.fail("Please select your gender");
        }
        driver.addProperty("country_area_id", Store.integer(area, "id", 0));
        JsonObject address = new JsonObject();
        address.addProperty("address_line", req.param("driver_address"));
        address.addProperty("city", req.param("city"));
        address.addProperty("postal_code", req.param("postal_code"));
        driver.add("residential_address", address);
        if (req.param("gender", "0").equals("1")) {
            driver.addProperty("driver_gender", req.param("driver_gender"));
        }
        driver.addProperty("smoker_type", req.param("smoker_type", "0"));
        driver.addProperty("allow_other_smoker", req.param("allow_other_smoker", "0"));
        driver.addProperty("referred_by", referrer == null ? "" : Store.str(referrer, "id"));
        driver.addProperty("profile_image", image);
        driver.addProperty("signup_step", "2");
        JsonObject data = new JsonObject();
        data.addProperty("driver_id", Store.str(driver, "id"));
        data.addProperty("signup_step", "2");
        return Reply.ok("Profile saved", data);
    }

    /** Step 3: the segment group (work mode) of driver_id; the sign-up is then complete. */
    static JsonObject setMode(Store store, Request req) {
        JsonObject driver = store.byId("drivers", req.param("driver_id", ""));
        if (driver == null) {
            return Reply.fail("No driver with id " + req.param("driver_id", ""));
        }
        String step = Store.str(driver, "signup_step");
        if (!step.equals("2") && !step.equals("3")) {
            return Reply.fail(step.equals("1") ? "Please complete your profile first" : "This sign-up is already complete, please log in");
        }
        JsonObject group = store.byId("segment_groups", req.param("segment_group_id", ""));
        if (group == null) {
            return Reply.fail("Please choose a work mode");
        }
        if (!Store.str(driver, "segment_group_id").equals(Store.str(group, "id"))) {
            // Work set up for another group does not carry over
            driver.remove("work");
            driver.addProperty("online_config_status", false);
        }
        driver.addProperty("segment_group_id", Store.str(group, "id"));
        driver.addProperty("signup_step", "3");
        JsonObject data = new JsonObject();
        data.addProperty("driver_id", Store.str(driver, "id"));
        data.addProperty("segment_group_id", Store.str(group, "id"));
        data.addProperty("signup_step", "3");
        return Reply.ok("Registration successful", data);
    }

    /**
     * A ready-to-work demo account for name, last_name, email, phone (national number) and
     * segment_group_id: online-able, with a vehicle (drive groups) and every service of the group's
     * first segment it may serve. The same device (unique_number) or e-mail gets its demo account
     * back. Answers like Login.
     */
    static JsonObject demoLogin(Store store, Request req) {
        String email = req.param("email", "");
        String phone = req.param("phone", "");
        if (!req.has("name") || !req.has("last_name") || email.isEmpty() || phone.isEmpty()) {
            return Reply.fail("Required field missing");
        }
        String problem = checkEmail(email);
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!phone.replaceAll("[\\s()\\-+]", "").matches("[0-9]{4,15}")) {
            return Reply.fail("Invalid phone number");
        }
        JsonObject group = store.byId("segment_groups", req.param("segment_group_id", ""));
        if (group == null) {
            return Reply.fail("Please choose a work mode");
        }
        String device = req.param("unique_number", "");
        JsonObject driver = null;
        for (JsonElement e : store.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            boolean sameDevice = !device.isEmpty() && !device.equals("null") && device.equals(Store.str(d, "unique_number"));
            if (Store.bool(d, "demo") && (sameDevice || email.equalsIgnoreCase(Store.str(d, "email")))) {
                driver = d;
            }
        }
        JsonObject byEmail = AuthHandler.findByEmail(store, email);
        if (byEmail != null && byEmail != driver) {
            return Reply.fail("This e-mail address belongs to a registered driver, please log in");
        }
        JsonObject country = countryOfPhone(store, phone);
        String fullPhone = phone.startsWith("+") ? phone : Store.str(country, "phonecode") + phone;
        JsonObject byPhone = AuthHandler.findByPhone(store, fullPhone);
        if (byPhone != null && byPhone != driver) {
            return Reply.fail("This phone number belongs to a registered driver, please log in");
        }
        if (driver == null) {
            driver = newDriver(store, req.param("name"), req.param("last_name"), email,
                    AuthHandler.normalPhone(store, fullPhone), store.newToken(), country);
            driver.addProperty("demo", true);
            List<JsonObject> areas = store.where("country_areas", "country_id", Store.str(country, "id"));
            driver.addProperty("country_area_id", areas.isEmpty() ? 0 : Store.integer(areas.get(0), "id", 0));
            driver.addProperty("signup_step", "3");
            driver.addProperty("online_enable", true);
        }
        driver.addProperty("unique_number", device);
        if (!Store.str(driver, "segment_group_id").equals(Store.str(group, "id")) || !Store.bool(driver, "online_config_status")) {
            driver.addProperty("segment_group_id", Store.str(group, "id"));
            demoWork(store, driver);
        }
        for (String key : new String[]{"player_id", "ats_id"}) {
            if (req.has(key)) {
                driver.addProperty(key, req.param(key));
            }
        }
        return loginAnswer(store, driver, "Demo account ready");
    }

    /** A demo vehicle (drive groups) and all services of the first segment the driver may serve. */
    private static void demoWork(Store store, JsonObject driver) {
        JsonObject vehicle = null;
        if (!Work.isHandyman(driver)) {
            for (JsonObject v : Work.vehicles(store, driver)) {
                vehicle = Work.allowedSegments(store, driver, v).isEmpty() ? vehicle : v;
            }
            for (JsonElement e : store.list("vehicle_types")) {
                if (vehicle != null) {
                    break;
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", store.nextId("driver_vehicles"));
                v.addProperty("driver_id", Store.integer(driver, "id", 0));
                v.addProperty("vehicle_type_id", Store.integer(e.getAsJsonObject(), "id", 0));
                v.addProperty("vehicle_make", "Demo");
                v.addProperty("vehicle_model", Store.str(e.getAsJsonObject(), "name"));
                v.addProperty("vehicle_number", "DEMO" + Store.str(driver, "id"));
                v.addProperty("vehicle_color", "White");
                if (!Work.allowedSegments(store, driver, v).isEmpty()) {
                    store.list("driver_vehicles").add(v);
                    vehicle = v;
                }
            }
        }
        JsonArray offered = Work.offered(store, driver, vehicle);
        JsonObject work = new JsonObject();
        work.addProperty("driver_vehicle_id", vehicle == null ? "" : Store.str(vehicle, "id"));
        JsonArray segments = new JsonArray();
        if (offered.size() > 0) {
            segments.add(offered.get(0).deepCopy());
        }
        work.add("segments", segments);
        driver.add("work", work);
        driver.addProperty("online_config_status", segments.size() > 0);
    }

    /** A new driver at signup_step "1", added to the store. */
    private static JsonObject newDriver(Store store, String first, String last, String email, String phone, String password, JsonObject country) {
        JsonObject d = new JsonObject();
        int id = store.nextId("drivers");
        JsonObject general = Store.obj(Store.obj(store.settings(), "config"), "general_config");
        d.addProperty("id", id);
        d.addProperty("first_name", first);
        d.addProperty("last_name", last);
        d.addProperty("email", email);
        d.addProperty("phone_number", phone);
        d.addProperty("password", password);
        d.addProperty("country_id", Store.integer(country, "id", 0));
        d.addProperty("country_area_id", "");
        d.addProperty("signup_step", "1");
        d.addProperty("segment_group_id", "");
        d.addProperty("online_enable", false);
        d.addProperty("online_config_status", false);
        d.addProperty("home_address_enable", Store.bool(general, "home_address_enable"));
        d.addProperty("profile_image", "");
        d.addProperty("nif_number", "");
        d.addProperty("referral_code", (first.replaceAll("[^A-Za-z]", "") + "XXXX").substring(0, 4).toUpperCase(Locale.ROOT) + id);
        JsonObject bank = new JsonObject();
        for (String key : new String[]{"bank_name", "account_holder_name", "account_number", "account_type", "online_code"}) {
            bank.addProperty(key, "");
        }
        bank.addProperty("transaction_code_text", Store.str(country, "transaction_code_text"));
        d.add("bank_details", bank);
        d.addProperty("online", false);
        d.addProperty("access_token", "");
        store.list("drivers").add(d);
        return d;
    }

    /** Login's answer for a driver: a fresh access token, the driver and the push setting. */
    private static JsonObject loginAnswer(Store store, JsonObject driver, String message) {
        String token = store.newToken();
        driver.addProperty("access_token", token);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.add("driver", AuthHandler.driverView(store, driver));
        JsonObject push = new JsonObject();
        push.addProperty("fire_base", Store.integer(Store.obj(Store.obj(store.settings(), "config"), "general_config"), "push_notification", 1) == 2);
        data.add("push_notification", push);
        return Reply.ok(message, data);
    }

    /** The country whose dialing code starts the phone; else the default language's first country. */
    private static JsonObject countryOfPhone(Store store, String phone) {
        JsonObject best = null;
        for (JsonElement e : store.list("countries")) {
            String code = Store.str(e.getAsJsonObject(), "phonecode");
            if (phone.startsWith("+") && phone.startsWith(code) && (best == null || code.length() > Store.str(best, "phonecode").length())) {
                best = e.getAsJsonObject();
            }
        }
        return best != null ? best : store.list("countries").get(0).getAsJsonObject();
    }

    private static JsonObject find(Store store, String kind, String userName) {
        return kind.equals("PHONE") ? AuthHandler.findByPhone(store, userName) : AuthHandler.findByEmail(store, userName);
    }

    private static String key(Store store, String kind, String userName) {
        return kind.equals("PHONE") ? AuthHandler.normalPhone(store, userName) : userName.toLowerCase(Locale.ROOT);
    }

    /** Whether a code of this type was issued to key; the code is used up. */
    private static boolean consume(Store store, String key, String type) {
        JsonArray otps = store.list("otps");
        for (int i = 0; i < otps.size(); i++) {
            JsonObject o = otps.get(i).getAsJsonObject();
            if (Store.str(o, "user_name").equals(key) && Store.str(o, "type").equals(type)) {
                otps.remove(i);
                return true;
            }
        }
        return false;
    }

    /** null when the phone is "+" + a known dialing code + 4 to 14 digits, else what is wrong. */
    private static String checkPhone(Store store, String phone) {
        String p = phone.replaceAll("[\\s()\\-]", "");
        if (!p.matches("\\+[0-9]{6,18}")) {
            return "Invalid phone number";
        }
        for (JsonElement e : store.list("countries")) {
            String code = Store.str(e.getAsJsonObject(), "phonecode");
            if (!code.isEmpty() && p.startsWith(code)) {
                return null;
            }
        }
        return "Phone numbers of this country are not supported";
    }

    private static String checkEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "Invalid e-mail address";
    }
}
