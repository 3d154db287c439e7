/*
 * Holds an order answer as read-only data. DataBean carries the order's name, price, description,
 * payment type, code, status and action text, plus the reached flag and a nested
 * CustomerDetailsBean. Getters return fields as stored. Absent keys leave null, 0 for status and
 * false for reached.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of BookingOrderInfo for a food/grocery (or other driver-mode) order: the order and its customer.
 */
public class ModelFoodGroceryRideInfo {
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
        private String order_name;
        private String order_price;
        private String order_description;
        private String payment_type;
        /**
         * Kept as a string so a leading zero survives; parsing it to an int would turn "0421" into
         * 421.
         */
        private String otp;
        private String status_text;
        /**
         * A primitive int, so a missing status reads as 0 and cannot be told apart from a real
         * status of 0.
         */
        private int status;
        private String action_text;
        /**
         * False both when the flag is false and when it is absent from the source.
         */
        private boolean reached;
        private CustomerDetailsBean customer_details;

        public String getId() {
            return id;
        }

        public String getMerchant_order_id() {
            return merchant_order_id;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_description() {
            return order_description;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getOtp() {
            return otp;
        }

        public String getStatus_text() {
            return status_text;
        }

        public int getStatus() {
            return status;
        }

        public String getAction_text() {
            return action_text;
        }

        public boolean isReached() {
            return reached;
        }

        public CustomerDetailsBean getCustomer_details() {
            return customer_details;
        }

        public static class CustomerDetailsBean {
            /**
             * Customer fields sit one level down, so getCustomer_details().getCustomer_name()
             * throws NullPointerException when the section is missing.
             */
            private String customer_image;
            private String customer_name;
            private String customer_phone;

            public String getCustomer_image() {
                return customer_image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_phone() {
                return customer_phone;
            }
        }
    }
}
