/*
 * Holds a receipt as read-only nested data under a result and message. DataBean groups the
 * highlights and payment info with lists of address lines, bill lines and action buttons. Each
 * list keeps the order it was filled in, so rows can be shown as given. Nothing here computes or
 * validates amounts. Getters return fields as stored and leave null wherever a section was absent.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Receipt of a finished ride (TaxiReceipt, RidePaymentStatus, CompleteOrder): the booking
 * highlights, what is to be paid and how, the addresses, the bill lines and the server-driven
 * action buttons.
 */
public class ModelFinalTaxiReceipt {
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
        private HighlightsBean highlights;
        private PaymentInfoBean payment_info;
        private List<AddressDetailsBean> address_details;
        private List<BillDetailsBean> bill_details;
        private List<ActionButtonsBean> action_buttons;

        public HighlightsBean getHighlights() {
            return highlights;
        }

        public PaymentInfoBean getPayment_info() {
            return payment_info;
        }

        public List<AddressDetailsBean> getAddress_details() {
            return address_details;
        }

        public List<BillDetailsBean> getBill_details() {
            return bill_details;
        }

        public List<ActionButtonsBean> getAction_buttons() {
            return action_buttons;
        }

        public static class HighlightsBean {
            private String id;
            private String number;
            /**
             * A text key for the segment, compared as a string, so case and spelling must match
             * exactly.
             */
            private String segment_slug;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getSegment_slug() {
                return segment_slug;
            }
        }

        public static class PaymentInfoBean {
            private String payment_text;
            private String currency;
            /**
             * Amount and currency are separate strings, for example "15.00" and "USD", so a
             * display label is built by joining them. Neither is parsed here.
             */
            private String amount;
            /**
             * payment_method and payment_text are independent plain strings; nothing here ties one
             * to the other.
             */
            private String payment_method;

            public String getPayment_text() {
                return payment_text;
            }

            public String getCurrency() {
                return currency;
            }

            public String getAmount() {
                return amount;
            }

            public String getPayment_method() {
                return payment_method;
            }
        }

        public static class AddressDetailsBean {
            private String header;
            private String address;

            public String getHeader() {
                return header;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class BillDetailsBean {
            /**
             * Each bill line is a label and a value, both text. The lines are not added up here.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ActionButtonsBean {
            private String action_name;
            /**
             * The color arrives as text and is not parsed or checked here. Whatever reads it must
             * handle a null or malformed value.
             */
            private String color;
            private String action;

            public String getAction_name() {
                return action_name;
            }

            public String getColor() {
                return color;
            }

            public String getAction() {
                return action;
            }
        }
    }
}
