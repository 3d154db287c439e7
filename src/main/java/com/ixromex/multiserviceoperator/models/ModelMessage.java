/*
 * Models the answer to sending a chat message: a result and message, then DataBean with one
 * ChatBean. The ChatBean holds the stored text, its timestamp, the driver field and the sender.
 * All values are strings read through getters.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of SendMessage: the message as stored, with its time, the driver's name and the sender.
 */
public class ModelMessage {
    private String result;
    /**
     * The status message of the answer, separate from ChatBean.message, which holds the chat text
     * itself.
     */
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
        private ChatBean chat;

        public ChatBean getChat() {
            return chat;
        }

        public static class ChatBean {
            private String message;
            /**
             * A string as sent, not parsed into a time value here.
             */
            private String timestamp;
            private String driver;
            private String sender;

            public String getMessage() {
                return message;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getDriver() {
                return driver;
            }

            public String getSender() {
                return sender;
            }
        }
    }
}
