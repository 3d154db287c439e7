// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Set;

/**
 * Vehicles (VehicleConfiguration, VehicleMake, AddVehicle, VehicleRequest, AddRequestVehicle,
 * GetVehiclesList), documents (DocumentList, UploadDocument), services and prices (SpecificSegment,
 * SaveSegmentServices), time slots (GetTimeSlot, SaveTimeSlot), work photos (GetSegmentGallery,
 * UploadWorkPhoto) and issue reports (UPDATEISSUR). Every one needs the driver's access token.
 * A vehicle taken over by share code is copied to the new driver (shared_from = its id), once the
 * code's owner has passed on the OTP kept in "vehicle_requests".
 */
public final class VehicleHandler {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MODEL_YEARS = 20;

    private VehicleHandler() {
    }

    public static void register(Store store) {
        String[] names = {"VehicleConfiguration", "VehicleMake", "AddVehicle", "VehicleRequest", "AddRequestVehicle", "GetVehiclesList",
                "DocumentList", "UploadDocument", "SpecificSegment", "SaveSegmentServices", "GetTimeSlot", "SaveTimeSlot",
                "GetSegmentGallery", "UploadWorkPhoto", "UPDATEISSUR"};
        for (String name : names) {
            store.register(name, req -> MainScreenHandler.signedIn(req, () -> handle(store, req)));
        }
    }

    private static JsonObject handle(Store store, Request req) {
        switch (req.name()) {
            case "VehicleConfiguration": return configuration(store, req);
            case "VehicleMake": return models(store, req);
            case "AddVehicle": return addVehicle(store, req);
            case "VehicleRequest": return vehicleRequest(store, req);
            case "AddRequestVehicle": return addRequestVehicle(store, req);
            case "GetVehiclesList": return vehicleList(store, req);
            case "DocumentList": return documentList(store, req);
            case "UploadDocument": return uploadDocument(store, req);
            case "SpecificSegment": return specificSegment(store, req);
            case "SaveSegmentServices": return saveSegmentServices(store, req);
            case "GetTimeSlot": return timeSlots(store, req);
            case "SaveTimeSlot": return saveTimeSlots(store, req);
            case "GetSegmentGallery": return gallery(store, req);
            case "UploadWorkPhoto": return uploadWorkPhoto(store, req);
            default: return reportIssue(store, req);
        }
    }

    // ---- vehicles ----

    /** The vehicle types of country_area_id that serve a segment of the driver's group, makes, colours, codes, years. */
    static JsonObject configuration(Store store, Request req) {
        JsonObject area = store.byId("country_areas", req.param("country_area_id", ""));
        if (area == null) {
            return Reply.fail("No such area " + req.param("country_area_id", ""));
        }
        Set<String> groupSegments = new HashSet<>();
        for (JsonObject s : store.where("segments", "group_id", Store.str(req.driver(), "segment_group_id"))) {
            groupSegments.add(Store.str(s, "id"));
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : store.list("vehicle_types")) {
            boolean serves = false;
            for (JsonElement id : Store.arr(e.getAsJsonObject(), "segment_ids")) {
                serves |= groupSegments.contains(id.getAsString());
            }
            if (serves) {
                types.add(item("id", Store.str(e.getAsJsonObject(), "id"), "vehicleTypeName", Store.str(e.getAsJsonObject(), "name")));
            }
        }
        JsonArray makes = new JsonArray();
        for (JsonElement e : store.list("vehicle_makes")) {
            makes.add(item("id", Store.str(e.getAsJsonObject(), "id"), "vehicleMakeName", Store.str(e.getAsJsonObject(), "name")));
        }
        JsonArray years = new JsonArray();
        for (int y = LocalDate.now().getYear(); y > LocalDate.now().getYear() - MODEL_YEARS; y--) {
            years.add(item("key", "" + y, "value", "" + y));
        }
        JsonObject data = new JsonObject();
        data.add("vehicle_type", types);
        data.add("vehicle_make", makes);
        data.add("arr_model_year", years);
        data.add("arr_vehicle_code", store.list("vehicle_codes").deepCopy());
        data.add("arr_vehicle_color", store.list("vehicle_colors").deepCopy());
        return Reply.ok("Vehicle configuration", data);
    }

