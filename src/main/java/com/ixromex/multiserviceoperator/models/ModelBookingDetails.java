/*
 * Holds a booking's detail answer as read-only data. The result and message wrap a DataBean that
 * carries the addresses, timing, price, vehicle, customer and a list of action buttons. Getters
 * return fields as stored, with no conversion. Nothing here assigns the fields, so absent keys
 * leave null, or 0.0 for the rating.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of BookingOrderInfo for the booking detail screen (scheduled, expired or cancelled bookings).
 */
public class ModelBookingDetails {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String merchant_order_id;
        private String status_text;
        /**
         * The map image and the other display values are plain strings passed through unchanged;
         * no URL or format check happens here.
         */
        private String map_image;
        private String pick_address;
        private String drop_address;
        private String date_day;
        private String estimated_time;
        private String estimated_distance;
        private String ride_type;
        private String payment_price;
        private PaymentDetailsBean payment_details;
        private String vehicle_type;
        private String vehicle_name;
        private String vehicle_number;
        private String customer_name;
        private String customer_phone;
        /**
         * A primitive float, so a missing rating reads as 0.0 and cannot be told apart from a real
         * zero rating.
         */
        private float customer_rating;
        /**
         * Each button pairs an action string with a name. The list is null when nothing filled it,
         * so callers check it before iterating.
         */
        private List<ActionButtonsBean> action_buttons;

        public String getId() { return id; }

        public String getMerchant_order_id() { return merchant_order_id; }

        public String getStatus_text() { return status_text; }

        public String getMap_image() { return map_image; }

        public String getPick_address() { return pick_address; }

        public String getDrop_address() { return drop_address; }

        public String getDate_day() { return date_day; }

        public String getEstimated_time() { return estimated_time; }

        public String getEstimated_distance() { return estimated_distance; }

        public String getRide_type() { return ride_type; }

        public String getPayment_price() { return payment_price; }

        public PaymentDetailsBean getPayment_details() { return payment_details; }

        public String getVehicle_type() { return vehicle_type; }

        public String getVehicle_name() { return vehicle_name; }

        public String getVehicle_number() { return vehicle_number; }

        public String getCustomer_name() { return customer_name; }

        public String getCustomer_phone() { return customer_phone; }

        public float getCustomer_rating() { return customer_rating; }

        public List<ActionButtonsBean> getAction_buttons() { return action_buttons; }

        /**
         * A one-field wrapper. Reading the method takes getPayment_details().getPayment_method(),
         * which throws NullPointerException when the section is absent.
         */
        public static class PaymentDetailsBean {
            private String payment_method;

            public String getPayment_method() { return payment_method; }
        }

        public static class ActionButtonsBean {
            private String action;
            private String action_name;

            public String getAction() { return action; }

            public String getAction_name() { return action_name; }
        }
    }
}
