/*
 * Holds a conversation answer as read-only data. DataBean carries the other party's details and a
 * list of ChatBean messages, each with its text, timestamp and sender. Getters return fields as
 * stored; nothing here sorts, parses or assigns them.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of Chat: the customer's name, phone and picture, the booking number and every message
 * of the booking's conversation.
 */
public class ModelChat {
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
        private String user_name;
        private String number;
        private String phone;
        private String user_image;
        private List<ChatBean> chat;

        public String getUser_name() {
            return user_name;
        }

        public String getNumber() {
            return number;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_image() {
            return user_image;
        }

        public List<ChatBean> getChat() {
            return chat;
        }

        public static class ChatBean {
            private String message;
            /**
             * The timestamp stays a string, so ordering or formatting by time needs parsing first.
             * The list keeps whatever order it was filled in.
             */
            private String timestamp;
            private String sender;

            public String getMessage() {
                return message;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSender() {
                return sender;
            }
        }
    }
}
