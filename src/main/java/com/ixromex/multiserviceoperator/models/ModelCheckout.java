/*
 * Carries a booking estimate as read-only data: one DataBean with the id, bill, distance, time,
 * both locations and a CustomerDetailsBean. There is no result or message field, so only data can
 * be read. Getters return values as stored.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of Checkout: the estimate of a manual booking, waiting for ConfirmBooking.
 */
public class ModelCheckout {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Estimate values are kept as strings, exactly as received. Arithmetic on them needs
         * parsing, plus a fallback for null or non-numeric text.
         */
        private String estimate_bill;
        private String estimate_distance;
        private String estimate_time;
        private String pickup_location;
        private String drop_location;
        private CustomerDetailsBean customer_details;

        public String getId() {
            return id;
        }

        public String getEstimate_bill() {
            return estimate_bill;
        }

        public String getEstimate_distance() {
            return estimate_distance;
        }

        public String getEstimate_time() {
            return estimate_time;
        }

        public String getPickup_location() {
            return pickup_location;
        }

        public String getDrop_location() {
            return drop_location;
        }

        public CustomerDetailsBean getCustomer_details() {
            return customer_details;
        }

        public static class CustomerDetailsBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
