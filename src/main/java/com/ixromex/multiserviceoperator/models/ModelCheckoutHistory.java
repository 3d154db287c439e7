/*
 * Lists cash-out requests as read-only DataBean rows under a result and message. Each row holds
 * the amount, status, who acted, transaction id, comment and creation time, all as strings. The
 * list is used in the order it was filled; nothing here sorts it.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * The driver's cash-out requests, newest first as the server sends them.
 */
public class ModelCheckoutHistory {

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

    public static class DataBean {
        private String id;
        private String amount;
        /**
         * Status is free text, not an enum. Callers compare strings, and any unexpected value
         * passes through untouched.
         */
        private String cashout_status;
        private String action_by;
        private String transaction_id;
        private String comment;
        private String created_at;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCashout_status() {
            return cashout_status;
        }

        public String getAction_by() {
            return action_by;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
