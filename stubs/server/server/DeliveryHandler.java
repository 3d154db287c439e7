// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.function.BiFunction;

/**
 * What deliveries and food/grocery orders add to the shared order flow (RideHandler): their
 * offer's parts, their BookingOrderInfo (a delivery's packages, photos and drops; a food order's
 * goods and customer; the detail screen's fields for every order), Reached (a stop of a multi-drop
 * delivery, or the food customer's door), the drop OTP at the end of a delivery, the loaded goods'
 * photos, and the payment of a food order. Orders may carry packages [{product_name, quantity,
 * weight_unit}], additional_notes [text], stops [places before the drop, each with an optional
 * drop_otp and drop_qr], drop_otp and drop_qr (the OTP is read from the receiver's QR code), items
 * [{name, quantity}], payment_received and rating_mandatory.
 */
public final class DeliveryHandler {
    private DeliveryHandler() {
    }

    /** After RideHandler.register: extends its answers. */
    public static void register(Store store) {
        for (String subGroup : new String[]{"1", "2", "3"}) {
            BiFunction<Store, JsonObject, JsonObject> shape = subGroup.equals("3") ? RideHandler.INFO.get("3") : DeliveryHandler::foodInfo;
            RideHandler.INFO.put(subGroup, (s, o) -> details(s, o, delivery(o, shape.apply(s, o))));
        }
        Endpoint endRide = store.endpoint("EndTaxiRide");
        store.register("EndTaxiRide", req -> MainScreenHandler.signedIn(req, () -> endDelivery(store, req, endRide)));
        store.register("Reached", req -> MainScreenHandler.signedIn(req, () -> reached(store, req)));
        store.register("UploadLoadedItemImage", req -> MainScreenHandler.signedIn(req, () -> uploadImage(store, req)));
        store.register("PaymentInfo", req -> MainScreenHandler.signedIn(req, () -> paymentInfo(store, req)));
        store.register("UpdatePaymentStatus", req -> MainScreenHandler.signedIn(req, () -> updatePayment(store, req)));
    }

    /** The offer push; delivery offers go with sub group 4 and show the customer, the drops and the goods. */
    public static JsonObject push(Store store, String orderId, String type) {
        JsonObject body = RideHandler.push(store, orderId, type);
        JsonObject o = store.byId("orders", orderId);
        if (!isDelivery(store, o)) {
            return body;
        }
        body.addProperty("segment_sub_group", 4);
        JsonObject offer = body.getAsJsonObject("segment_data");
        JsonObject customer = new JsonObject();
        customer.addProperty("image", "");
        customer.addProperty("name", Store.str(o, "user_name"));
        customer.addProperty("phone", Store.str(o, "user_phone"));
        offer.add("customer_details", list(customer));
        JsonArray drops = new JsonArray();
        for (JsonElement e : Store.arr(o, "stops")) {
            JsonObject l = new JsonObject();
            l.addProperty("address", Store.str(e.getAsJsonObject(), "address"));
            l.addProperty("lat", Store.str(e.getAsJsonObject(), "latitude"));
            l.addProperty("lng", Store.str(e.getAsJsonObject(), "longitude"));
            drops.add(l);
        }
        JsonObject dropDetails = offer.getAsJsonObject("drop_details");
        drops.addAll(dropDetails.getAsJsonArray("locations"));
        dropDetails.add("locations", drops);
        JsonObject packages = new JsonObject();
        packages.add("items", Store.arr(o, "packages").deepCopy());
        offer.add("package_details", packages);
        offer.add("additional_notes", Store.arr(o, "additional_notes").deepCopy());
        return body;
    }

    static boolean isDelivery(Store store, JsonObject o) {
        return "DELIVERY".equals(Store.str(RideHandler.segment(store, o), "slug"));
    }

