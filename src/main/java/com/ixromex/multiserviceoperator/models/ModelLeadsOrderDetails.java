/*
 * Models the detail answer for one handyman lead. It has a result and message, then a single
 * DataBean with the customer's contact and location, the requested services, notes, charges and
 * timing. It also holds two lists: the action buttons the driver may press now, and the payment
 * lines. All values are read-only through getters. Numbers such as coordinates and charges arrive
 * as strings, and any key the answer lacks leaves its field null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of BookingOrderInfo for a handyman lead: the customer, the job and the actions the driver can take now.
 */
public class ModelLeadsOrderDetails {
    private String result;
    private String message;
    /**
     * A single object rather than a list, unlike ModelLeads, because the answer describes exactly
     * one order.
     */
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
        private String user_name;
        private String user_phone;
        private String user_image;
        private String address;
        /**
         * Latitude and longitude are kept as text, so any map or distance use must parse them
         * first. A null or non-numeric value cannot be turned into a number.
         */
        private String latitude;
        private String longitude;
        private String services;
        private String additional_notes;
        /**
         * Held as a string, like PaymentItemBean.amount, so no currency arithmetic is done in this
         * class.
         */
        private String additional_charges;
        private String timing;
        private String expiry_text;
        private String status_text;
        /**
         * Lists only the actions available now, so its contents can change from one fetch to the
         * next. It is null if the key is absent.
         */
        private List<ActionButtonsBean> action_buttons;
        private List<PaymentItemBean> payment_items;

        public String getId() {
            return id;
        }

        public String getMerchant_order_id() {
            return merchant_order_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_image() {
            return user_image;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getServices() {
            return services;
        }

        public String getAdditional_notes() {
            return additional_notes;
        }

        public String getAdditional_charges() {
            return additional_charges;
        }

        public String getTiming() {
            return timing;
        }

        public String getExpiry_text() {
            return expiry_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public List<ActionButtonsBean> getAction_buttons() {
            return action_buttons;
        }

        public List<PaymentItemBean> getPayment_items() {
            return payment_items;
        }

        /**
         * Pairs a machine code in action, one of the values listed on that field, with a separate
         * action_name. Any code that branches should compare action, not the name.
         */
        public static class ActionButtonsBean {
            /** ACCEPT, REJECT, CANCEL, SEND_OTP, START, END, PAYMENT, COMPLETE */
            private String action;
            private String action_name;

            public String getAction() {
                return action;
            }

            public String getAction_name() {
                return action_name;
            }
        }

        /**
         * One line of the payment breakdown: a label and an amount, both as text.
         */
        public static class PaymentItemBean {
            private String name;
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
