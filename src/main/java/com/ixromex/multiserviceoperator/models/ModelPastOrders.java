/*
 * Models the past orders of one segment: a result and message, then a DataBean whose response_data
 * list holds the rows. The list sits one level deeper than in ModelLiveOrders, where data is the
 * list itself. Each row has an id, an order number, the segment name and slug, a status text,
 * pickup and drop locations, a date and an amount. All are strings, and any missing key reads as
 * null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * The driver's finished and cancelled orders of one segment.
 */
public class ModelPastOrders {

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
         * Reach the rows through getData().getResponse_data(). Either step can be null.
         */
        private List<ResponseDataBean> response_data;

        public List<ResponseDataBean> getResponse_data() {
            return response_data;
        }

        public static class ResponseDataBean {
            private String id;
            private String number;
            private String segment_name;
            /**
             * Branch on the slug rather than on segment_name, which is display text.
             */
            private String segment_slug;
            private String status_text;
            private String pickup_location;
            private String drop_location;
            private String date;
            /**
             * A string, so any totals must parse it first. A null or non-numeric amount cannot be
             * parsed.
             */
            private String amount;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getSegment_slug() {
                return segment_slug;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getPickup_location() {
                return pickup_location;
            }

            public String getDrop_location() {
                return drop_location;
            }

            public String getDate() {
                return date;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