    /** A delivery's tracking adds its packages, the driver's photos and the next drop (a stop first). */
    private static JsonObject delivery(JsonObject o, JsonObject data) {
        if (!data.has("highlights") || !Store.obj(data, "highlights").get("segment_slug").getAsString().equals("DELIVERY")) {
            return data;
        }
        JsonObject stop = nextStop(o);
        JsonObject to = stop == null ? Store.obj(o, "drop") : stop;
        JsonObject h = data.getAsJsonObject("highlights");
        // The receiver's OTP comes typed with a signature, or in the QR code the receiver shows (drop_qr).
        boolean qr = Store.bool(stop == null ? o : stop, "drop_qr");
        h.addProperty("delivery_drop_otp", !qr && !Store.str(stop == null ? o : stop, "drop_otp").isEmpty());
        h.addProperty("delivery_drop_qr", qr);
        h.addProperty("reached_at_multi_drop", stop != null);
        StringBuilder notes = new StringBuilder();
        for (JsonElement note : Store.arr(o, "additional_notes")) {
            notes.append(notes.length() == 0 ? "" : "\n").append(note.getAsString());
        }
        h.addProperty("additional_notes", notes.toString());
        JsonArray drops = new JsonArray();
        for (JsonElement e : Store.arr(o, "stops")) {
            drops.add(drop(e.getAsJsonObject()));
        }
        drops.add(drop(o));
        data.add("drop_off_details", drops);
        if (Orders.status(o) == Orders.STARTED) {
            JsonObject destination = data.getAsJsonObject("current_destination_details");
            destination.addProperty("address_text", Store.str(to, "address"));
            JsonObject marker = destination.getAsJsonArray("markers").get(0).getAsJsonObject();
            marker.addProperty("lat", Store.str(to, "latitude"));
            marker.addProperty("long", Store.str(to, "longitude"));
        }
        JsonArray actions = data.getAsJsonArray("action_buttons");
        JsonObject button = new JsonObject();
        button.addProperty("icon", "");
        button.addProperty("action", "PACKAGE_DETAILS");
        actions.add(button);
        JsonObject packages = new JsonObject();
        packages.add("images", new JsonArray());
        packages.add("items", Store.arr(o, "packages").deepCopy());
        data.add("packages", list(packages));
        data.add("product_loaded_images", Store.arr(o, "loaded_images").deepCopy());
        return data;
    }

    /** One drop as the tracking screen lists it: the place and who took the goods there. */
    private static JsonObject drop(JsonObject stopOrOrder) {
        JsonObject place = stopOrOrder.has("drop") ? Store.obj(stopOrOrder, "drop") : stopOrOrder;
        JsonObject d = new JsonObject();
        d.addProperty("lat", Store.str(place, "latitude"));
        d.addProperty("lng", Store.str(place, "longitude"));
        d.addProperty("location", Store.str(place, "address"));
        JsonObject receiver = new JsonObject();
        receiver.addProperty("receiver_name", Store.str(stopOrOrder, "receiver_name"));
        receiver.addProperty("receiver_phone", "");
        d.add("receiver_details", receiver);
        return d;
    }

