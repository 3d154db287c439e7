package com.ixromex.multiserviceoperator.firebase;

import com.google.gson.JsonElement;

/**
 * The body of a push message: what happened (notification_type), for which segment, and the order it is about.
 */
public class ModelFirebase {
    private String notification_type;
    private String message;
    private String segment_type;
    private int segment_sub_group;
    private SegmentDataBean segment_data;

    public String getNotification_type() {
        return notification_type;
    }

    public String getMessage() {
        return message;
    }

    public String getSegment_type() {
        return segment_type;
    }

    public int getSegment_sub_group() {
        return segment_sub_group;
    }

    public SegmentDataBean getSegment_data() {
        return segment_data;
    }

    public static class SegmentDataBean {
        private String id;
        private String order_id;
        private String url;
        private String image;
        private ChatBean chat;
        // The rest of an offer, handed on whole to the allotment screens as their SCRIPT
        private boolean cancel_able;
        private long timer;
        private String timing;
        private String segment_type;
        private String later_booking_date;
        private String later_booking_time;
        private JsonElement highlights;
        private JsonElement pickup_details;
        private JsonElement drop_details;
        private JsonElement customer_details;
        private JsonElement package_details;
        private JsonElement additional_notes;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public ChatBean getChat() {
            return chat;
        }

        public static class ChatBean {
            private int booking_id;
            // The rest of the chat, handed on to the chat event.
            private String message, timestamp, username, sender;

            public int getBooking_id() {
                return booking_id;
            }
        }
    }
}
