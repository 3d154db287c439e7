/*
 * Holds the answer listing the driver's later bookings: a result string and a message beside a
 * list of DataBean entries, one per booking. Every field is private with only a getter, and there
 * is no setter or constructor, so values can be set only through reflection. To the rest of the
 * app these objects are read-only, and any part left unset reads null.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * The driver's bookings for later (scheduled and upcoming ones).
 */
public class ModelSchedule {

    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One booking. Every value, including amount, date and time, is kept as the raw text received,
     * so callers parse it themselves before doing arithmetic or date handling.
     */
    public static class DataBean {
        private String id;
        private String number;
        private String segment_name;
        private String segment_slug;
        private String request_type;
        private String status_text;
        private String pickup_location;
        private String drop_location;
        private String date;
        private String time;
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

        public String getRequest_type() {
            return request_type;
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

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
