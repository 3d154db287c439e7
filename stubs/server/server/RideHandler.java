// Backend stand-in (a test fixture replacing the real server), not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * An order from offer to receipt (rides, deliveries, food/grocery and handyman orders alike): the
 * offer pushed to a driver, accept/reject, the ride's steps (arrive, OTP start, end with tolls),
 * cancel with a reason, the receipt, cash received and completion, SOS and the chat. The order
 * keeps what the steps save: driver_id, driver_vehicle_id, status, otp (made at accept),
 * rejected_by, reminders, toll, fare, payment_received, rating, cancel_reason_id. Per segment,
 * ride_fares gives the fare (base, per_km, currency), the toll (toll_enable "0" none, "1"/"3" the
 * server's toll_cost, "2" typed by the driver), ride_start_otp, the offer's timer (ms) and
 * payment_method.
 */
public final class RideHandler {
    /** BookingOrderInfo's answer per segment sub group; other kinds of order add theirs here. */
    static final Map<String, BiFunction<Store, JsonObject, JsonObject>> INFO = new HashMap<>();

    private RideHandler() {
    }

    public static void register(Store store) {
        INFO.put("3", RideHandler::rideInfo);
        store.register("AcceptReject", req -> MainScreenHandler.signedIn(req, () -> acceptReject(store, req)));
        store.register("AcceptUpcomingBooking", req -> MainScreenHandler.signedIn(req, () -> acceptUpcoming(store, req)));
        store.register("BookingOrderInfo", req -> MainScreenHandler.signedIn(req, () -> orderInfo(store, req)));
        store.register("AriveAtPickUp", req -> MainScreenHandler.signedIn(req, () -> step(store, req, Orders.ACCEPTED)));
        store.register("PickOrder", req -> MainScreenHandler.signedIn(req, () -> step(store, req, Orders.ARRIVED)));
        store.register("SendReminder", req -> MainScreenHandler.signedIn(req, () -> reminder(store, req)));
        store.register("BookingOtpVerify", req -> MainScreenHandler.signedIn(req, () -> otpVerify(store, req)));
        store.register("TollApi", req -> MainScreenHandler.signedIn(req, () -> toll(store, req)));
        store.register("EndTaxiRide", req -> MainScreenHandler.signedIn(req, () -> endRide(store, req)));
        store.register("TaxiReceipt", req -> MainScreenHandler.signedIn(req, () -> receipt(store, req)));
        store.register("RidePaymentStatus", req -> MainScreenHandler.signedIn(req, () -> cashReceived(store, req)));
        store.register("CompleteOrder", req -> MainScreenHandler.signedIn(req, () -> complete(store, req)));
        store.register("CancelReasons", req -> MainScreenHandler.signedIn(req, () -> cancelReasons(store, req)));
        store.register("CancelOrder", req -> MainScreenHandler.signedIn(req, () -> cancel(store, req)));
        store.register("DirectionApi", req -> MainScreenHandler.signedIn(req, () -> direction(req)));
        store.register("SOS", req -> MainScreenHandler.signedIn(req, () -> sosNumbers(store, req)));
        store.register("SosRequest", req -> MainScreenHandler.signedIn(req, () -> sosRequest(store, req)));
        store.register("SOS_REGISTARTION", req -> MainScreenHandler.signedIn(req, () -> sosRegistration(req)));
        store.register("Chat", req -> MainScreenHandler.signedIn(req, () -> chat(store, req)));
        store.register("SendMessage", req -> MainScreenHandler.signedIn(req, () -> sendMessage(store, req)));
    }

    // ---- the offer ----

    /** The push body the server sends a driver for an order (NEW_BOOKING, UPCOMING_BOOKING, NEW_ORDER...). */
    public static JsonObject push(Store store, String orderId, String type) {
        JsonObject order = store.byId("orders", orderId);
        JsonObject segment = segment(store, order);
        JsonObject body = new JsonObject();
        body.addProperty("notification_type", type);
        body.addProperty("message", "New request from " + Store.str(order, "user_name"));
        body.addProperty("segment_type", Store.str(segment, "slug"));
        body.addProperty("segment_sub_group", Store.integer(segment, "sub_group", 0));
        body.add("segment_data", offer(store, order));
        return body;
    }

    /** The offer as the allotment screens read it. */
    static JsonObject offer(Store store, JsonObject order) {
        JsonObject segment = segment(store, order);
        JsonObject fare = fare(store, order);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(order, "id"));
        o.addProperty("cancel_able", true);
        o.addProperty("timer", Store.integer(fare, "timer", 0));
        o.addProperty("segment_type", Store.str(segment, "slug"));
        o.addProperty("timing", Orders.timeText(store, order));
        o.addProperty("later_booking_date", Orders.dateText(store, order));
        o.addProperty("later_booking_time", Orders.timeText(store, order));
        JsonObject h = new JsonObject();
        h.addProperty("number", Store.str(order, "number"));
        h.addProperty("name", Store.localized(segment.get("segment_name"), null, "en"));
        h.addProperty("description", serviceNames(segment, order) + String.format(Locale.US, ", %.1f km", km(order)));
        h.addProperty("price", money(fare, price(store, order)));
        h.addProperty("payment_mode", payment(store, order));
        o.add("highlights", h);
        o.add("pickup_details", points("Pickup", Store.obj(order, "pickup")));
        o.add("drop_details", points("Drop", Store.obj(order, "drop")));
        return o;
    }

    private static JsonObject points(String header, JsonObject at) {
        JsonObject p = new JsonObject();
        p.addProperty("header", header);
        JsonObject l = new JsonObject();
        l.addProperty("address", Store.str(at, "address"));
        l.addProperty("lat", Store.str(at, "latitude"));
        l.addProperty("lng", Store.str(at, "longitude"));
        JsonArray list = new JsonArray();
        list.add(l);
        p.add("locations", list);
        return p;
    }

    /** ACCEPT takes an open order for the driver (refused once another took it); REJECT passes on it. */
    static JsonObject acceptReject(Store store, Request req) {
        JsonObject driver = req.driver();
        JsonObject order = store.byId("orders", req.param("booking_order_id", ""));
        if (order == null) {
            return Reply.fail("No such order");
        }
        String status = req.param("status", "").toUpperCase(Locale.ROOT);
        if (!open(order)) {
            return Reply.fail(Orders.ofDriver(order, driver) ? "You already took this order"
                    : "This order was taken by another driver or is no longer available");
        }
        if (status.equals("REJECT")) {
            if (!order.has("rejected_by")) {
                order.add("rejected_by", new JsonArray());
            }
            order.getAsJsonArray("rejected_by").add(Store.integer(driver, "id", 0));
            return Reply.ok("Order rejected");
        }
        if (!status.equals("ACCEPT")) {
            return Reply.fail("Invalid status " + status);
        }
        take(store, req, order);
        BiFunction<Store, JsonObject, JsonObject> shape = INFO.get(Orders.subGroup(segment(store, order)));
        return shape == null ? Reply.ok("Order accepted") : wrap("Order accepted", shape.apply(store, order));
    }

    /** A later booking is reserved for the driver now and run when its time comes. */
    static JsonObject acceptUpcoming(Store store, Request req) {
        JsonObject order = store.byId("orders", req.param("booking_id", ""));
        if (order == null) {
            return Reply.fail("No such booking");
        }
        if (!open(order)) {
            return Reply.fail("This booking was taken by another driver or is no longer available");
        }
        take(store, req, order);
        return Reply.ok("Booking accepted for " + Orders.dateText(store, order) + " " + Orders.timeText(store, order));
    }

    private static boolean open(JsonObject order) {
        return Orders.status(order) == Orders.REQUESTED && Store.str(order, "driver_id").isEmpty();
    }

    private static void take(Store store, Request req, JsonObject order) {
        JsonObject driver = req.driver();
        order.addProperty("driver_id", Store.integer(driver, "id", 0));
        order.addProperty("status", Orders.ACCEPTED);
        String vehicle = req.param("driver_vehicle_id", Store.str(Store.obj(driver, "work"), "driver_vehicle_id"));
        order.addProperty("driver_vehicle_id", vehicle);
        order.addProperty("otp", String.format(Locale.US, "%04d", 1000 + Math.floorMod(store.newToken().hashCode(), 9000)));
    }

    // ---- the ride ----

    /** The driver's own order named by booking_order_id or booking_id, or null. */
    static JsonObject mine(Store store, Request req) {
        String id = req.param("booking_order_id", req.param("booking_id", ""));
        JsonObject order = store.byId("orders", id);
        return order != null && Orders.ofDriver(order, req.driver()) ? order : null;
    }

    /** The driver's own order, or an open booking (the scheduled list offers those too). */
    static JsonObject orderInfo(Store store, Request req) {
        JsonObject order = store.byId("orders", req.param("booking_order_id", req.param("booking_id", "")));
        if (order == null || !open(order) && !Orders.ofDriver(order, req.driver())) {
            return Reply.fail("No booking found for you with this id");
        }
        BiFunction<Store, JsonObject, JsonObject> shape = INFO.get(Orders.subGroup(segment(store, order)));
        return shape == null ? Reply.fail("No details for this kind of order") : wrap("Booking details", shape.apply(store, order));
    }

    /** Moves the order one step on from the status it must have: arrived at pickup, then started. */
    static JsonObject step(Store store, Request req, int from) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (Orders.status(order) != from) {
            return Reply.fail("The booking is " + Orders.statusText(order).toLowerCase(Locale.ROOT) + " already");
        }
        if (from == Orders.ARRIVED && Store.bool(fare(store, order), "ride_start_otp") && !Store.bool(order, "otp_verified")) {
            return Reply.fail("Verify the customer's OTP first");
        }
        order.addProperty("status", from + 1);
        if (req.has("send_meter_value")) {
            order.addProperty(from == Orders.ARRIVED ? "meter_start" : "meter_end", req.param("send_meter_value"));
        }
        return wrap(Orders.statusText(order), INFO.get(Orders.subGroup(segment(store, order))).apply(store, order));
    }

    static JsonObject reminder(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null || Orders.status(order) != Orders.ACCEPTED) {
            return Reply.fail("No booking to remind the customer of");
        }
        order.addProperty("reminders", Store.integer(order, "reminders", 0) + 1);
        return Reply.ok("Reminder sent to " + Store.str(order, "user_name"));
    }

    static JsonObject otpVerify(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (!req.param("otp", "").equals(Store.str(order, "otp"))) {
            return Reply.fail("Incorrect OTP");
        }
        order.addProperty("otp_verified", true);
        return Reply.ok("OTP verified");
    }

    static JsonObject toll(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        String cost = Store.str(fare(store, order), "toll_cost");
        if (cost.isEmpty()) {
            return Reply.fail("No toll on this route");
        }
        JsonObject data = new JsonObject();
        data.addProperty("toll_cost", cost);
        return Reply.ok("Toll on this route: " + money(fare(store, order), Double.parseDouble(cost)), data);
    }

    /** Ends a started ride at its drop: the fare is fixed (with the toll) and the receipt answers. */
    static JsonObject endRide(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (Orders.status(order) != Orders.STARTED) {
            return Reply.fail("The ride has not started");
        }
        double toll;
        try {
            toll = Double.parseDouble(req.param("manual_toll_charge", "0"));
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid toll amount");
        }
        order.addProperty("toll", String.format(Locale.US, "%.2f", toll));
        order.addProperty("fare", String.format(Locale.US, "%.2f", price(store, order)));
        order.addProperty("status", Orders.COMPLETED);
        order.addProperty("payment_method", payment(store, order));
        order.addProperty("payment_received", !"CASH".equalsIgnoreCase(payment(store, order)));
        return wrap("Ride completed", receiptData(store, order));
    }

    static JsonObject receipt(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null || !order.has("fare")) {
            return Reply.fail("No receipt for this booking");
        }
        return wrap("Receipt", receiptData(store, order));
    }

    static JsonObject cashReceived(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null || !order.has("fare")) {
            return Reply.fail("No receipt for this booking");
        }
        order.addProperty("payment_received", true);
        return wrap("Cash received", receiptData(store, order));
    }

    /** Rates the customer and closes the order once it is paid; the driver is free for new orders. */
    static JsonObject complete(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        int s = Orders.status(order);
        if ((s != Orders.STARTED && s != Orders.COMPLETED) || order.has("rating")) {
            return Reply.fail("The order cannot be completed now");
        }
        if (!Store.bool(order, "payment_received")) {
            return Reply.fail("Collect the payment first");
        }
        order.addProperty("status", Orders.COMPLETED);
        order.addProperty("rating", req.param("rating", "0"));
        JsonObject data = order.has("fare") ? receiptData(store, order) : new JsonObject();
        JsonObject online = new JsonObject();
        online.addProperty("driver_online", Store.bool(req.driver(), "online"));
        data.add("data", online);
        return wrap("Order completed", data);
    }

    static JsonObject cancelReasons(Store store, Request req) {
        String segmentId = req.param("segment_id", "");
        if (segmentId.isEmpty() && req.has("segment_slug")) {
            segmentId = Store.str(first(store.where("segments", "slug", req.param("segment_slug"))), "id");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("cancel_reasons")) {
            JsonObject r = e.getAsJsonObject();
            if (segmentId.isEmpty() || segmentId.equals(Store.str(r, "segment_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.str(r, "id"));
                item.addProperty("reason", Store.str(r, "reason"));
                data.add(item);
            }
        }
        return Reply.ok(data.size() == 0 ? "No cancel reasons" : "Cancel reasons", data);
    }

    /** The driver drops an order not yet started, with one of the reasons. */
    static JsonObject cancel(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null || (Orders.status(order) != Orders.ACCEPTED && Orders.status(order) != Orders.ARRIVED)) {
            return Reply.fail("This booking cannot be cancelled now");
        }
        if (store.byId("cancel_reasons", req.param("cancel_reason_id", "")) == null) {
            return Reply.fail("Choose a cancel reason");
        }
        order.addProperty("status", 1007);
        order.addProperty("cancel_reason_id", req.param("cancel_reason_id"));
        return Reply.ok("Booking cancelled");
    }

    /** The route as an encoded polyline: the straight line from the driver to the point. */
    static JsonObject direction(Request req) {
        try {
            double[] line = {Double.parseDouble(req.param("from_latitude", "")), Double.parseDouble(req.param("from_longitude", "")),
                    Double.parseDouble(req.param("to_latitude", "")), Double.parseDouble(req.param("to_longitude", ""))};
            JsonObject data = new JsonObject();
            data.addProperty("poly_point", encode(line));
            return Reply.ok("Route", data);
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid coordinates");
        }
    }

    // ---- SOS ----

    /** The emergency numbers of the driver's country. */
    static JsonObject sosNumbers(Store store, Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject n : store.where("sos_numbers", "country_id", Store.str(req.driver(), "country_id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Store.str(n, "name"));
            item.addProperty("number", Store.str(n, "number"));
            data.add(item);
        }
        return data.size() == 0 ? Reply.fail("No SOS numbers for your country") : Reply.ok("SOS numbers", data);
    }

    /** An SOS alert for one of the driver's orders, kept in sos_requests with where it was raised. */
    static JsonObject sosRequest(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("id", store.nextId("sos_requests"));
        alert.addProperty("driver_id", Store.integer(req.driver(), "id", 0));
        alert.addProperty("booking_id", Store.str(order, "id"));
        alert.addProperty("latitude", req.param("latitude", ""));
        alert.addProperty("longitude", req.param("longitude", ""));
        store.list("sos_requests").add(alert);
        return Reply.ok("SOS alert sent");
    }

    /** The driver's details for emergency services, kept on the driver as sos_registration. */
    static JsonObject sosRegistration(Request req) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"fullname", "dob", "gender", "preferredHospitalText", "insurerText", "insurancePolicyNumber"}) {
            if (!req.has(key) && !key.equals("dob")) {
                return Reply.fail("Required field " + key + " is missing");
            }
            r.addProperty(key, req.param(key, ""));
        }
        req.driver().add("sos_registration", r);
        return Reply.ok("Registered for SOS");
    }

    // ---- chat ----

    static JsonObject chat(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_name", Store.str(order, "user_name"));
        data.addProperty("number", Store.str(order, "number"));
        data.addProperty("phone", Store.str(order, "user_phone"));
        data.addProperty("user_image", "");
        JsonArray chat = new JsonArray();
        for (JsonObject m : store.where("chats", "booking_id", Store.str(order, "id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("message", Store.str(m, "message"));
            item.addProperty("timestamp", Store.str(m, "timestamp"));
            item.addProperty("sender", Store.str(m, "sender"));
            chat.add(item);
        }
        data.add("chat", chat);
        return Reply.ok("Chat", data);
    }

    static JsonObject sendMessage(Store store, Request req) {
        JsonObject order = mine(store, req);
        if (order == null) {
            return Reply.fail("No booking found for you with this id");
        }
        if (!req.has("message")) {
            return Reply.fail("Type a message");
        }
        JsonObject m = message(store, order, "DRIVER", req.param("message"));
        JsonObject chat = new JsonObject();
        chat.addProperty("message", Store.str(m, "message"));
        chat.addProperty("timestamp", Store.str(m, "timestamp"));
        chat.addProperty("driver", Store.str(req.driver(), "first_name") + " " + Store.str(req.driver(), "last_name"));
        chat.addProperty("sender", "DRIVER");
        JsonObject data = new JsonObject();
        data.add("chat", chat);
        return Reply.ok("Message sent", data);
    }

    /** The customer writes to the driver of an order: the message is kept and the CHAT push body answers. */
    public static JsonObject customerMessage(Store store, String orderId, String text) {
        JsonObject order = store.byId("orders", orderId);
        JsonObject m = message(store, order, "USER", text);
        JsonObject chat = new JsonObject();
        chat.addProperty("booking_id", Store.integer(order, "id", 0));
        chat.addProperty("message", text);
        chat.addProperty("timestamp", Store.str(m, "timestamp"));
        chat.addProperty("username", Store.str(order, "user_name"));
        chat.addProperty("sender", "USER");
        JsonObject data = new JsonObject();
        data.add("chat", chat);
        JsonObject body = new JsonObject();
        body.addProperty("notification_type", "CHAT");
        body.addProperty("message", Store.str(order, "user_name") + ": " + text);
        body.addProperty("segment_type", Store.str(segment(store, order), "slug"));
        body.addProperty("segment_sub_group", Store.integer(segment(store, order), "sub_group", 0));
        body.add("segment_data", data);
        return body;
    }

    private static JsonObject message(Store store, JsonObject order, String sender, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("booking_id", Store.integer(order, "id", 0));
        m.addProperty("sender", sender);
        m.addProperty("message", text);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        store.list("chats").add(m);
        return m;
    }

    // ---- the shapes ----

    /** A taxi ride or a delivery as the tracking screen reads it. */
    static JsonObject rideInfo(Store store, JsonObject order) {
        JsonObject segment = segment(store, order);
        JsonObject fare = fare(store, order);
        int s = Orders.status(order);
        JsonObject h = new JsonObject();
        h.addProperty("id", Store.str(order, "id"));
        h.addProperty("number", Store.str(order, "number"));
        h.addProperty("status", s);
        h.addProperty("status_text", s == Orders.ACCEPTED ? "Arrive" : s == Orders.ARRIVED ? "Start Ride" : s == Orders.STARTED ? "End Ride" : Orders.statusText(order));
        JsonArray services = Store.arr(order, "service_type_ids");
        h.addProperty("service_type", services.size() == 0 ? 1 : services.get(0).getAsInt());
        h.addProperty("segment_id", Store.str(segment, "id"));
        h.addProperty("segment_slug", Store.str(segment, "slug"));
        h.addProperty("segment_name", Store.localized(segment.get("segment_name"), null, "en"));
        h.addProperty("segment_sub_group", Orders.subGroup(segment));
        h.addProperty("toll_enable", Store.str(fare, "toll_enable"));
        h.addProperty("widget_image", "");
        h.addProperty("additional_notes", Store.str(order, "additional_notes"));
        h.addProperty("cancel_able", s == Orders.ACCEPTED || s == Orders.ARRIVED);
        h.addProperty("delivery_drop_otp", false);
        h.addProperty("delivery_drop_qr", false);
        h.addProperty("reached_at_multi_drop", false);
        h.addProperty("ride_start_otp", Store.bool(fare, "ride_start_otp"));
        JsonObject data = new JsonObject();
        data.add("highlights", h);
        String[] name = Store.str(order, "user_name").split(" ", 2);
        JsonObject customer = new JsonObject();
        customer.addProperty("first_name", name[0]);
        customer.addProperty("last_name", name.length > 1 ? name[1] : null);
        customer.addProperty("phone_number", Store.str(order, "user_phone"));
        customer.addProperty("profile_image", "");
        customer.addProperty("rating", Store.str(order, "user_rating"));
        data.add("customer_details", customer);
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_method", payment(store, order));
        data.add("payment_details", payment);
        JsonObject pickup = Store.obj(order, "pickup");
        JsonObject drop = Store.obj(order, "drop");
        JsonObject dropOff = latLng(drop);
        dropOff.addProperty("location", Store.str(drop, "address"));
        JsonObject receiver = new JsonObject();
        receiver.addProperty("receiver_name", "");
        receiver.addProperty("receiver_phone", "");
        dropOff.add("receiver_details", receiver);
        data.add("drop_off_details", list(dropOff));
        data.add("pick_up_details", list(latLng(pickup)));
        JsonObject to = s == Orders.ACCEPTED ? pickup : drop;
        JsonObject destination = new JsonObject();
        destination.addProperty("address_text", Store.str(to, "address"));
        destination.addProperty("editable", false);
        JsonObject marker = new JsonObject();
        marker.addProperty("lat", Store.str(to, "latitude"));
        marker.addProperty("long", Store.str(to, "longitude"));
        destination.add("markers", list(marker));
        data.add("current_destination_details", destination);
        JsonArray actions = new JsonArray();
        for (String a : new String[]{"NAVIGATE", "PHONE", "SOS"}) {
            JsonObject b = new JsonObject();
            b.addProperty("icon", "");
            b.addProperty("action", a);
            actions.add(b);
        }
        data.add("action_buttons", actions);
        data.addProperty("poly_line", "");
        data.addProperty("path_type", "");
        data.add("product_loaded_images", new JsonArray());
        data.add("packages", new JsonArray());
        return data;
    }

    /** The receipt of an ended ride; cash still to collect puts CASH_CONFIRM last. */
    static JsonObject receiptData(Store store, JsonObject order) {
        JsonObject segment = segment(store, order);
        JsonObject fare = fare(store, order);
        boolean paid = Store.bool(order, "payment_received");
        JsonObject data = new JsonObject();
        JsonObject h = new JsonObject();
        h.addProperty("id", Store.str(order, "id"));
        h.addProperty("number", Store.str(order, "number"));
        h.addProperty("segment_slug", Store.str(segment, "slug"));
        data.add("highlights", h);
        double total = Orders.number(order, "fare");
        JsonObject info = new JsonObject();
        info.addProperty("payment_text", paid ? "Paid" : "Collect from the customer");
        info.addProperty("currency", Store.str(fare, "currency"));
        info.addProperty("amount", String.format(Locale.US, "%.2f", total));
        info.addProperty("payment_method", payment(store, order));
        data.add("payment_info", info);
        JsonArray addresses = new JsonArray();
        addresses.add(headerAddress("Pickup", Store.str(Store.obj(order, "pickup"), "address")));
        addresses.add(headerAddress("Drop", Store.str(Store.obj(order, "drop"), "address")));
        data.add("address_details", addresses);
        double toll = Orders.number(order, "toll");
        JsonArray bill = new JsonArray();
        bill.add(bill("Base fare", money(fare, Orders.number(fare, "base"))));
        bill.add(bill(String.format(Locale.US, "Distance (%.1f km)", km(order)), money(fare, total - toll - Orders.number(fare, "base"))));
        bill.add(bill("Toll", money(fare, toll)));
        bill.add(bill("Total", money(fare, total)));
        data.add("bill_details", bill);
        JsonArray buttons = new JsonArray();
        buttons.add(button("SOS", "E74C3C", "SOS_REQUEST"));
        if (!order.has("rating")) {
            buttons.add(button("Rate the customer", "761827", "RATE_USER"));
        }
        if (!paid) {
            buttons.add(button("Cash received", "2ECC71", "CASH_CONFIRM"));
        }
        data.add("action_buttons", buttons);
        return data;
    }

    private static JsonObject headerAddress(String header, String address) {
        JsonObject a = new JsonObject();
        a.addProperty("header", header);
        a.addProperty("address", address);
        return a;
    }

    private static JsonObject bill(String name, String value) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("value", value);
        return b;
    }

    private static JsonObject button(String name, String color, String action) {
        JsonObject b = new JsonObject();
        b.addProperty("action_name", name);
        b.addProperty("color", color);
        b.addProperty("action", action);
        return b;
    }

    // ---- helpers ----

    static JsonObject segment(Store store, JsonObject order) {
        JsonObject s = store.byId("segments", Store.str(order, "segment_id"));
        return s == null ? new JsonObject() : s;
    }

    /** The segment's entry of ride_fares. */
    static JsonObject fare(Store store, JsonObject order) {
        return first(store.where("ride_fares", "segment_id", Store.str(order, "segment_id")));
    }

    /** The fare of the planned route: base + per_km × km + the toll saved at the end. */
    static double price(Store store, JsonObject order) {
        JsonObject fare = fare(store, order);
        double toll = order.has("toll") ? Orders.number(order, "toll") : 0;
        return Orders.number(fare, "base") + Orders.number(fare, "per_km") * km(order) + toll;
    }

    /** The order's payment method, else its segment's. */
    static String payment(Store store, JsonObject order) {
        String method = Store.str(order, "payment_method");
        return method.isEmpty() ? Store.str(fare(store, order), "payment_method") : method;
    }

    static double km(JsonObject order) {
        JsonObject p = Store.obj(order, "pickup");
        JsonObject d = Store.obj(order, "drop");
        double km = Orders.km(Orders.number(p, "latitude"), Orders.number(p, "longitude"), Orders.number(d, "latitude"), Orders.number(d, "longitude"));
        return Double.isNaN(km) ? 0 : km;
    }

    static String money(JsonObject fare, double amount) {
        return Store.str(fare, "currency") + " " + String.format(Locale.US, "%.2f", amount);
    }

    private static String serviceNames(JsonObject segment, JsonObject order) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement id : Store.arr(order, "service_type_ids")) {
            JsonObject service = Work.service(segment, id.getAsString());
            sb.append(sb.length() == 0 ? "" : ", ").append(Store.str(service, "serviceName"));
        }
        return sb.toString();
    }

    private static JsonObject latLng(JsonObject at) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", Store.str(at, "latitude"));
        o.addProperty("lng", Store.str(at, "longitude"));
        return o;
    }

    private static JsonArray list(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static JsonObject first(java.util.List<JsonObject> found) {
        return found.isEmpty() ? new JsonObject() : found.get(0);
    }

    static JsonObject wrap(String message, JsonObject data) {
        return Reply.ok(message, data);
    }

    /** The encoded polyline format of the maps APIs, for a list of lat, lng pairs. */
    static String encode(double[] latLngs) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i + 1 < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5);
            long lng = Math.round(latLngs[i + 1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