    /** A food/grocery order as the drive-mode screen reads it; the slider's step follows the status. */
    static JsonObject foodInfo(Store store, JsonObject o) {
        JsonObject fare = RideHandler.fare(store, o);
        int s = Orders.status(o);
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.str(o, "id"));
        StringBuilder name = new StringBuilder();
        for (JsonElement e : Store.arr(o, "items")) {
            name.append(name.length() == 0 ? "" : ", ").append(Store.str(e.getAsJsonObject(), "quantity")).append(" x ")
                    .append(Store.str(e.getAsJsonObject(), "name"));
        }
        d.addProperty("order_name", name.toString());
        d.addProperty("order_price", RideHandler.money(fare, RideHandler.price(store, o)));
        d.addProperty("order_description", Store.str(Store.obj(o, "pickup"), "address") + " to " + Store.str(Store.obj(o, "drop"), "address"));
        d.addProperty("payment_type", RideHandler.payment(store, o));
        d.addProperty("otp", Store.str(o, "otp"));
        d.addProperty("status", s);
        d.addProperty("action_text", s == Orders.ACCEPTED ? "Arrived at store" : s == Orders.ARRIVED ? "Order picked up"
                : s == Orders.STARTED && !Store.bool(o, "reached") ? "Reached customer" : Orders.statusText(o));
        d.addProperty("reached", Store.bool(o, "reached"));
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_image", "");
        customer.addProperty("customer_name", Store.str(o, "user_name"));
        customer.addProperty("customer_phone", Store.str(o, "user_phone"));
        d.add("customer_details", customer);
        return d;
    }

    /** The order detail screen's fields, for an order of any kind. */
    private static JsonObject details(Store store, JsonObject o, JsonObject data) {
        JsonObject fare = RideHandler.fare(store, o);
        JsonObject vehicle = store.byId("driver_vehicles", Store.str(o, "driver_vehicle_id"));
        JsonObject type = store.byId("vehicle_types", Store.str(vehicle, "vehicle_type_id"));
        data.addProperty("id", Store.str(o, "id"));
        data.addProperty("status_text", Orders.statusText(o));
        data.addProperty("map_image", "");
        data.addProperty("pick_address", Store.str(Store.obj(o, "pickup"), "address"));
        data.addProperty("drop_address", Store.str(Store.obj(o, "drop"), "address"));
        data.addProperty("date_day", Orders.dateText(store, o) + ", " + Orders.timeText(store, o));
        data.addProperty("estimated_distance", String.format(Locale.US, "%.1f km", RideHandler.km(o)));
        data.addProperty("estimated_time", Math.round(RideHandler.km(o) * 3) + " min");
        data.addProperty("ride_type", Orders.date(store, o).isAfter(Orders.today(store, Store.str(o, "country_area_id"))) ? "Later" : "Now");
        data.addProperty("payment_price", RideHandler.money(fare, o.has("fare") ? Orders.number(o, "fare") : RideHandler.price(store, o)));
        if (!data.has("payment_details")) {
            JsonObject payment = new JsonObject();
            payment.addProperty("payment_method", RideHandler.payment(store, o));
            data.add("payment_details", payment);
        }
        data.addProperty("vehicle_type", Store.str(type, "name"));
        data.addProperty("vehicle_name", Store.str(vehicle, "vehicle_make") + " " + Store.str(vehicle, "vehicle_model"));
        data.addProperty("vehicle_number", Store.str(vehicle, "vehicle_number"));
        data.addProperty("customer_name", Store.str(o, "user_name"));
        data.addProperty("customer_phone", Store.str(o, "user_phone"));
        data.addProperty("customer_rating", Orders.number(o, "user_rating") > 0 ? Orders.number(o, "user_rating") : 0);
        if (data.has("action_buttons")) {
            // The tracking screen's buttons (icons) get a name for the detail screen.
            for (JsonElement b : data.getAsJsonArray("action_buttons")) {
                b.getAsJsonObject().addProperty("action_name", Store.str(b.getAsJsonObject(), "action"));
            }
            return data;
        }
        JsonArray buttons = new JsonArray();
        if (Orders.status(o) < Orders.COMPLETED) {
            buttons.add(button("CALL_USER", "Call customer"));
        }
        buttons.add(button("CLOSE", "Close"));
        data.add("action_buttons", buttons);
        return data;
    }

    private static JsonObject button(String action, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("action", action);
        b.addProperty("action_name", name);
        return b;
    }

    /** At the end of a delivery the receiver's OTP must match the order's drop_otp, and who took the goods is kept. */
    static JsonObject endDelivery(Store store, Request req, Endpoint endRide) {
        JsonObject o = RideHandler.mine(store, req);
        if (o != null && isDelivery(store, o) && Orders.status(o) == Orders.STARTED) {
            if (nextStop(o) != null) {
                return Reply.fail("Deliver at the stops first");
            }
            if (!Store.str(o, "drop_otp").isEmpty() && !Store.str(o, "drop_otp").equals(req.param("receiver_otp", ""))) {
                return Reply.fail("Wrong receiver OTP");
            }
            o.addProperty("receiver_name", req.param("receiver_name", ""));
            o.addProperty("receiver_image", req.param("receiver_image", ""));
        }
        return endRide.handle(req);
    }

    /**
     * At the next drop of a started order: a stop of a multi-drop delivery, or the food customer's
     * door (the receiver's OTP must match the stop's drop_otp when it has one). The receiver's
     * name and signature are kept on the stop; the answer is the order as it goes on.
     */
    static JsonObject reached(Store store, Request req) {
        JsonObject o = RideHandler.mine(store, req);
        if (o == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (Orders.status(o) != Orders.STARTED) {
            return Reply.fail("The booking is " + Orders.statusText(o).toLowerCase(Locale.ROOT));
        }
        JsonObject stop = nextStop(o);
        if (stop == null) {
            if (isDelivery(store, o) || Store.bool(o, "reached")) {
                return Reply.fail("No stop left before the drop");
            }
            stop = o;
        }
        if (!Store.str(stop, "drop_otp").isEmpty() && !Store.str(stop, "drop_otp").equals(req.param("receiver_otp", ""))) {
            return Reply.fail("Wrong receiver OTP");
        }
        stop.addProperty("reached", true);
        stop.addProperty("receiver_name", req.param("receiver_name", ""));
        stop.addProperty("receiver_image", req.param("receiver_image", ""));
        return RideHandler.orderInfo(store, req);
    }

    /** The first stop of a multi-drop order not reached yet, or null. */
    static JsonObject nextStop(JsonObject o) {
        for (JsonElement e : Store.arr(o, "stops")) {
            if (!Store.bool(e.getAsJsonObject(), "reached")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A photo of the loaded goods (a data URI), kept with the order; the answer names it. */
    static JsonObject uploadImage(Store store, Request req) {
        JsonObject o = RideHandler.mine(store, req);
        if (o == null) {
            return Reply.fail("No booking found for you with this id");
        }
        String image = req.param("image", "");
        if (!image.startsWith("data:image/")) {
            return Reply.fail("No image sent");
        }
        if (!o.has("loaded_images")) {
            o.add("loaded_images", new JsonArray());
        }
        o.getAsJsonArray("loaded_images").add(image);
        JsonObject data = new JsonObject();
        data.addProperty("uploaded_image", image);
        return Reply.ok("Image uploaded", data);
    }

    /** What a food/grocery order costs and whether it is paid, once the driver is at the customer. */
    static JsonObject paymentInfo(Store store, Request req) {
        JsonObject o = RideHandler.mine(store, req);
        if (o == null) {
            return Reply.fail("No booking found for you with this id");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : Store.arr(o, "items")) {
            JsonObject item = new JsonObject();
            item.addProperty("value", Store.str(e.getAsJsonObject(), "quantity") + " x " + Store.str(e.getAsJsonObject(), "name"));
            items.add(item);
        }
        JsonObject orderDetails = new JsonObject();
        orderDetails.addProperty("order_number", Store.str(o, "number"));
        orderDetails.add("order_items", items);
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_image", "");
        customer.addProperty("customer_name", Store.str(o, "user_name"));
        customer.addProperty("customer_phone", Store.str(o, "user_phone"));
        JsonArray addresses = new JsonArray();
        for (String key : new String[]{"pickup", "drop"}) {
            JsonObject a = new JsonObject();
            a.addProperty("value", Store.str(Store.obj(o, key), "address"));
            addresses.add(a);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_status", Store.bool(o, "payment_received"));
        payment.addProperty("order_price", RideHandler.money(RideHandler.fare(store, o), RideHandler.price(store, o)));
        JsonObject data = new JsonObject();
        data.add("order_details", orderDetails);
        data.add("customer_details", list(customer));
        data.add("address_details", addresses);
        data.add("payment_details", payment);
        data.addProperty("rating_mandatory", Store.bool(o, "rating_mandatory"));
        return Reply.ok("Payment info", data);
    }

    /** The driver collected the order's price in cash (payment_status "1"), at the customer. */
    static JsonObject updatePayment(Store store, Request req) {
        JsonObject o = RideHandler.mine(store, req);
        if (o == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (Orders.status(o) != Orders.STARTED || !Store.bool(o, "reached")) {
            return Reply.fail("Reach the customer first");
        }
        if (!"1".equals(req.param("payment_status"))) {
            return Reply.fail("Invalid payment status");
        }
        if (Store.bool(o, "payment_received")) {
            return Reply.fail("The order is already paid");
        }
        o.addProperty("payment_received", true);
        return Reply.ok("Payment collected");
    }

    private static JsonArray list(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }
}
