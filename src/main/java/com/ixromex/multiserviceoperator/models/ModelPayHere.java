/*
 * Models the checkout data for a PayHere payment: a result and message, then a DataBean of flat
 * strings. These hold the merchant id, the page url, the notify, return and cancel urls, the order
 * id, the items, the currency and the payer's name, contact and address. The fields are read
 * through getters only and are meant to be sent to the PayHere page as form values. Any key the
 * answer lacks reads as null.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of PayHereCard: the checkout form fields the PayHere page is posted with.
 */
public class ModelPayHere {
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
        /**
         * Every value, including ids, is a string, so the fields can be sent as form values
         * unchanged.
         */
        private String merchant_id;
        private String url;
        /**
         * The notify, return and cancel urls are separate addresses. Do not merge them when
         * handling the page's outcome.
         */
        private String notify_url;
        private String return_url;
        private String cancel_url;
        private String order_id;
        /**
         * Plain text, not a list of items.
         */
        private String items;
        private String currency;
        /**
         * The payer's name, contact and address are separate fields and each may be null.
         */
        private String first_name;
        private String last_name;
        private String email;
        private String phone;
        private String address;
        private String city;
        private String country;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getUrl() {
            return url;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getReturn_url() {
            return return_url;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getItems() {
            return items;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }
}
