/*
 * Wraps one incoming chat message in a chat object that holds the booking id, text, timestamp,
 * sender name and sender role. Getters return fields unchanged, and they stay null when unset.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * The segment_data of a CHAT push: the chat message that came in.
 */
public class ModelChatNotification {

    /**
     * chat : {"booking_id":"12","message":"On my way","timestamp":"1700000000","username":"Sam","sender":"USER"}
     */

    private ChatBean chat;

    public ChatBean getChat() {
        return chat;
    }

    public static class ChatBean {
        /**
         * A string such as "12", so matching it against a numeric booking id needs either a string
         * comparison or a parse.
         */
        private String booking_id;
        private String message;
        private String timestamp;
        private String username;
        private String sender;

        public String getBooking_id() {
            return booking_id;
        }

        public String getMessage() {
            return message;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUsername() {
            return username;
        }

        public String getSender() {
            return sender;
        }
    }
}
