/*
 * Holds a payment-information answer as read-only nested data under a result and message. It
 * carries the order number and item lines, a list of customers, a list of address lines, the paid
 * flag with the price, and the rating flag. Item and address entries are single value strings kept
 * in list order. Getters return fields as stored, with null for absent sections and false for
 * absent flags.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of PaymentInfo for a food or grocery order: the order number and items, the customer,
 * the addresses, whether the order is paid and its price, and whether a rating is required.
 */
public class ModelFoodgroceryPaymentInfo {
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
        private OrderDetailsBean order_details;
        /**
         * Customer details come as a list, so code showing one customer picks an element and must
         * handle a null or empty list first.
         */
        private List<CustomerDetailsBean> customer_details;
        private List<AddressDetailsBean> address_details;
        private PaymentDetailsBean payment_details;
        /**
         * An absent flag reads as false, which looks the same as a rating being optional.
         */
        private boolean rating_mandatory;

        public OrderDetailsBean getOrder_details() {
            return order_details;
        }

        public List<CustomerDetailsBean> getCustomer_details() {
            return customer_details;
        }

        public List<AddressDetailsBean> getAddress_details() {
            return address_details;
        }

        public PaymentDetailsBean getPayment_details() {
            return payment_details;
        }

        public boolean isRating_mandatory() {
            return rating_mandatory;
        }

        public static class OrderDetailsBean {
            private String order_number;
            private List<OrderItemsBean> order_items;

            public String getOrder_number() {
                return order_number;
            }

            public List<OrderItemsBean> getOrder_items() {
                return order_items;
            }

            public static class OrderItemsBean {
                /**
                 * Each item is a single text value with no separate quantity or price, so nothing
                 * here can total the items.
                 */
                private String value;

                public String getValue() {
                    return value;
                }
            }
        }

        public static class CustomerDetailsBean {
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

        public static class AddressDetailsBean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class PaymentDetailsBean {
            /**
             * A primitive boolean, so an absent flag reads as false, the same as unpaid. If the
             * whole section is absent, getPayment_details() returns null instead.
             */
            private boolean payment_status;
            private String order_price;

            public boolean isPayment_status() {
                return payment_status;
            }

            public String getOrder_price() {
                return order_price;
            }
        }
    }
}
