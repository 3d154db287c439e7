/*
 * Models one answer that lists handyman leads: a result and message string plus a list of DataBean
 * rows. Each row holds one order's customer, address, expiry text, date, time, status and segment.
 * There are getters only, with no setters or constructors, so the fields can be filled only by
 * code that writes them directly. Any key missing from the answer leaves its field null, or 0 for
 * status, which is not the value that hides the label.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of Leads (and of the lead histories): the handyman orders of a tab.
 */
public class ModelLeads {
    private String result;
    private String message;
    /**
     * Stays null, not empty, when the answer has no data key, so check it before iterating.
     */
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
     * One lead row. Date and time are separate strings, and expiry_time_text is already text
     * rather than a time value, so no parsing happens here.
     */
    public static class DataBean {
        private String id;
        private String user_name;
        private String user_address;
        private String expiry_time_text;
        private String date;
        private String time;
        /** 1 hides the status label. */
        private int status;
        private String status_text;
        private String segment_image;
        private String segment_name;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getExpiry_time_text() {
            return expiry_time_text;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getSegment_image() {
            return segment_image;
        }

        public String getSegment_name() {
            return segment_name;
        }
    }
}