    /** The models of vehicle_make for vehicle_type. */
    static JsonObject models(Store store, Request req) {
        JsonObject make = store.byId("vehicle_makes", req.param("vehicle_make", ""));
        if (make == null || store.byId("vehicle_types", req.param("vehicle_type", "")) == null) {
            return Reply.fail("Unknown vehicle type or make");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(make, "models")) {
            if (Store.str(e.getAsJsonObject(), "vehicle_type_id").equals(req.param("vehicle_type"))) {
                out.add(item("id", Store.str(e.getAsJsonObject(), "id"), "vehicleTypeName", Store.str(e.getAsJsonObject(), "name")));
            }
        }
        if (out.size() == 0) {
            return Reply.fail("No model of " + Store.str(make, "name") + " for this vehicle type");
        }
        return Reply.ok("Vehicle models", out);
    }

    /**
     * A vehicle of the form: type, make and model (ids, or typed names where the configuration
     * asks to type them), number (unique), colour, code, model year, both photos, and the
     * registration and expiry dates (y-M-d) where the configuration asks for them. The AC, baby
     * seat and wheelchair switches are kept as 1 (on) or 0.
     */
    static JsonObject addVehicle(Store store, Request req) {
        JsonObject driver = req.driver();
        if (!req.param("driver_id", "").equals(Store.str(driver, "id"))) {
            return Reply.fail("You can add vehicles to your own account only");
        }
        JsonObject general = Store.obj(Store.obj(store.settings(), "config"), "general_config");
        if (!Store.bool(general, "add_multiple_vehicle") && !Work.vehicles(store, driver).isEmpty()) {
            return Reply.fail("You can have one vehicle only");
        }
        JsonObject type = store.byId("vehicle_types", req.param("vehicle_type_id", ""));
        JsonObject make = store.byId("vehicle_makes", req.param("vehicle_make_id", ""));
        String makeName = Store.bool(general, "vehicle_make_text") ? req.param("vehicle_make_id", "") : Store.str(make, "name");
        String modelName = Store.bool(general, "vehicle_model_text") ? req.param("vehicle_model_id", "") : "";
        if (!Store.bool(general, "vehicle_model_text")) {
            for (JsonElement e : Store.arr(make, "models")) {
                JsonObject m = e.getAsJsonObject();
                if (Store.str(m, "id").equals(req.param("vehicle_model_id")) && Store.str(m, "vehicle_type_id").equals(Store.str(type, "id"))) {
                    modelName = Store.str(m, "name");
                }
            }
        }
        if (type == null || makeName.isEmpty() || modelName.isEmpty()) {
            return Reply.fail("Please choose the type, make and model of your vehicle");
        }
        String number = req.param("vehicle_number", "").toUpperCase(Locale.ROOT).replaceAll("\\s", "");
        if (number.length() < 4) {
            return Reply.fail("Please enter the vehicle number");
        }
        for (JsonElement e : store.list("driver_vehicles")) {
            if (Store.str(e.getAsJsonObject(), "vehicle_number").equalsIgnoreCase(number)) {
                return Reply.fail("A vehicle with number " + number + " is already registered");
            }
        }
        if (value(store, "vehicle_colors", "value", req.param("vehicle_color", "")) == null
                || value(store, "vehicle_codes", "key", req.param("vehicle_code_id", "")) == null) {
            return Reply.fail("Please choose the colour and code of your vehicle");
        }
        int year;
        try {
            year = Integer.parseInt(req.param("vehicle_model_year_id", ""));
        } catch (NumberFormatException e) {
            year = 0;
        }
        if (year > LocalDate.now().getYear() || year <= LocalDate.now().getYear() - MODEL_YEARS) {
            return Reply.fail("Please choose the model year");
        }
        if (!image(req.param("vehicle_image", "")) || !image(req.param("vehicle_number_plate_image", ""))) {
            return Reply.fail("Please add the photos of the vehicle and of its number plate");
        }
        LocalDate registered = date(req.param("vehicle_register_date", ""));
        LocalDate expires = date(req.param("vehicle_expire_date", ""));
        if (Store.bool(general, "vehicle_model_expire") && (registered == null || expires == null
                || registered.isAfter(LocalDate.now()) || !expires.isAfter(registered.plusDays(364)))) {
            return Reply.fail("The registration must be valid for a year from its date");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", store.nextId("driver_vehicles"));
        v.addProperty("driver_id", Store.integer(driver, "id", 0));
        v.addProperty("vehicle_type_id", Store.integer(type, "id", 0));
        v.addProperty("vehicle_make", makeName);
        v.addProperty("vehicle_model", modelName);
        v.addProperty("vehicle_number", number);
        v.addProperty("vehicle_color", req.param("vehicle_color"));
        v.addProperty("vehicle_code", req.param("vehicle_code_id"));
        v.addProperty("model_year", year);
        v.addProperty("vehicle_image", req.param("vehicle_image"));
        v.addProperty("vehicle_number_plate_image", req.param("vehicle_number_plate_image"));
        v.addProperty("register_date", registered == null ? "" : registered.toString());
        v.addProperty("expire_date", expires == null ? "" : expires.toString());
        for (String key : new String[]{"baby_seat", "ac_nonac", "wheel_chair"}) {
            v.addProperty(key, req.param(key, "0").equals("0") ? 0 : 1);
        }
        store.list("driver_vehicles").add(v);
        JsonObject code = new JsonObject();
        code.addProperty("driver_vehicle_id", Store.integer(v, "id", 0));
        code.addProperty("code", String.format("%s%04d", number.substring(0, 2), RANDOM.nextInt(10000)));
        store.list("vehicle_share_codes").add(code);
        return vehicleAnswer(v, "Vehicle added");
    }

    private static JsonObject vehicleAnswer(JsonObject vehicle, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("driver_vehicle_id", Store.integer(vehicle, "id", 0));
        return Reply.ok(message, data);
    }

    /** The vehicle another driver shares by code; its owner is sent an OTP to pass on. */
    static JsonObject vehicleRequest(Store store, Request req) {
        JsonObject driver = req.driver();
        List<JsonObject> codes = store.where("vehicle_share_codes", "code", req.param("code", "").toUpperCase(Locale.ROOT));
        JsonObject vehicle = codes.isEmpty() ? null : store.byId("driver_vehicles", Store.str(codes.get(0), "driver_vehicle_id"));
        if (vehicle == null) {
            return Reply.fail("No vehicle has this code");
        }
        for (JsonObject own : Work.vehicles(store, driver)) {
            if (Store.str(own, "vehicle_number").equals(Store.str(vehicle, "vehicle_number"))) {
                return Reply.fail("This vehicle is already yours");
            }
        }
        JsonArray requests = store.list("vehicle_requests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (Store.str(requests.get(i).getAsJsonObject(), "driver_id").equals(Store.str(driver, "id"))) {
                requests.remove(i);
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("driver_id", Store.str(driver, "id"));
        request.addProperty("driver_vehicle_id", Store.str(vehicle, "id"));
        request.addProperty("owner_id", Store.str(vehicle, "driver_id"));
        request.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        requests.add(request);
        JsonObject type = store.byId("vehicle_types", Store.str(vehicle, "vehicle_type_id"));
        JsonObject data = new JsonObject();
        data.addProperty("driver_vehicle_id", Store.str(vehicle, "id"));
        data.addProperty("vehicle_type_name", Store.str(type, "name"));
        data.addProperty("vehicle_make_name", Store.str(vehicle, "vehicle_make"));
        data.addProperty("vehicle_model_name", Store.str(vehicle, "vehicle_model"));
        data.addProperty("vehicle_number", Store.str(vehicle, "vehicle_number"));
        data.addProperty("vehicle_image", Store.str(vehicle, "vehicle_image"));
        data.addProperty("vehicle_number_plate_image", Store.str(vehicle, "vehicle_number_plate_image"));
        for (String key : new String[]{"baby_seat", "ac_nonac", "wheel_chair"}) {
            data.addProperty(key, Store.integer(vehicle, key, 0));
        }
        return Reply.ok("The owner of the vehicle has been sent a code", data);
    }

    /** driver_vehicle_id with the OTP its owner was sent: the vehicle is copied to the driver. */
    static JsonObject addRequestVehicle(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonArray requests = store.list("vehicle_requests");
        for (int i = 0; i < requests.size(); i++) {
            JsonObject r = requests.get(i).getAsJsonObject();
            if (Store.str(r, "driver_id").equals(Store.str(driver, "id")) && Store.str(r, "driver_vehicle_id").equals(req.param("driver_vehicle_id", ""))) {
                if (!Store.str(r, "otp").equals(req.param("otp", ""))) {
                    return Reply.fail("Wrong code, please ask the owner of the vehicle again");
                }
                requests.remove(i);
                JsonObject v = store.byId("driver_vehicles", Store.str(r, "driver_vehicle_id")).deepCopy();
                v.remove("segment_services");
                v.addProperty("shared_from", Store.integer(v, "id", 0));
                v.addProperty("id", store.nextId("driver_vehicles"));
                v.addProperty("driver_id", Store.integer(driver, "id", 0));
                store.list("driver_vehicles").add(v);
                return vehicleAnswer(v, "Vehicle added");
            }
        }
        return Reply.fail("Please ask for the vehicle by its code first");
    }

    /** The driver's vehicles with what each still needs: documents (other_pending 1) or services (2). */
    static JsonObject vehicleList(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonArray out = new JsonArray();
        for (JsonObject v : Work.vehicles(store, driver)) {
            String docs = worstDocument(store, driver, v);
            int pending = docs.equals("") || docs.equals("REJECTED") ? 1 : Store.arr(v, "segment_services").size() == 0 ? 2 : 0;
            List<JsonObject> codes = store.where("vehicle_share_codes", "driver_vehicle_id", Store.str(v, "id"));
            JsonObject type = store.byId("vehicle_types", Store.str(v, "vehicle_type_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(v, "id"));
            o.addProperty("shareCode", codes.isEmpty() ? "" : Store.str(codes.get(0), "code"));
            o.addProperty("vehicle_make", Store.str(v, "vehicle_make"));
            o.addProperty("vehicle_model", Store.str(v, "vehicle_model"));
            o.addProperty("vehicle_number", Store.str(v, "vehicle_number"));
            o.addProperty("vehicle_color", Store.str(v, "vehicle_color"));
            o.addProperty("vehicle_type_image", Store.str(type, "image"));
            o.addProperty("other_pending", pending);
            o.addProperty("show_message", pending == 1 ? "Upload the documents" : pending == 2 ? "Set up the services"
                    : docs.equals("APPROVED") ? "Active" : "Documents under review");
            o.addProperty("message_background_color", pending == 1 ? "E74C3C" : pending == 2 || !docs.equals("APPROVED") ? "F7B500" : "2ECC71");
            out.add(o);
        }
        return Reply.ok("Your vehicles", out);
    }

    // ---- documents ----

    /** The driver's document of this kind (and vehicle), or null. */
    private static JsonObject held(Store store, JsonObject driver, JsonObject document, JsonObject vehicle) {
        for (JsonObject d : store.where("driver_documents", "document_id", Store.str(document, "id"))) {
            if (Store.str(d, "driver_id").equals(Store.str(driver, "id"))
                    && (vehicle == null || Store.str(d, "driver_vehicle_id").equals(Store.str(vehicle, "id")))) {
                return d;
            }
        }
        return null;
    }

    /** "" (a mandatory one missing), REJECTED, PENDING or APPROVED: the worst state of a vehicle's mandatory documents. */
    private static String worstDocument(Store store, JsonObject driver, JsonObject vehicle) {
        String worst = "APPROVED";
        for (JsonObject doc : store.where("documents", "document_for", "VEHICLE")) {
            JsonObject held = held(store, driver, doc, vehicle);
            String s = held == null ? "" : Store.str(held, "status");
            if (Store.bool(doc, "mandatory") && (s.isEmpty() || s.equals("REJECTED") && !worst.isEmpty() || s.equals("PENDING") && worst.equals("APPROVED"))) {
                worst = s;
            }
        }
        return worst;
    }

    /**
     * The documents of document_for (PERSONAL or VEHICLE) with the driver's number, expiry, image
     * and state. With VEHICLE and no driver_vehicle_id: the first vehicle that lacks one, else the newest.
     */
    static JsonObject documentList(Store store, Request req) {
        JsonObject driver = req.driver();
        String documentFor = req.param("document_for", "PERSONAL");
        JsonObject vehicle = null;
        if (documentFor.equals("VEHICLE")) {
            List<JsonObject> vehicles = Work.vehicles(store, driver);
            for (JsonObject v : vehicles) {
                if (req.has("driver_vehicle_id") ? Store.str(v, "id").equals(req.param("driver_vehicle_id"))
                        : vehicle == null && !worstDocument(store, driver, v).equals("APPROVED")) {
                    vehicle = v;
                }
            }
            if (vehicle == null && !req.has("driver_vehicle_id") && !vehicles.isEmpty()) {
                vehicle = vehicles.get(vehicles.size() - 1);
            }
            if (vehicle == null) {
                return Reply.fail(req.has("driver_vehicle_id") ? "This vehicle is not yours" : "Please add your vehicle first");
            }
        } else if (!documentFor.equals("PERSONAL")) {
            return Reply.fail("Invalid document_for " + documentFor);
        }
        JsonArray out = new JsonArray();
        for (JsonObject doc : store.where("documents", "document_for", documentFor)) {
            JsonObject held = held(store, driver, doc, vehicle);
            String s = Store.str(held, "status");
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(doc, "id"));
            o.addProperty("document_name", Store.str(doc, "name") + (Store.bool(doc, "mandatory") ? "" : " (optional)"));
            o.addProperty("document_number", Store.str(held, "document_number"));
            o.addProperty("expire_date", Store.str(held, "expire_date"));
            o.addProperty("document_image", Store.str(held, "document_image"));
            o.addProperty("expire_date_required", Store.bool(doc, "expire_date"));
            o.addProperty("driver_vehicle_id", Store.str(vehicle, "id"));
            o.addProperty("status_text", s.equals("APPROVED") ? "Approved" : s.equals("REJECTED") ? "Rejected, please upload again"
                    : s.equals("PENDING") ? "Under review" : "Not uploaded");
            out.add(o);
        }
        return Reply.ok("Documents", out);
    }

    /** document_id (of driver_vehicle_id for a vehicle's) with its number, expiry (y-M-d) and image: kept for review. */
    static JsonObject uploadDocument(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject doc = store.byId("documents", req.param("document_id", ""));
        if (doc == null) {
            return Reply.fail("No such document");
        }
        JsonObject vehicle = null;
        if (Store.str(doc, "document_for").equals("VEHICLE")) {
            vehicle = Work.vehicle(store, driver, req.param("driver_vehicle_id", ""));
            if (vehicle == null) {
                return Reply.fail("This vehicle is not yours");
            }
        }
        JsonObject held = held(store, driver, doc, vehicle);
        String image = req.param("document_image", "");
        if (!image(image) && Store.str(held, "document_image").isEmpty()) {
            return Reply.fail("Please add a photo of the document");
        }
        if (!req.has("document_number")) {
            return Reply.fail("Please enter the document number");
        }
        LocalDate expires = date(req.param("expire_date", ""));
        if (Store.bool(doc, "expire_date") && (expires == null || !expires.isAfter(LocalDate.now()))) {
            return Reply.fail("Please enter an expiry date in the future");
        }
        if (held == null) {
            held = new JsonObject();
            held.addProperty("id", store.nextId("driver_documents"));
            held.addProperty("driver_id", Store.integer(driver, "id", 0));
            held.addProperty("document_id", Store.integer(doc, "id", 0));
            held.addProperty("driver_vehicle_id", vehicle == null ? "" : Store.str(vehicle, "id"));
            store.list("driver_documents").add(held);
        }
        held.addProperty("document_number", req.param("document_number"));
        held.addProperty("expire_date", expires == null ? "" : expires.toString());
        if (image(image)) {
            held.addProperty("document_image", image);
        }
        held.addProperty("status", "PENDING");
        return Reply.ok(Store.str(doc, "name") + " sent for review");
    }

    // ---- services and prices ----

    /** The vehicle of driver_vehicle_id, or null for a handyman (whose services sit on the driver). */
    private static JsonObject owner(Store store, Request req) {
        return Work.isHandyman(req.driver()) ? req.driver() : Work.vehicle(store, req.driver(), req.param("driver_vehicle_id", ""));
    }

    private static JsonObject segmentOf(Store store, Request req, JsonObject owner) {
        for (JsonObject s : Work.allowedSegments(store, req.driver(), owner == req.driver() ? null : owner)) {
            if (Store.str(s, "id").equals(req.param("segment_id", ""))) {
                return s;
            }
        }
        return null;
    }

    /** The price card of a segment: who sets the prices (price_owner_type "1" platform, "2" driver), the price type and amounts. */
    private static JsonObject card(Store store, JsonObject segment) {
        List<JsonObject> cards = store.where("segment_price_cards", "segment_id", Store.str(segment, "id"));
        return cards.isEmpty() ? new JsonObject() : cards.get(0);
    }

    /** The set-up entry of a segment in a vehicle's (or handyman's) segment_services, or null. */
    private static JsonObject entry(JsonObject owner, String segmentId) {
        for (JsonElement e : Store.arr(owner, "segment_services")) {
            if (Store.str(e.getAsJsonObject(), "segment_id").equals(segmentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** segment_id's services for driver_vehicle_id, each with its price and whether it is offered, and the price card. */
    static JsonObject specificSegment(Store store, Request req) {
        JsonObject owner = owner(store, req);
        JsonObject segment = owner == null ? null : segmentOf(store, req, owner);
        if (segment == null) {
            return Reply.fail(owner == null ? "This vehicle is not yours" : "This segment is not served by your vehicle");
        }
        JsonObject card = card(store, segment);
        JsonObject set = entry(owner, Store.str(segment, "id"));
        JsonArray services = new JsonArray();
        for (JsonElement e : Store.arr(segment, "service_types")) {
            String id = Store.str(e.getAsJsonObject(), "id");
            String amount = Store.str(Store.obj(set, "amounts"), id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", Store.str(e.getAsJsonObject(), "serviceName"));
            o.addProperty("amount", amount.isEmpty() ? Store.str(Store.obj(card, "amounts"), id) : amount);
            o.addProperty("segment_price_card_id", Store.str(card, "id"));
            o.addProperty("selected", set != null && Work.has(Store.arr(owner, "segment_services"), Store.str(segment, "id"), id));
            o.addProperty("price_type", Store.str(set == null ? card : set, "price_type"));
            o.addProperty("min_hours_to_be_charged", Store.str(set == null ? card : set, "min_hours"));
            services.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("arr_services", services);
        for (String key : new String[]{"price_type", "hourly_amount"}) {
            data.addProperty(key, Store.str(set != null && set.has(key) ? set : card, key));
        }
        data.addProperty("min_hours_to_be_charged", Store.str(set != null && set.has("min_hours") ? set : card, "min_hours"));
        data.addProperty("price_owner_type", Store.str(card, "price_owner_type"));
        data.addProperty("pricing_description", Store.str(card, "description"));
        data.addProperty("vehicle_number", Store.str(owner, "vehicle_number"));
        JsonArray documents = new JsonArray();
        JsonObject list = documentList(store, new Request("DocumentList", Map.of("document_for", owner == req.driver() ? "PERSONAL" : "VEHICLE",
                "driver_vehicle_id", owner == req.driver() ? "" : Store.str(owner, "id")), Map.of(), req.token(), req.driver()));
        if (list.has("data")) {
            documents = list.getAsJsonArray("data");
        }
        data.add("arr_documents", documents);
        return Reply.ok(Store.localized(segment.get("segment_name"), req.locale(), null), data);
    }

    /**
     * The services of segment_id that driver_vehicle_id offers: arr_services [{id, amount,
     * price_type, min_hours}], the price_type and, for hourly pricing, hourly_amount and min_hours.
     * Only a driver who owns the pricing sets amounts.
     */
    static JsonObject saveSegmentServices(Store store, Request req) {
        JsonObject owner = owner(store, req);
        JsonObject segment = owner == null ? null : segmentOf(store, req, owner);
        if (segment == null) {
            return Reply.fail(owner == null ? "This vehicle is not yours" : "This segment is not served by your vehicle");
        }
        JsonObject card = card(store, segment);
        boolean ownPrices = Store.str(card, "price_owner_type").equals("2");
        String priceType = ownPrices ? req.param("price_type", "1") : Store.str(card, "price_type");
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(req.param("arr_services", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("Invalid arr_services");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("segment_id", Store.integer(segment, "id", 0));
        JsonArray ids = new JsonArray();
        JsonObject amounts = new JsonObject();
        for (JsonElement e : chosen) {
            String id = Store.str(e.getAsJsonObject(), "id");
            if (Work.service(segment, id) == null) {
                return Reply.fail("Service " + id + " is not part of this segment");
            }
            ids.add(Integer.parseInt(id));
            if (ownPrices && priceType.equals("1")) {
                if (number(Store.str(e.getAsJsonObject(), "amount")) <= 0) {
                    return Reply.fail("Please set a price for " + Store.str(Work.service(segment, id), "serviceName"));
                }
                amounts.addProperty(id, Store.str(e.getAsJsonObject(), "amount"));
            }
        }
        if (ids.size() == 0) {
            return Reply.fail("Please choose at least one service");
        }
        if (ownPrices && priceType.equals("2") && (number(req.param("hourly_amount", "")) <= 0 || number(req.param("min_hours", "")) < 1)) {
            return Reply.fail("Please set the hourly charge and the minimum hours");
        }
        entry.add("service_type_ids", ids);
        entry.addProperty("price_type", priceType);
        if (ownPrices) {
            entry.add("amounts", amounts);
            entry.addProperty("hourly_amount", priceType.equals("2") ? req.param("hourly_amount") : "");
            entry.addProperty("min_hours", priceType.equals("2") ? req.param("min_hours") : "");
        }
        JsonArray set = Store.arr(owner, "segment_services");
        JsonObject old = entry(owner, Store.str(segment, "id"));
        if (old != null) {
            set.remove(old);
        }
        set.add(entry);
        owner.add("segment_services", set);
        return Reply.ok("Services saved");
    }

    // ---- time slots ----

    /** The segment_id of the handyman's offered ones, or null. */
    private static String offeredSegment(Store store, Request req) {
        Set<String> ids = Work.segmentIds(Work.offered(store, req.driver(), null));
        return Work.isHandyman(req.driver()) && ids.contains(req.param("segment_id", "")) ? req.param("segment_id") : null;
    }

    /** The week of time_slot_days, each slot selected when the driver takes it for segment_id. */
    static JsonObject timeSlots(Store store, Request req) {
        String segmentId = offeredSegment(store, req);
        if (segmentId == null) {
            return Reply.fail("You do not offer this segment");
        }
        Set<String> taken = new HashSet<>();
        for (JsonElement e : Store.arr(req.driver(), "time_slots")) {
            if (Store.str(e.getAsJsonObject(), "segment_id").equals(segmentId)) {
                for (JsonElement id : Store.arr(e.getAsJsonObject(), "slot_ids")) {
                    taken.add(id.getAsString());
                }
            }
        }
        JsonArray days = new JsonArray();
        for (JsonElement e : store.list("time_slot_days")) {
            JsonObject day = e.getAsJsonObject();
            JsonArray slots = new JsonArray();
            for (JsonElement s : Store.arr(day, "slots")) {
                JsonObject slot = s.getAsJsonObject().deepCopy();
                slot.addProperty("selected", taken.contains(Store.str(slot, "id")));
                slot.addProperty("booked", false);
                slots.add(slot);
            }
            JsonObject o = new JsonObject();
            o.addProperty("day_title", Store.str(day, "day_title"));
            o.addProperty("status", Store.integer(day, "status", 2));
            o.add("service_time_slot", slots);
            days.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("time_slots", days);
        return Reply.ok("Time slots", data);
    }

    /** segment_id with arr_slot_id [{"id": "n"}]: the open-day slots the handyman takes. */
    static JsonObject saveTimeSlots(Store store, Request req) {
        String segmentId = offeredSegment(store, req);
        if (segmentId == null) {
            return Reply.fail("You do not offer this segment");
        }
        Set<String> open = new HashSet<>();
        for (JsonElement e : store.list("time_slot_days")) {
            for (JsonElement s : Store.arr(e.getAsJsonObject(), "slots")) {
                if (Store.integer(e.getAsJsonObject(), "status", 2) == 1) {
                    open.add(Store.str(s.getAsJsonObject(), "id"));
                }
            }
        }
        JsonArray ids = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(req.param("arr_slot_id", "")).getAsJsonArray()) {
                String id = Store.str(e.getAsJsonObject(), "id");
                if (!open.contains(id)) {
                    return Reply.fail("Slot " + id + " is not open");
                }
                if (!ids.contains(new JsonPrimitive(Integer.parseInt(id)))) {
                    ids.add(Integer.parseInt(id));
                }
            }
        } catch (RuntimeException e) {
            return Reply.fail("Invalid arr_slot_id");
        }
        if (ids.size() == 0) {
            return Reply.fail("Please choose at least one time slot");
        }
        JsonArray all = Store.arr(req.driver(), "time_slots");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Store.str(all.get(i).getAsJsonObject(), "segment_id").equals(segmentId)) {
                all.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("segment_id", Integer.parseInt(segmentId));
        entry.add("slot_ids", ids);
        all.add(entry);
        req.driver().add("time_slots", all);
        return Reply.ok("Time slots saved");
    }

    // ---- work photos and issues ----

    /** The driver's segments (offered, else allowed) with the photos of each, and the limit per segment. */
    static JsonObject gallery(Store store, Request req) {
        JsonObject driver = req.driver();
        Set<String> ids = Work.segmentIds(Work.segments(driver));
        ids.addAll(Work.segmentIds(Work.offered(store, driver, Work.isHandyman(driver) ? null
                : Work.vehicle(store, driver, Store.str(Store.obj(driver, "work"), "driver_vehicle_id")))));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject segment = store.byId("segments", id);
            if (segment == null) {
                continue;
            }
            JsonArray images = new JsonArray();
            for (JsonObject p : store.where("work_photos", "driver_id", Store.str(driver, "id"))) {
                if (Store.str(p, "segment_id").equals(id)) {
                    images.add(item("image", Store.str(p, "image")));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(segment, "id", 0));
            o.addProperty("segment_name", Store.localized(segment.get("segment_name"), req.locale(), null));
            o.add("segment_images", images);
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("maximum_limit", Store.integer(store.data(), "work_photo_limit", 4));
        data.add("segment_gallery", out);
        return Reply.ok("Work photos", data);
    }

    /** One more photo (image, a data URI) for segment_id, up to the limit. */
    static JsonObject uploadWorkPhoto(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonArray segments = gallery(store, req).getAsJsonObject("data").getAsJsonArray("segment_gallery");
        for (JsonElement e : segments) {
            if (Store.str(e.getAsJsonObject(), "id").equals(req.param("segment_id", ""))) {
                if (Store.arr(e.getAsJsonObject(), "segment_images").size() >= Store.integer(store.data(), "work_photo_limit", 4)) {
                    return Reply.fail("You have reached the photo limit of this segment");
                }
                if (!image(req.param("image", ""))) {
                    return Reply.fail("Invalid image");
                }
                JsonObject photo = new JsonObject();
                photo.addProperty("id", store.nextId("work_photos"));
                photo.addProperty("driver_id", Store.integer(driver, "id", 0));
                photo.addProperty("segment_id", Integer.parseInt(req.param("segment_id")));
                photo.addProperty("image", req.param("image"));
                store.list("work_photos").add(photo);
                return Reply.ok("Photo uploaded");
            }
        }
        return Reply.fail("You do not work in this segment");
    }

    /** An issue on the driver's order: description, two photos and where the driver is. */
    static JsonObject reportIssue(Store store, Request req) {
        JsonObject order = store.byId("orders", req.param("order_id", ""));
        if (order == null || !Orders.ofDriver(order, req.driver())) {
            return Reply.fail("This order is not yours");
        }
        if (!req.has("description")) {
            return Reply.fail("Please describe the issue");
        }
        if (!image(req.param("image1", "")) || !image(req.param("image2", ""))) {
            return Reply.fail("Please add two photos of the issue");
        }
        JsonObject issue = new JsonObject();
        issue.addProperty("id", store.nextId("order_issues"));
        for (String key : new String[]{"order_id", "description", "latitude", "longitude", "image1", "image2"}) {
            issue.addProperty(key, req.param(key, ""));
        }
        issue.addProperty("driver_id", Store.integer(req.driver(), "id", 0));
        store.list("order_issues").add(issue);
        return Reply.ok("Issue reported for order " + Store.str(order, "number") + ", our team will look into it");
    }

    // ---- helpers ----

    private static JsonObject item(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** The entry of a list of {key, value} whose field equals text, or null. */
    private static JsonObject value(Store store, String list, String field, String text) {
        List<JsonObject> found = store.where(list, field, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the text is an image data URI with some content. */
    static boolean image(String text) {
        int comma = text.indexOf(',');
        return text.startsWith("data:image") && comma > 0 && text.length() - comma > 8;
    }

    /** A y-M-d date (no zero padding needed), or null. */
    private static LocalDate date(String text) {
        String[] p = text.split("-");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
